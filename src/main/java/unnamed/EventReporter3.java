package unnamed;

import org.json.JSONObject;

/**
 * Takes events for batched upload: ActivityTracker2 (filters, then hands on) and DelayedEventReporter
 * (stores and uploads). The two name the taking differently; each implements one name, the other
 * passes to it.
 */
public interface EventReporter3 {

    default void track(String event, JSONObject data) {
        reportEvent(event, data);
    }

    default void reportEvent(String path, JSONObject data) {
        track(path, data);
    }

    void flush();
}
