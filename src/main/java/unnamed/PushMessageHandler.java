package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * The SDK's JSON action messages (from SdkBridge.storeValue and ReportUtils2): handleMessage hands one to the
 * handler chain of AdFilterChain; the put* helpers fill the intent that a handler opens.
 */
public class PushMessageHandler {
    /** The extra that holds an action's whole parameter object, as JSON text. */
    public static final String EXTRA_PAYLOAD = "payload";

    public static boolean handleMessage(Context context, String json) {
        return AdFilterChain.canLoad(context, json);
    }

    public static void putPayloadExtra(Intent intent, JSONObject params) {
        if (params != null) {
            intent.putExtra(EXTRA_PAYLOAD, params.toString());
        }
    }

    public static void putExtras(Intent intent, String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(key, value);
        intent.putExtras(extras);
    }
}
