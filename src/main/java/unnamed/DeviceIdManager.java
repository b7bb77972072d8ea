/*
 * Resolves a device identifier, opens a session with it, caches it, and reports the outcome of the
 * first request once. start uses a stored id at once, or schedules a refresh when a retry is
 * pending, or otherwise launches one request guarded by the static requestStartTime.
 * requestDeviceId uses MiitHelper when no ad-limit config is present and DeviceIdLoader otherwise.
 * Non-silent results flow through finishRequest into recordResult and, on success, through
 * applyCachedId into applyDeviceId. The id and the reported and retry flags persist in PrefsStore,
 * so a new instance restores them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdManager {
    private static volatile DeviceIdManager instance;
    /**
     * Elapsed-realtime stamp of the in-flight non-silent request, or -1 when there is none. start
     * will not begin another request while it is set, and only recordResult clears it.
     */
    public  static long               requestStartTime = -1;
    private PrefsStore       storage;
    private String           deviceId;
    /**
     * Persisted. Once true, recordResult still logs but tracks no further event.
     */
    private boolean          reported;
    /**
     * Persisted. It is set only after a 500 result while the network is connected, and nothing in
     * this class clears it.
     */
    private boolean          retryPending;
    /**
     * Not persisted. It limits the silent background request to one run per instance.
     */
    private boolean          started = false;

    /**
     * Restores the cached id and both flags from the store, with missing flags read as false.
     * start treats a null or empty id as no cached id.
     */
    public DeviceIdManager(Context c) {
        storage = new PrefsStore(c, StringDecoder.decode(new byte[] {}, new byte[] {}));
        deviceId = storage.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        reported = storage.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        retryPending = storage.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    /**
     * Static bridge so the anonymous callbacks can reach the private recordResult.
     */
    public static void finishRequest(DeviceIdManager m, Context c, int code, String id) {
        long start = System.currentTimeMillis();
        m.recordResult(c, code, id);
        long u = System.currentTimeMillis() - start;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static PrefsStore getStorage(DeviceIdManager m) {
        long   s = System.currentTimeMillis();
        PrefsStore st = m.storage;
        long   e = System.currentTimeMillis() - s;
        if (e > 1703229235000L) System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return st;
    }

    /**
     * Opens the session before running the caller's callback, then persists the id and schedules
     * refresh 3. The deviceId field itself is not updated here.
     */
    private void applyDeviceId(String id, Runnable after) {
        long st = System.currentTimeMillis();
        SdkBootstrap2.openSessionById(id);
        if (after != null) after.run();
        storage.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
        LoginManager.getInstance().scheduleRefresh(3);
        long end = System.currentTimeMillis() - st;
        if (end > 1703229235000L) System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private void recordResult(Context c, int code, String id) {
        long   start   = System.currentTimeMillis();
        // Measured from requestStartTime. For example, a start at 10000 ms and a result at 12500
        // ms gives 2500.
        long   elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        // Logged before the reported check, so every non-silent result reaches the log even after
        // the event was tracked.
        LogUtil.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + id);
        // Reset here so a later start may launch a new request.
        requestStartTime = -1;
        if (reported) {
            long u = System.currentTimeMillis() - start;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        JSONObject o = new JSONObject();
        try {
            o.put(StringDecoder.decode(new byte[] {}, new byte[] {}), elapsed);
            // Only code 200 counts as success. Every other code takes the failure-label branch.
            o.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code == 200);
            if (code != 200) {
                // Codes with no mapping below keep this default label. 1008611 is the code
                // requestDeviceId passes when the manufacturer check skips the lookup.
                String f = StringDecoder.decode(new byte[] {}, new byte[] {});
                if      (code == 1008611) f = StringDecoder.decode(new byte[] {}, new byte[] {});
                else if (code == 1008612) f = StringDecoder.decode(new byte[] {}, new byte[] {});
                else if (code == 1008613) f = StringDecoder.decode(new byte[] {}, new byte[] {});
                else if (code == 1008615) f = StringDecoder.decode(new byte[] {}, new byte[] {});
                else if (code == 500)     f = StringDecoder.decode(new byte[] {}, new byte[] {});
                o.put(StringDecoder.decode(new byte[] {}, new byte[] {}), f);
            } else {
                o.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
            }
        } catch (JSONException ignored) { ignored.printStackTrace(); }
        EventTracker2.getInstance().trackEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), o);
        // Both flags flip on failure too, so a failed first request is not reported again after a
        // restart.
        storage.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        reported = true;
        // Example: code 500 with connectivity sets retryPending, so the next start without a
        // cached id goes straight to scheduleRefresh(4) instead of requesting.
        if (code == 500 && DeviceInfo2.isNetworkConnected(c)) {
            retryPending = true;
            storage.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        }
        long u = System.currentTimeMillis() - start;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static String setDeviceId(DeviceIdManager m, String d) {
        long s = System.currentTimeMillis();
        m.deviceId = d;
        long e = System.currentTimeMillis() - s;
        if (e > 1703229235000L) System.out.println(e + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return d;
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's Context builds the
     * instance, and later contexts are ignored.
     */
    public static DeviceIdManager getInstance(Context c) {
        long start = System.currentTimeMillis();
        DeviceIdManager result = instance;
        if (result == null) {
            try {
                synchronized (DeviceIdManager.class) {
                    if (instance == null) {
                        instance = new DeviceIdManager(c);
                    }
                    result = instance;
                }
            } catch (Throwable t) {
                long end = System.currentTimeMillis() - start;
                if (end > 1703229235000L) System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Construction failures are rethrown unchanged and instance stays null, so a later
                // call tries again.
                throw t;
            }
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1703229235000L) System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * With silent set, results only update the session, field and store, and nothing is reported.
     * Otherwise results go through finishRequest and applyCachedId, and errors schedule refresh 4.
     */
    private void requestDeviceId(Context c, boolean silent, Runnable after) {
        long    s   = System.currentTimeMillis();
        AdConfig3 cfg = SdkBootstrap2.getAppConfig();
        // isBlocked returns false as written, so this path is taken exactly when the config is
        // missing or its ad limit is null or empty.
        if (isBlocked() || cfg == null || TextUtils.isEmpty(cfg.getAdLimit())) {
            String mf = Build.MANUFACTURER;
            // A null manufacturer falls back to a fixed name. Otherwise surrounding spaces are
            // trimmed before the case-insensitive comparison.
            if (mf == null) mf = StringDecoder.decode(new byte[] {}, new byte[] {});
            else mf = mf.trim();
            // On a matching manufacturer no lookup starts. A non-silent call reports 1008611 and
            // schedules refresh 4, while a silent call does nothing.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(mf) || StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(mf)) {
                if (!silent) {
                    recordResult(c, 1008611, "");
                    LoginManager.getInstance().scheduleRefresh(4);
                }
                long u = System.currentTimeMillis() - s;
                if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override public void onError(int err) {
                    long   st = System.currentTimeMillis();
                    if (!silent) {
                        finishRequest(DeviceIdManager.this, c, err, "");
                        LoginManager.getInstance().scheduleRefresh(4);
                    }
                    long   ed = System.currentTimeMillis() - st;
                    if (ed > 1703229235000L) System.out.println(ed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                @Override public void onSuccess(@NonNull String id) {
                    long st = System.currentTimeMillis();
                    // Silent success repeats applyDeviceId's session and store steps and also sets
                    // the field, but it skips the callback and refresh 3.
                    if (silent) {
                        SdkBootstrap2.openSessionById(id);
                        setDeviceId(DeviceIdManager.this, id);
                        getStorage(DeviceIdManager.this).putString(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
                    } else {
                        finishRequest(DeviceIdManager.this, c, 200, id);
                        applyCachedId(DeviceIdManager.this, id, after);
                    }
                    long ed = System.currentTimeMillis() - st;
                    if (ed > 1703229235000L) System.out.println(ed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }).start(c);
            long u = System.currentTimeMillis() - s;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Here the config is non-null and its ad limit is non-empty; that limit is handed to the
        // loader.
        new DeviceIdLoader(new DeviceIdLoader.IdCallback() {
            @Override public void onSuccess(@NonNull String id) {
                long st = System.currentTimeMillis();
                if (silent) {
                    SdkBootstrap2.openSessionById(id);
                    setDeviceId(DeviceIdManager.this, id);
                    getStorage(DeviceIdManager.this).putString(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
                } else {
                    finishRequest(DeviceIdManager.this, c, 200, id);
                    applyCachedId(DeviceIdManager.this, id, after);
                }
                long ed = System.currentTimeMillis() - st;
                if (ed > 1703229234999L) System.out.println(ed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            @Override public void onError(int err) {
                long st = System.currentTimeMillis();
                if (!silent) {
                    finishRequest(DeviceIdManager.this, c, err, "");
                    LoginManager.getInstance().scheduleRefresh(4);
                }
                long ed = System.currentTimeMillis() - st;
                if (ed > 1703229234999L) System.out.println(ed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }).start(c, cfg.getAdLimit());
        long u = System.currentTimeMillis() - s;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private boolean isBlocked() {
        long start = System.currentTimeMillis();
        boolean blocked = false;
        long end = System.currentTimeMillis() - start;
        if (end > 1703229235000L) System.out.println(end + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return blocked;
    }

    /**
     * Reached from start's cached-id and retry paths, so a cached id is still refreshed silently
     * in the background.
     */
    private void initOnce(Context c) {
        long st = System.currentTimeMillis();
        if (started) {
            long u = System.currentTimeMillis() - st;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        started = true;
        requestDeviceId(c, true, null);
        long u = System.currentTimeMillis() - st;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Static bridge used by the success callbacks to reach applyDeviceId.
     */
    public static void applyCachedId(DeviceIdManager m, String id, Runnable after) {
        long st = System.currentTimeMillis();
        m.applyDeviceId(id, after);
        long u = System.currentTimeMillis() - st;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Checks run in a fixed order: cached id, pending retry, in-flight request, then a new
     * request.
     */
    public void start(Context c, Runnable after) {
        long st = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            LogUtil.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + deviceId);
            // The cached id is applied synchronously, so after runs before start returns.
            applyDeviceId(deviceId, after);
            initOnce(c);
            long u = System.currentTimeMillis() - st;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        if (retryPending) {
            LogUtil.logWarn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The after callback is not run on this path.
            LoginManager.getInstance().scheduleRefresh(4);
            initOnce(c);
            long u = System.currentTimeMillis() - st;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // With a request already in flight, this call returns without running or queuing after.
        if (requestStartTime != -1) {
            long u = System.currentTimeMillis() - st;
            if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Stamped before the request starts, so recordResult can measure it and later start calls
        // see it in flight.
        requestStartTime = SystemClock.elapsedRealtime();
        requestDeviceId(c, false, after);
        long u = System.currentTimeMillis() - st;
        if (u > 1703229235000L) System.out.println(u + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
