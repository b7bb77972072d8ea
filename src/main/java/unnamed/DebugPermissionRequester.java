/*
 * Requests one runtime permission through PermissionUtils. When it is granted, a debug model
 * holding an information-edit item is added to the SDK instance and shown. On denial, a toast is
 * always shown, and an alert dialog is shown first when some permission is denied forever. A
 * static helper separately maps the source name from DeviceInfoHelper3 to a channel value.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPermissionRequester {

    private Activity activity;

    public DebugPermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Maps the debug source name to its channel value; returns an empty string when no source matches.
     */
    public static String resolveChannel() {
        // Each comparison calls equals on the fixed name, not on channelValue. A null source name
        // therefore matches nothing and ends in the empty-string branch instead of throwing.
        String channelValue = DeviceInfoHelper3.getSourceName(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelValue)) {
            channelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ChannelNames.SOURCE_NAME.equals(channelValue)) {
            channelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelValue)) {
            channelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channelValue)) {
            channelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            channelValue = "";
        }
        return channelValue;
    }

    public void requestPermission() {
        // The rationale callback always asks again, and the theme callback puts the permission
        // screen into full-screen mode.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The SDK instance and the debug model are built from the Application; the
                        // activity is used only to create the edit item.
                        SdkProvider.getSdkInstance(IntentHelper.getApplication()).addModel(DebugModel.newDebugModel(IntentHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .appendItem(InformationEdit.createItem(activity))
                        ).show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permanent denial, meaning permissionsDeniedForever is non-empty, gets
                        // the dialog in addition to the toast; a temporary denial gets only the
                        // toast.
                        if (!permissionsDeniedForever.isEmpty()) {
                            IntentHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }).theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();
    }
}
