package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how the device token (DeviceIdManager2) was got, and names the log levels of EventReporter's log reports. */
public final class StatsReporter2 {
    public static final String EVENT_DEVICE_ID = "device_id_result";
    public static final String EVENT_DEVICE_ID_DURATION = "device_id_duration";

    private StatsReporter2() {
    }

    /** The token request's end: whether an id came, where from (DeviceIdManager2.ORIGIN_*), and how long it took. */
    public static void reportAll(boolean ok, int origin, long costMs) {
        track(EVENT_DEVICE_ID, ok, origin, costMs);
    }

    public static void reportDuration(boolean ok, long costMs, int origin) {
        track(EVENT_DEVICE_ID_DURATION, ok, origin, costMs);
    }

    /** android.util.Log's levels as the log server's labels. */
    public static String labelFor(int logLevel) {
        switch (logLevel) {
            case android.util.Log.VERBOSE: return "verbose";
            case android.util.Log.DEBUG: return "debug";
            case android.util.Log.INFO: return "info";
            case android.util.Log.WARN: return "warn";
            case android.util.Log.ERROR: return "error";
            default: return "assert";
        }
    }

    private static void track(String event, boolean ok, int origin, long costMs) {
        JSONObject params = new JSONObject();
        try {
            params.put("ok", ok);
            params.put("origin", origin);
            params.put("cost", costMs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsAnalytics.trackEvent(event, params);
    }
}
