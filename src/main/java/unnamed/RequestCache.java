/*
 * Sends at most one ad-config request per MatchRecord key, where the key is built from owner and
 * testName. A key already marked true in an MMKV instance is skipped permanently. A key present in
 * pendingKeys is skipped while its request is in flight. Otherwise the key is added to pendingKeys
 * and the record is handed to AdConfigRequest. Success writes the persistent mark and clears the
 * pending entry. Failure or a thrown exception only clears it, so the record can be fetched again.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class RequestCache {

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile is required for the double-checked locking in getInstance, so other threads never
     * observe a partly constructed instance.
     */
    private static volatile RequestCache instance;

    /**
     * Copy-on-write list, so the callbacks can remove keys while fetch reads the list without
     * taking a lock.
     */
    private final List<String> pendingKeys = new CopyOnWriteArrayList<>();

    private RequestCache() {
    }

    public static RequestCache getInstance() {
        if (instance == null) {
            synchronized (RequestCache.class) {
                if (instance == null) {
                    instance = new RequestCache();
                }
            }
        }
        return instance;
    }

    public void fetch(final MatchRecord record) {
        final String key = record.owner + record.testName;

        try {
            MMKV kv = MmkvManager.getInstance().getMmkv(CACHE_KEY);

            // A null MMKV instance is treated as not yet fetched, so the request still goes out.
            if (kv != null && kv.decodeBool(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            // The key is added before the request is issued, so a repeat fetch for the same key
            // returns early until a callback removes it.
            pendingKeys.add(key);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

            AdConfigRequest.getInstance().request(record,
                    response -> onSuccess(key, record, response),
                    error -> onFailure(record, key, error));

        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clears the pending entry so a failed attempt does not block later fetches of the
            // same record.
            pendingKeys.remove(key);

        }
    }

    private void onSuccess(String key, MatchRecord record, JSONObject response) {
        MMKV kv = MmkvManager.getInstance().getMmkv(CACHE_KEY);
        if (kv != null) {
            // The key is marked only on success; after that, fetch returns before sending anything
            // for this key.
            kv.encode(key, true);
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingKeys.remove(key);
    }

    private void onFailure(MatchRecord record, String key, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + record.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingKeys.remove(key);
    }
}
