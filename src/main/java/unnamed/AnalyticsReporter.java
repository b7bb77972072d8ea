/*
 * Sends a Sensors Data analytics event recording which of three ad positions applies.
 * trackPosition maps 0, 1 or 2 to a fixed label, wraps it in a one-field JSON object and passes
 * that object to trackEvent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位埋点上报工具
 */
public class AnalyticsReporter {

    /**
     * Every call tracks under the same event name, with params forwarded as trackPosition built
     * them.
     */
    private static void trackEvent(final JSONObject params) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(params.toString());
        }
    }

    public static void trackPosition(int position) {
        String result;
        switch (position) {
            case 0:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

            case 1:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

            case 2:
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;

            default:
                // Any other position, negatives included, leaves result empty, so the check below
                // returns before anything is tracked.
                result = "";
                break;
        }
        if (TextUtils.isEmpty(result)) {return;}
        try {
            JSONObject params = new JSONObject();
            // A JSONException here drops the event without logging or rethrowing.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            trackEvent(params);
        } catch (JSONException ignored) {}
    }
}
