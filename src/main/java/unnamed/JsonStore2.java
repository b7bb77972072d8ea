/*
 * Persists one JSONObject as a string under a fixed key in a PrefsStore. load parses the string
 * back, and save writes the whole object over what was stored.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore2 {
    private final PrefsStore store;

    public JsonStore2() {
        // Each instance opens its store on the application object returned by AppContextHolder2.
        store = new PrefsStore(AppContextHolder2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Missing or empty stored text gives a fresh empty object. Text that fails to parse is printed
     * and yields null, so callers must check for null before use.
     */
    public JSONObject load() {
        long startTime = System.currentTimeMillis();
        JSONObject root = null;
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(json)) {
            root = new JSONObject();
        } else {
            try {
                root = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    /**
     * Writes the full serialized object each time, so changing one field means load, modify, then
     * save; a null root throws before anything is written.
     */
    public void save(JSONObject root) {
        long startTime = System.currentTimeMillis();
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), root.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235105L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
