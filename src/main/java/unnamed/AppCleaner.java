/*
 * Keeps ad click records keyed by package name and checks on a background thread whether each
 * package has since been installed. When one has, its stored click JSON is turned back into an
 * ItemRecord, marked enabled and uploaded, and the record is dropped; expired records are dropped
 * without upload. register adds records, and the constructor reloads the map from MMKV without
 * starting checks, which refresh does. Each pass with records rewrites the whole map to MMKV
 * asynchronously and repeats every 60 seconds while records remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按包名记录广告点击信息，定时检查应用是否已安装并上报，记录持久化到 MMKV。
 */
public class AppCleaner {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Written by callers of register and read and pruned by the worker thread. There is one record
     * per package, so a later click on the same package replaces the earlier record.
     */
    private final Map<String, AdClickRecord> appEntries = new ConcurrentHashMap<>();

    /**
     * Field initializers run before the constructor body, so this store is ready when the
     * constructor reads saved records.
     */
    private final MMKV store = MmkvStore2.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Stays null until the first schedule call creates it; after that the same worker is reused
     * for the life of the singleton.
     */
    private DelayedWorker workerThread;

    /**
     * Runs on the worker thread. Removals are gathered during the loop and applied after it; a
     * package neither expired nor installed stays for the next pass. Example: entries a (expired),
     * b (installed), c (neither) leave only c, which is saved and checked again 60 s later.
     */
    private void cleanUp() {
        long entryTimeMillis = System.currentTimeMillis();
        // With nothing to check it returns without saving or rescheduling, so the worker goes idle
        // until schedule posts again.
        if (appEntries.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - entryTimeMillis;
            if (l > 1703229234870L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (SdkBootstrap2.isDebug()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + appEntries);
        }

        Iterator<String> iterator = appEntries.keySet().iterator();
        List<String> packagesToRemove = new ArrayList<>();

        while (iterator.hasNext()) {
            String packageName = iterator.next();

            // Expiry is tested before install status, so an expired record is dropped without
            // upload even if its package is now installed.
            if (appEntries.get(packageName).isExpired()) {
                LogUtil.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                packagesToRemove.add(packageName);
                continue;
            }

            if (AppUtils.isAppInstalled(packageName)) {
                LogUtil.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String clickIdJson = appEntries.get(packageName).getClickId();
                // A record with no click JSON is still removed once its package is installed; only
                // the upload is skipped.
                if (clickIdJson != null) {
                    ItemRecord itemRecord = GsonUtils.fromJson(clickIdJson, ItemRecord.class);
                    itemRecord.setEnabled(true);
                    EventReporter4.uploadFullEvent(itemRecord);
                }
                packagesToRemove.add(packageName);
            } else {
                LogUtil.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        for (String packageName : packagesToRemove) {
            appEntries.remove(packageName);
        }

        // Saves after the removals so storage matches memory; the write runs on the executor, not
        // on the worker thread.
        saveAsync();

        // Reposts a pass 60000 ms ahead while records remain; the post cancels any run already
        // pending.
        if (!appEntries.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.postTask(workerThread, 60000L);
        } else {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234870L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * The JVM initializes this class once, on the first get call, under class-initialization
     * locking. That creates the singleton and loads the saved records.
     */
    public static class Holder {
        private static final AppCleaner instance;

        static {
            instance = new AppCleaner();
        }

        private Holder() {}

        public static AppCleaner get() {
            long entryTimeMillis = System.currentTimeMillis();
            AppCleaner result = instance;
            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    public static AppCleaner getInstance() {
        long entryTimeMillis = System.currentTimeMillis();
        AppCleaner result = Holder.get();
        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234869L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Overwrites the whole stored value with the current map, so removed records also vanish from
     * storage.
     */
    private void save() {
        long entryTimeMillis = System.currentTimeMillis();
        store.encode(storeKey, GsonUtils.toJson(appEntries));
        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234870L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call creates the worker and starts its thread; prepare must run only once per
     * worker because it calls Thread.start. Posting with delay 0 cancels any pending delayed pass
     * and runs cleanUp as soon as the worker is free.
     */
    private void schedule() {
        long entryTimeMillis = System.currentTimeMillis();

        if (workerThread == null) {
            Runnable task = () -> {
                cleanUp();
            };
            workerThread = new DelayedWorker(task);
            DelayedWorker.prepare(workerThread);
        }

        if (!appEntries.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorker.postTask(workerThread, 0L);
        }

        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234870L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void registerEntry(TimedToken timedToken) {
        long entryTimeMillis = System.currentTimeMillis();
        AdClickRecord adClickRecord = new AdClickRecord();
        String packageName = timedToken.getToken();

        // If the package is already installed at click time, no record is kept and nothing is
        // uploaded.
        if (AppUtils.isAppInstalled(packageName)) {
            LogUtil.logInfo(logTag, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        adClickRecord.setAdAppPackageName(packageName);
        adClickRecord.setClickTime(timedToken.getCreatedAt());
        // Stores the click source as JSON; cleanUp later parses it as an ItemRecord, so the source
        // must serialize to a shape ItemRecord can read.
        adClickRecord.setClickId(GsonUtils.toJson(timedToken.source));
        appEntries.put(packageName, adClickRecord);
        // Triggers an immediate pass, which also persists the new record through saveAsync if it
        // is still pending.
        schedule();

        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234869L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveAsync() {
        long entryTimeMillis = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(() -> {
            save();
        });
        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234870L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry for a new click. It is ignored when the app config is disabled or the token is
     * null; otherwise it goes to registerEntry.
     */
    public void register(TimedToken timedToken) {
        long entryTimeMillis = System.currentTimeMillis();

        if (!SdkBootstrap2.getAppConfig().isEnabled()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (timedToken == null) {
            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        registerEntry(timedToken);

        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234869L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Restarts checking for records restored from storage or left pending. It does nothing when
     * the config is disabled or the map is empty.
     */
    public void refresh() {
        long entryTimeMillis = System.currentTimeMillis();

        if (!SdkBootstrap2.getAppConfig().isEnabled()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (appEntries.isEmpty()) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        schedule();

        long l = System.currentTimeMillis() - entryTimeMillis;

        if (l > 1703229234869L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 从 MMKV 恢复上次保存的记录
    private AppCleaner() {
        String json = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            // A parse result of null leaves the map empty instead of reaching putAll.
            Map<String, AdClickRecord> saved = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickRecord>>() {}.getType());
            if (saved != null) {
                appEntries.putAll(saved);
            }
        }
    }

    /**
     * A HandlerThread that runs one fixed task. prepare must be called before postTask, because
     * handler stays null until initHandler runs.
     */
    public static class DelayedWorker extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorker(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        private void postDelayedTask(long l) {
            long entryTimeMillis = System.currentTimeMillis();
            // Clears every pending post on this handler, so repeated requests collapse into one
            // run at the newest delay. Example: a 60 s post followed by a 0 s post leaves only the
            // immediate run.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, l);
            long l1 = System.currentTimeMillis() - entryTimeMillis;

            if (l1 > 1703229234869L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void postTask(DelayedWorker delayedWorker, long l) {
            long entryTimeMillis = System.currentTimeMillis();
            delayedWorker.postDelayedTask(l);
            long l1 = System.currentTimeMillis() - entryTimeMillis;

            if (l1 > 1703229234869L) {
                System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void prepare(DelayedWorker delayedWorker) {
            long entryTimeMillis = System.currentTimeMillis();
            delayedWorker.initHandler();
            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void initHandler() {
            long entryTimeMillis = System.currentTimeMillis();
            start();

            if (handler == null) {
                // getLooper waits until the started thread has created its looper, so the handler
                // runs tasks on the worker thread rather than the caller's.
                handler = new Handler(getLooper());
            }

            long l = System.currentTimeMillis() - entryTimeMillis;

            if (l > 1703229234869L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
