/*
 * Requests a runtime permission through PermissionUtils. Once it is granted, the SDK debug panel
 * opens with two models; when it is denied, the user is told. The rationale callback asks again
 * automatically, and the permission screen is made full-screen through ScreenUtils.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionHelper {

    public static void requestDebugPermission(final Activity activity) {
        // The permission name is a decoded string. request() comes last because it starts the flow
        // only after the rationale, callback and theme are attached.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((transActivity, shouldRequest) -> shouldRequest.again(true)) //重新弹出
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        // Builds two debug entries: general information from InformationDisplay,
                        // and one with a decoded title whose action opens SdkInformationDisplay.
                        DebugModel infoDebugModel = InformationDisplay.createDebugModel(activity);
                        DebugModel sdkInfoDebugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.show(activity));

                        SdkProvider.getSdkInstance(IntentHelper.getApplication())
                                .addModel(infoDebugModel)
                                .addModel(sdkInfoDebugModel)
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // A permanently denied permission cannot be asked for again through the
                        // system dialog, so the alert appears only in that case. The toast below
                        // is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            IntentHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }


}
