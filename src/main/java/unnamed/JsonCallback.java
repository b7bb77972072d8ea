package unnamed;

import org.json.JSONObject;

/** Takes a batch of stored events, as one JSON payload, for upload (StatReporter2). */
public interface JsonCallback {
    void onResult(JSONObject payload);
}
