/*
 * Tracks analytics events, gating each send on PrivacyManager.isAgreed(): while it returns true,
 * events are held in an in-memory queue, and otherwise they are posted at once through
 * JsonReporter. EventTracker2 is a lazily created singleton; every public track method funnels
 * into dispatchEvent, which either queues the event or builds a JSON body from cached device
 * facts, persisted key/values in JsonStore2 and the caller's data. initialize(false) refreshes the
 * device facts and replays the queue. Each method also times itself and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, created by SingletonHolder, so deviceId, deviceInfo, pendingEvents and
 * the stored JSON are shared by every caller.
 */
public class EventTracker2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the constructor or initialize(false) reads the Android ID;
     * collectDeviceInfo only adds it to the map when it is non-empty.
     */
    private String deviceId = null;
    /**
     * Immutable snapshot built by collectDeviceInfo; dispatchEvent copies it into a fresh
     * JSONObject before adding fields, because writing to it directly would throw.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Created on the first enqueueEvent call and drained by initialize(false); it also serves as
     * the lock for its own contents.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Built lazily by isDateMatching and then reused for every later comparison.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Every read-modify-write of the persisted JSON locks on this object, so two concurrent edits
     * cannot overwrite each other's changes.
     */
    private final JsonStore2 storage;

    private final ValueStore installInfo;

    /**
     * Device facts are gathered here only while isAgreed() returns false; otherwise they remain
     * unset until initialize(false) is called. The two stores are created in either case.
     */
    private EventTracker2() {
        // 隐私检查
        boolean hasPrivacyPermission = PrivacyManager.getInstance().isAgreed();
        if (!hasPrivacyPermission) {
            // 在构造函数中初始化基本设备信息
            deviceId = DeviceInfo2.readAndroidId(SdkBootstrap2.getApplication());
            deviceInfo = collectDeviceInfo();
        }

        storage = new JsonStore2();

        installInfo = new ValueStore();
    }

    /**
     * Returns the holder's instance; the first call triggers class loading of SingletonHolder and
     * hence the constructor.
     */
    public static EventTracker2 getInstance() {
        long startTime = System.currentTimeMillis();
        EventTracker2 instance = SingletonHolder.getInstance();
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Routes through sendEvent with a fixed package name, so the event takes the same path as
     * trackEventName but with caller data.
     */
    public void trackEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event, data);
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same route as trackEvent but with a null event name, so only the payload identifies the
     * event.
     */
    public void sendPayload(JSONObject data) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data);
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty JSONObject is passed, so the posted body holds only the device and stored fields.
     */
    public void trackEventName(String event) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event, new JSONObject());
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes null listeners, so callers of this path never learn whether the post succeeded.
     */
    private void sendEvent(String pkgName, String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(pkgName, event, data, null, null);
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only entry point that forwards listeners; they reach JsonReporter only through the
     * marked or plain branch of dispatchEvent, and they are dropped if the event is queued.
     */
    public void trackWithCallbacks(JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, data, successListener, errorListener);
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the stored JSON with an empty object rather than deleting it, so later loads
     * still return an object.
     */
    public void clearStoredData() {
        long startTime = System.currentTimeMillis();
        synchronized (storage) {
            storage.save(new JSONObject());
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Load, remove and save happen under one lock; removing a key that is absent leaves the stored
     * content unchanged.
     */
    public void removeStoredKey(String key) {
        long startTime = System.currentTimeMillis();
        synchronized (storage) {
            JSONObject stored = storage.load();
            stored.remove(key);
            storage.save(stored);
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loaded object; callers that edit it must save through mergeStoredData or
     * removeStoredKey for the change to persist.
     */
    public JSONObject getStoredData() {
        long startTime = System.currentTimeMillis();
        JSONObject stored;
        synchronized (storage) {
            stored = storage.load();
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stored;
    }

    /**
     * A null argument returns early with nothing written.
     */
    public void mergeStoredData(JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (data == null) {
            long processTime = System.currentTimeMillis() - startTime;
            if (processTime > 1703229235104L) {
                System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        synchronized (storage) {
            JSONObject stored = storage.load();
            // Caller data is merged into the loaded object with case-insensitive key matching, and
            // the merged object is what gets saved.
            DeviceInfoReporter.mergeKeysIgnoreCase(data, stored);
            storage.save(stored);
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dispatch event to the appropriate destination.
     * This method decides whether to send the event immediately or queue it
     * for later processing.
     *
     * @param pkgName       确定事件包
     * @param event_Name    事件名称
     * @param data          携带参数
     * @param successListener 成功回调
     * @param errorListener 失败回调
     */
    private void dispatchEvent(String pkgName, final String event_Name, JSONObject data, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // When isAgreed() is true the event is queued with its package name, name and data only;
        // the listeners are not kept, so a replayed event is sent with null listeners.
        long startTime = System.currentTimeMillis();
        if (PrivacyManager.getInstance().isAgreed()) {
            enqueueEvent(pkgName, event_Name, data);
            long processTime = System.currentTimeMillis() - startTime;
            if (processTime > 1703229235104L) {
                System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            JSONObject finalJsonObject = null;
            // The device-enriched branch: the body is layered in order from the device snapshot,
            // then the stored JSON, then the caller's data, and the network and date fields are
            // added afterwards.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pkgName)) {
                finalJsonObject = new JSONObject(deviceInfo);
                synchronized (storage) {
                    DeviceInfoReporter.copyAllKeys(storage.load(), finalJsonObject);
                }
                DeviceInfoReporter.copyAllKeys(data, finalJsonObject);
                String type = NetworkInfo3.getNetworkTypeName(SdkBootstrap2.getApplication());
                // Puts a boolean that is true only when the network type name equals one fixed
                // name, followed by the type name itself.
                finalJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                finalJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                long timestamp = System.currentTimeMillis();
                // Adds the result of comparing today's formatted date with the stored value in
                // installInfo.
                finalJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDateMatching(timestamp));

                // If the body already has this key and the device snapshot also holds it, the
                // snapshot's value is written over whatever the stored or caller data put there.
                if (finalJsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    finalJsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }

                // Posts with the event name and null listeners, so listeners passed in by
                // trackWithCallbacks are not used on this branch.
                new JsonReporter(SdkBootstrap2.getApplication()).postEvent(event_Name, finalJsonObject, null, null);
            } else {
                // The other branches post only a copy of the caller's data, without device or
                // stored fields.
                finalJsonObject = new JSONObject();
                DeviceInfoReporter.copyAllKeys(data, finalJsonObject);

                // send the event
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pkgName)) {
                    // A package name that matches neither of the two checked names falls through,
                    // and nothing is posted.
                    new JsonReporter(SdkBootstrap2.getApplication()).postMarked(finalJsonObject, successListener, errorListener);
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pkgName)) {
                    new JsonReporter(SdkBootstrap2.getApplication()).postJson(finalJsonObject, successListener, errorListener);
                }
            }
        } catch (JSONException e) {
            // A JSON error is only printed; the event is neither queued nor retried.
            e.printStackTrace();
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only force == false does any work: it re-reads the ID, rebuilds the snapshot, then replays
     * each queued event through sendEvent before clearing the queue. Replayed events go through
     * dispatchEvent again, so they are posted only if isAgreed() has stopped returning true by
     * then.
     */
    public void initialize(boolean force) {
        long startTime = System.currentTimeMillis();
        if (!force) {
            deviceId = DeviceInfo2.readAndroidId(SdkBootstrap2.getApplication());
            deviceInfo = collectDeviceInfo();

            if (pendingEvents != null) {
                synchronized (pendingEvents) {
                    for (PendingEvent event : pendingEvents) {
                        // The stored eventName field holds the package name passed to enqueueEvent
                        // and eventTag holds the event name, so they are passed back in the same
                        // positions.
                        sendEvent(event.eventName, event.eventTag, event.payload);
                    }
                    pendingEvents.clear();
                }
            }
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each group of facts is collected independently, so one group failing does not stop the rest
     * from being added.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> deviceInfo = new HashMap<>();

        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // get sdk and app version info
        try {
            // Any exception here silently skips both version entries.
            AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig6.getVersionInfo());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig6.getSDKVersionCode());
        } catch (Exception e) {
            //do nothing
        }

        String versionInfo = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE is guarded against null by substituting a fixed fallback string.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionInfo == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : versionInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getManufacturerName());
        String deviceModelInfo = Build.MODEL;
        // An empty or null model is replaced by a fallback, and a non-empty one is trimmed before
        // it is stored.
        if (TextUtils.isEmpty(deviceModelInfo)) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModelInfo.trim());
        }

        int width, height;
        try {
            PackageInfo info = SdkBootstrap2.getApplication().getPackageManager().getPackageInfo(
                    SdkBootstrap2.getApplication().getPackageName(), 0);
            // Failure to read the host app's PackageInfo is logged, and the app version entry is
            // left out.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.versionName);
        } catch (Exception e) {
            LogUtil.logError(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.logException(LOG_TAG, e);
        }

        // DisplayMetrics gives the starting size, and this size is what survives if the
        // WindowManager step below throws.
        DisplayMetrics dm = SdkBootstrap2.getApplication().getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) SdkBootstrap2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int orientation = display.getRotation();
            // On API 17 and later, getRealSize replaces the metrics size with the full display
            // size, including any system decorations.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // The display rotation (one of the Surface.ROTATION_* values 0 to 3) and both
            // dimensions are handed to the two helpers, which choose the values stored under these
            // two keys.
            deviceInfo.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 93, 85, 90, 103, 64, 88, 92, 89, 89}, new byte[]{}), DeviceInfoReporter.selectUnlessZeroOrTwo(orientation, width, height));
            deviceInfo.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 93, 85, 90, 103, 95, 84, 81, 74, 89, 64}, new byte[]{}), DeviceInfoReporter.selectIfZeroOrTwo(orientation, width, height));
        } catch (Exception e) {
            // Fallback when the WindowManager path fails: the unadjusted metrics width and height
            // are stored under separate fixed keys.
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        // Wrapped as unmodifiable, so the snapshot cannot be altered after it is built.
        Map<String, Object> map = Collections.unmodifiableMap(deviceInfo);
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * A missing or empty stored value counts as a match and returns true.
     */
    private boolean isDateMatching(long timestamp) {
        long startTime = System.currentTimeMillis();
        String time = installInfo.getValue();
        if(TextUtils.isEmpty(time)) {
            long processTime = System.currentTimeMillis() - startTime;
            if (processTime > 1703229235104L) {
                System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // DateFormat.format accepts a Number as epoch milliseconds, so the long is formatted with
        // the fixed pattern and default locale and then compared by exact string equality.
        boolean result = time.equals(dateFormat.format(timestamp));
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holder idiom: the JVM runs the static initializer once, on first access, which makes
     * creating the singleton thread-safe without explicit locking.
     */
    public static class SingletonHolder {
        private static final EventTracker2 instance = new EventTracker2();

        private SingletonHolder() {}

        public static EventTracker2 getInstance() {
            long startTime = System.currentTimeMillis();
            EventTracker2 instance1 = instance;
            long processTime = System.currentTimeMillis() - startTime;
            if (processTime > 1703229235103L) {
                System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance1;
        }
    }

    /**
     * Inner class representing a pending event that hasn't been processed yet.
     */
    public class PendingEvent {
        public String eventName;
        public String eventTag;
        public JSONObject payload;

        public PendingEvent(String name, String tag, JSONObject data) {
            this.eventName = name;
            this.eventTag = tag;
            this.payload = data;
        }
    }

    /**
     * The list is allocated on the first enqueue and kept afterwards; initialize clears it but
     * does not null it.
     */
    private void enqueueEvent(String name, String tag, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(name, tag, data));
        }
        long processTime = System.currentTimeMillis() - startTime;
        if (processTime > 1703229235104L) {
            System.out.println(processTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three named string constants used as preference file, key and value names.
     */
    public interface PrefKeys {
        String PREF_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PREF_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
