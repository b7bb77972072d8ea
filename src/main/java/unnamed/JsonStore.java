package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The store behind ActivityTracker2: keeps the events it lets through in the stats database
 * (DelayedEventReporter: a batch at 20 events or after 15 s) and uploads each batch with JsonReporter;
 * the last batch stays readable under its key.
 */
public class JsonStore implements EventReporter3 {
    private static final String PREFS_NAME = "json_store";
    private static final String LAST_BATCH_KEY = "last_batch";

    protected final Context context;
    private final DelayedEventReporter reporter;

    public JsonStore(Context context) {
        this.context = context.getApplicationContext();
        this.reporter = new DelayedEventReporter(this::save);
    }

    @Override
    public void track(String event, JSONObject data) {
        reporter.reportEvent(event, data);
    }

    /** Uploads one batch of stored events. */
    public void save(JSONObject batch) {
        prefs().edit().putString(LAST_BATCH_KEY, batch.toString()).apply();
        new JsonReporter(context).postJson(batch, null, null);
    }

    @Override
    public void flush() {
        reporter.flush();
    }

    public String load() {
        return readCached(LAST_BATCH_KEY);
    }

    protected String readCached(String key) {
        return prefs().getString(key, null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
