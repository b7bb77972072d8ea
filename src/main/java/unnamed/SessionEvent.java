package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** AdSessionTracker's session report: the session's length and the day's session count, tracked as one event. */
public class SessionEvent implements Runnable {
    private final long durationMs;
    private final int count;

    public SessionEvent(long durationMs, int count) {
        this.durationMs = durationMs;
        this.count = count;
    }

    @Override
    public void run() {
        JSONObject data = new JSONObject();
        try {
            data.put("duration", durationMs / 1000);
            data.put("count", count);
        } catch (JSONException e) {
            return;
        }
        EventTracker2.getInstance().trackEvent(AdSessionTracker.eventKey, data);
    }
}
