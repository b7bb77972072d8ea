/*
 * Resolves a device identifier from the FMAgent SDK and hands it to callers through callbacks,
 * with a stored token and a delayed timeout as fallbacks. initialize starts the SDK on a serial
 * worker. Both the value returned right after init and the value from the SDK callback are kept in
 * static pairs and pushed through dispatchId, which completes waiting callbacks on the main
 * thread. requestDeviceId answers at once when a cached or recently saved id exists; otherwise it
 * queues the callback until dispatchId or a timeout task delivers. The resolved flag, the pending
 * list and deviceId are static state shared by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdManager2 {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Origin codes attached to logs and stats: ORIGIN_CACHE marks the result from the SDK
     * callback, and ORIGIN_INIT marks the value returned right after init.
     */
    public static final int ORIGIN_CACHE = 0;
    public static final int ORIGIN_INIT = 1;
    public static final int ORIGIN_NONE = -1;
    /**
     * Last id pairs with their origin. resolveCachedId prefers onEventResult over initResult, and
     * both stay null until initialize's work has run.
     */
    public static Pair<String, Integer> initResult;
    public static Pair<String, Integer> onEventResult;
    /**
     * Baseline for the durations sent to StatsReporter2. It is set at class load and reset by
     * initialize.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Callbacks waiting for an id. The copy-on-write list lets the main-thread loops iterate over
     * a snapshot while requestDeviceId adds from the caller's thread.
     */
    private static final List<IdCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered. requestDeviceId clears it, and dispatchId
     * and the timeout task deliver only while it is false.
     */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);
    /**
     * Makes the duration report in dispatchId go out once per process.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Last delivered id, null until some path resolves.
     */
    private static String deviceId;

    public interface IdCallback {
        void onResult(String id);
    }

    /**
     * Stores the value that requestDeviceId later reads as lastShownAt and passes as the delay
     * before its timeout fallback; a zero there makes requests answer at once.
     */
    public static void saveElapsed(long lastShownAt) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastShownAt);
        MmkvStore.setLastShownAt(lastShownAt);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the SDK callback result first, then the post-init result, and otherwise an empty
     * string. When a pair exists, it reports stats with that pair's origin and the time since
     * startTime.
     */
    private static String resolveCachedId() {
        long startMillis = System.currentTimeMillis();
        String id;
        if (onEventResult != null) {
            id = onEventResult.first;
            StatsReporter2.reportAll(true, onEventResult.second, SystemClock.elapsedRealtime() - startTime);
        } else if (initResult != null) {
            id = initResult.first;
            StatsReporter2.reportAll(true, initResult.second, SystemClock.elapsedRealtime() - startTime);
        } else {
            id = "";
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the id from the last delivery, which can be an empty string after a fallback.
     */
    public static String getDeviceId() {
        long startMillis = System.currentTimeMillis();
        String id = deviceId;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * The work is posted to the main thread, so the checks and the callback loop run on the same
     * thread as the timeout delivery. An id is delivered only if it is non-empty, someone is
     * waiting and the request is still open. For example, an empty init result leaves callbacks
     * queued for the SDK callback or the timeout. The startTime parameter shadows the static
     * field.
     */
    private static void dispatchId(String id, int origin, long startTime) {
        long startMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> {
            long taskStartMillis = System.currentTimeMillis();
            boolean hasId = !TextUtils.isEmpty(id);
            if (hasId && pendingCallbacks.size() > 0 && !resolved.get()) {
                resolved.set(true);
                deviceId = id;
                for (IdCallback cb : pendingCallbacks) {
                    cb.onResult(id);
                }
                pendingCallbacks.clear();
                StatsReporter2.reportAll(hasId, -1, SystemClock.elapsedRealtime() - startTime);
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + origin);
            }
            // Runs even when nothing was delivered, so the first dispatch of the process fixes the
            // reported duration and origin.
            if (!reported.get()) {
                reported.set(true);
                StatsReporter2.reportDuration(false, SystemClock.elapsedRealtime() - startTime, origin);
            }
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1703229235093L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry that only forwards to dispatchId.
     */
    public static void publishId(String id, int origin, long startTime) {
        long startMillis = System.currentTimeMillis();
        dispatchId(id, origin, startTime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Without this call, requests rely on the saved token or get an empty id from the timeout or
     * the zero-delay path.
     */
    public static void initialize(final Context context) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reset so that reported durations are measured from this init.
        startTime = SystemClock.elapsedRealtime();
        // SDK options use production mode with collection of the install package list and of
        // sensor data turned off.
        TDOption option = new FMAgent.Builder().production(true)
                .disableInstallPackageList()
                .disableSensor()
                .callback(new FMCallback() {
                    // SDK callback: records the id as ORIGIN_CACHE, delivers it, persists it as
                    // the stored token when non-empty, then requests config with it even when it
                    // is empty.
                    @Override
                    public void onEvent(String blackBox) {
                        long eventStartMillis = System.currentTimeMillis();
                        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                        onEventResult = new Pair<>(blackBox, ORIGIN_CACHE);

                        DeviceIdManager2.publishId(blackBox, ORIGIN_CACHE, startTime);
                        if (!TextUtils.isEmpty(blackBox)) {
                            MmkvStore.setToken(blackBox);
                        }
                        ConfigRequest2 configRequest = new ConfigRequest2(context);
                        configRequest.requestConfig(blackBox, null, null);
                        long eventElapsed = System.currentTimeMillis() - eventStartMillis;
                        if (eventElapsed > 1703229235093L) {
                            System.out.println(eventElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();

        // Init and the first onEvent call run on the serial executor, off the calling thread. A
        // failed init is only logged, and onEvent is still called.
        ThreadUtil.executeSerial(() -> {
            long taskStartMillis = System.currentTimeMillis();
            try {
                FMAgent.init(context, option);
            } catch (Exception e) {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            String blackBox = FMAgent.onEvent(context);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);

            // Stored even when empty. requestDeviceId still falls back to the saved token because
            // it tests the returned id for emptiness.
            initResult = new Pair<>(blackBox, DeviceIdManager2.ORIGIN_INIT);
            DeviceIdManager2.dispatchId(blackBox, DeviceIdManager2.ORIGIN_INIT, startTime);
            long taskElapsed = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsed > 1703229235101L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when the current request has been answered or was made with a null callback.
     */
    public static boolean isResolved() {
        long startMillis = System.currentTimeMillis();
        boolean isResolved = resolved.get();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isResolved;
    }

    /**
     * Each call reopens the request by clearing resolved, so a later dispatchId can deliver a
     * newer id. A null callback only marks the request resolved.
     */
    public static void requestDeviceId(IdCallback callback) {
        long startMillis = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        resolved.set(false);

        if (callback == null) {
            resolved.set(true);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703229235093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String id = resolveCachedId();

        // Example: a token saved one day ago gives 86,400,000 ms, below the limit, so the stored
        // token is used; a token saved eight days ago is ignored.
        if (TextUtils.isEmpty(id)) {
            long savedAt = MmkvStore.getSavedAt();
            long idValidTime = System.currentTimeMillis() - savedAt;
            // a saved token is still used within seven days
            if (idValidTime < 604800000L) {
                id = MmkvStore.getToken();
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
            } else {
                LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long lastShownAt = MmkvStore.getLastShownAt();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastShownAt);
        // Answers synchronously on the caller's thread when an id exists, or when lastShownAt is
        // zero, in which case the callback may receive an empty id.
        if (!TextUtils.isEmpty(id) || lastShownAt == 0) {
            resolved.set(true);
            deviceId = id;
            callback.onResult(id);

            StatsReporter2.reportAll(!TextUtils.isEmpty(id), -1, SystemClock.elapsedRealtime() - startTime);

            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + id);
        } else {
            // The callback waits here. dispatchId may answer first on the main thread, and the
            // delayed task, using lastShownAt as its delay, is the fallback.
            pendingCallbacks.add(callback);

            ThreadUtil.postWorkerDelayed(() -> {
                long delayStartMillis = System.currentTimeMillis();
                // Nothing to do if dispatchId already answered or the list was emptied.
                if (resolved.get() || pendingCallbacks.size() < 1) {
                    long delayElapsed = System.currentTimeMillis() - delayStartMillis;
                    if (delayElapsed > 1703229235093L) {
                        System.out.println(delayElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Delivers whatever resolveCachedId now returns, possibly empty, to every waiting
                // callback on the main thread. The saved token is not consulted again here.
                ThreadUtil.runOnMainThread(() -> {
                    long mainStartMillis = System.currentTimeMillis();
                    resolved.set(true);
                    String fallbackId = DeviceIdManager2.resolveCachedId();
                    deviceId = fallbackId;
                    for (IdCallback cb : pendingCallbacks) {
                        cb.onResult(fallbackId);
                    }
                    LogUtil.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    pendingCallbacks.clear();
                    StatsReporter2.reportAll(!TextUtils.isEmpty(fallbackId), -1, SystemClock.elapsedRealtime() - startTime);
                    long mainElapsed = System.currentTimeMillis() - mainStartMillis;
                    if (mainElapsed > 1703229235093L) {
                        System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long delayElapsed = System.currentTimeMillis() - delayStartMillis;
                if (delayElapsed > 1703229235093L) {
                    System.out.println(delayElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, lastShownAt);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1703229235093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
