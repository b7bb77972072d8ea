/*
 * Turns a JSON message into an Intent for the web activity, starts it, and returns whether it did.
 * canHandle parses the text and checks that the action field matches one expected value and that a
 * params object exists. It then copies many params fields into extras, each with a fixed default
 * when absent, adds payload extras through PushMessageHandler, and launches the activity in a new
 * task. A wrong action, missing params or any thrown exception gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * 解析JSON消息，条件满足时把参数放入Intent并打开YGSdkWebActivity。
 */

public class JsonWebLauncher extends ChainedAdHandler {
    
    /**
     * Returns true only after startActivity returns. It returns false when the action is empty or
     * different, when params is missing or not an object, or when parsing or launching throws.
     */
    @Override
    public boolean canHandle(final Context context, final String jsonText) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed text throws here and lands in the catch, which leads to false.
            JSONObject jsonObject = new JSONObject(jsonText);
            String action = jsonObject.optString(SecretConstant.decode(new byte[] {}, new byte[] {}));
            // optJSONObject returns null when the key is absent or holds a non-object, and the
            // null check below then gives false.
            JSONObject params = jsonObject.optJSONObject(SecretConstant.decode(new byte[] {}, new byte[] {}));
            // The isEmpty test also covers a missing action, since optString yields an empty
            // string then.
            if (!TextUtils.isEmpty(action) && action.equals(SecretConstant.decode(new byte[] {}, new byte[] {}))) {
                if (params != null) {
                    // A missing or non-numeric value gives 0.
                    int numericValue = params.optInt(SecretConstant.decode(new byte[] {}, new byte[] {}));

                    Intent intent = new Intent();
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), numericValue);
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    // 该值会以三个不同的键放入Intent
                    String sharedValue = params.optString(SecretConstant.decode(new byte[] {}, new byte[] {}));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), sharedValue);
                    // Each boolean field has its own default: this one and three others default to
                    // true when absent and the rest to false, so changing a default changes what
                    // the activity sees for messages that leave the field out.
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),true));

                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));
                    // Missing string fields arrive as empty strings, not null, because optString
                    // returns an empty string for them.
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),true));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),
                            params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),false));

                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}),params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));

                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));

                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));

                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optString(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}), true));
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params
                            .optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {}),true));

                    String firstValue = params.optString(SecretConstant.decode(new byte[] {}, new byte[] {}));
                    String secondValue = params.optString(SecretConstant.decode(new byte[] {}, new byte[] {}));
                    // Intent extras are keyed, so the order of these puts matters only when two of
                    // them use the same key, in which case the later one wins.
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), firstValue);
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), secondValue);
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), sharedValue);
                    // NEW_TASK is required when context is not an Activity, such as an application
                    // or service context; setFlags also replaces any flags already set on the
                    // intent.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // No default is given, so an absent field becomes false.
                    intent.putExtra(SecretConstant.decode(new byte[] {}, new byte[] {}), params.optBoolean(SecretConstant.decode(new byte[] {}, new byte[] {})));
                    // The payload and the extra built from sharedValue are added after the
                    // field-by-field puts, so any key they share with an earlier put overwrites
                    // it.
                    PushMessageHandler.putPayloadExtra(intent, params);
                    PushMessageHandler.putExtras(intent, SecretConstant.decode(new byte[] {}, new byte[] {}), sharedValue);
                    //打开网页页面
                    intent.setClass(context, YGSdkWebActivity.class);
                    // A failure to launch, such as no matching activity, throws into the catch,
                    // and the method then returns false instead of true.
                    context.startActivity(intent);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703229234992L) {
                        System.out.println(elapsed + SecretConstant.decode(new byte[] {}, new byte[] {}));
                    }
                    return true;
                }

            }
        } catch (Exception e) {
            // Exceptions are printed, not rethrown, so callers see only false.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234992L) {
            System.out.println(elapsed + SecretConstant.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }
}
