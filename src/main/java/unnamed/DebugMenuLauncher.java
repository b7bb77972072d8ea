/*
 * Asks for a permission through PermissionUtils and, once it is granted, builds the debug menu
 * from several DebugModel pages and flushes them into the debug SDK's model manager. When a
 * rationale is needed, the request is always made again, and the permission screen is shown full
 * screen. On denial a toast is shown, together with an alert dialog when any permission is denied
 * for good.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {
    public static void showDebugMenu(Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                // The dialog appears only for permanent denials, but the toast is shown on every
                // denial.
                if (!deniedForever.isEmpty()) {
                    IntentHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> permissionsGranted) {
                // The pages are built from the current activity before any of them is added.
                DebugModel displayModel = InformationDisplay.createDebugModel(activity);

                DebugModel routeModel = new DebugCreateRoute().getDebugModel(activity);

                DebugModel jumpModel = new DebugCreateJump().createDebugModel(activity);
                DebugModel jumpAdModel = new DebugCreateJumpAd().createDebugModel(activity);

                DebugModel editModel = InformationEdit.createDebugModel(activity);
                // addModel returns the manager, so the calls chain. The order is fixed: first a
                // model built around InformationEdit's item, then the jump-ad, display, route,
                // jump, edit and function-switch pages.
                DebugModelManager manager = SdkProvider.getSdkInstance(IntentHelper.getApplication()).addModel(DebugModel.newDebugModel(IntentHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createItem(activity)))
                        .addModel(jumpAdModel).addModel(displayModel).addModel(routeModel).addModel(jumpModel).addModel(editModel)
                        .addModel(FunctionSwitch.createDebugModel());
                DebugModel componentModel = ComponentManager.Companion.getInstance().getMainProvider().getDebugModel();
                // The component provider's page is optional and, when present, is appended after
                // all the fixed pages.
                if (componentModel != null) {
                    manager.addModel(componentModel);
                }
                // flush is called only after every addModel, the optional one included.
                manager.flush();
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }
}
