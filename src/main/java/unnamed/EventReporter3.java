package unnamed;

import org.json.JSONObject;

/** Takes events for batched upload (DelayedEventReporter). */
public interface EventReporter3 {
    void reportEvent(String path, JSONObject data);

    void flush();
}
