/*
 * Decides whether a server response is one particular callback signal, and when it is, opens the
 * app's configured callback activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends ChainedAdHandler {
    /**
     * The response is parsed as a JSON object, and one field is compared with a fixed value. A
     * match returns true even when no callback class is configured and so no activity starts. A
     * mismatch, an empty field, or text that is not valid JSON returns false.
     */
    @Override
    public boolean canHandle(Context context, String response) {
        long _star = System.currentTimeMillis();
        try {
            JSONObject obj = new JSONObject(response);
            String result = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(result) && result.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (SdkBootstrap2.getAppConfig() != null && SdkBootstrap2.getAppConfig().getAdCallbackFromClass() != null) {
                    Intent intent = new Intent(context, SdkBootstrap2.getAppConfig().getAdCallbackFromClass());
                    // The context passed in may not be an Activity, and Android needs NEW_TASK to
                    // start an activity from a non-Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                long _end = System.currentTimeMillis() - _star;if(_end > 1703229234993L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
            }
        } catch (Exception ignore) {
        }
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229234993L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;

}
}
