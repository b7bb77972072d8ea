/*
 * Runs an Alipay authorisation: it fetches an encrypted auth string from the server, decrypts it,
 * passes it to the Alipay SDK's AuthTask, and maps the returned result to a single callback
 * outcome. requestAuth drives the whole flow. The three notify helpers are the only places the
 * callback is invoked, and each ignores a null callback. The result map is read through AdConfig9:
 * its title carries the result status, and its download URL carries a second status code, and
 * together they decide the outcome.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String RESERVED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Expected status values compared against the SDK result below; each is decoded once when the
     * class loads.
     */
    private static final String RESULT_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPARE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATUS_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Every path through the response handler ends in exactly one notify call, so the callback
     * hears success, cancel or error once per response.
     */
    public static void requestAuth(final Activity activity, final AuthCallback2 callback) {
        try {
            ApiRequestManager.getInstance().postBasic(response -> {
                JSONObject dataJson = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing data object ends the flow with an error before anything is decrypted.
                if (dataJson == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                String authBody = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (TextUtils.isEmpty(authBody)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The auth body is Base64 text decoded with DEFAULT flags; its bytes are decrypted
                // and read as UTF-8 to give the string AuthTask receives.
                byte[] decryptedBytes = TextCipher.decrypt(Base64.decode(authBody, Base64.DEFAULT));
                String decryptedAuth = new String(decryptedBytes, StandardCharsets.UTF_8);
                AuthTask authTask = new AuthTask(activity);
                // authV2 returns the result map directly, so this call waits for the Alipay flow
                // to finish before the result is examined.
                Map<String, String> result = authTask.authV2(decryptedAuth, true);
                AdConfig9 authResult = new AdConfig9(result, true);

                String resultStatus = authResult.getTitle();
                // Success needs both the status and the code to match. For example, a success
                // status with any other code skips this branch and is then tested against the
                // remaining branches in order, reaching the final error when none match.
                if (TextUtils.equals(resultStatus, RESULT_SUCCESS) &&
                    TextUtils.equals(authResult.getDownloadUrl(), STATUS_OK)) {

                    String faceId = authResult.getIconUrl();
                    String faceVerifyCode = authResult.getClickUrl();

                    // Both values are needed to build the bean; if either is empty, the callback
                    // gets an error even though the SDK reported success.
                    if (!TextUtils.isEmpty(faceId) && !TextUtils.isEmpty(faceVerifyCode)) {
                        AlipayAuthBean authInfo = new AlipayAuthBean(faceId, faceVerifyCode);
                        notifySuccess(callback, authInfo);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, RESULT_CANCELLED)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, RESULT_ERROR)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getDownloadUrl(), STATUS_FAILED)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                // getMessage may return null, and notifyError forwards it as is.
                String errorMsg = error.getMessage();
                notifyError(callback, errorMsg);
            });
        } catch (Exception e) {
            // Exceptions thrown while issuing the request are printed and turned into an error
            // callback.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each helper skips the call when callback is null, so requestAuth may be given no callback.
     */
    private static void notifySuccess(final AuthCallback2 callback, final AlipayAuthBean authInfo) {
        if (callback != null) {
            callback.onSuccess(authInfo);
        }
    }

    private static void notifyError(final AuthCallback2 callback, final String errorMsg) {
        if (callback != null) {
            callback.onError(errorMsg);
        }
    }

    private static void notifyCancel(final AuthCallback2 callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }
}
