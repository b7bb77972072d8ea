/*
 * Buffers statistics records in a local database and uploads them in batches, doing all database
 * work on one handler thread. Public methods only post messages; handleMessage receives each one,
 * first installs a one-time reflective wrapper on Room's invalidation tracker, then dispatches on
 * the message code. A locked-database error sends the message to retryMessage for a delayed
 * re-post. An upload runs call() inside a Room transaction, so reading the pending rows and
 * marking them uploading happen together before the rows go to the reporter.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatHandler implements Handler.Callback, Callable {

    /** Wraps a message payload so a retried message can carry its retry state. */
    public static class Envelope {

        /**
         * Holds the original msg.obj, which is a JSONObject, Stat or Integer depending on the
         * message code; dispatchMessage unwraps it before use.
         */
        public Object payload;

        /**
         * Only the value 1 is ever written here; retryMessage rethrows for an envelope holding any
         * other value.
         */
        public int retryCount;

        /**
         * Private, so envelopes are created only by retryMessage.
         */
        private Envelope() {
        }
    }

    /**
     * Message codes carried in msg.what; each public enqueue or request method posts one and
     * dispatchMessage switches on them.
     */
    private static final int MSG_ADD_JSON = 102;

    private static final int MSG_ADD_STAT = 104;

    private static final int MSG_CLEANUP = 101;

    private static final int MSG_FLUSH_IF_FULL = 103;

    /**
     * Told state 2 whenever a flush finds a nonzero row count; may be null, which is checked
     * before use.
     */
    private final Flushable callback;

    private final Handler handler;

    /**
     * Set only after the tracker wrapper is in place; if reflection fails or finds no runnable it
     * stays false and the install is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;

    private final StatReporter2 statReporter;

    public StatHandler(JsonCallback callback, Flushable callback2) {
        this.statReporter = new StatReporter2(callback);
        this.callback = callback2;
        // With this as the callback, every message runs handleMessage on the looper thread from
        // StatHelper, so database steps never run concurrently with each other.
        this.handler = StatHelper.createLooperHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    private void dispatchMessage(Message msg) {
        // Every method times itself this way; the println runs only when the elapsed milliseconds
        // exceed the constant compared below.
        long time = System.currentTimeMillis();
        Object payload = msg.obj;

        switch (msg.what) {
            case MSG_ADD_JSON:
                // The payload is a bare JSONObject on first delivery and an Envelope after a
                // retry; a null or empty id list skips the delete.
                List<String> stringList = StatHelper.getStringList(payload instanceof Envelope ? ((JSONObject) ((Envelope) payload).payload) : ((JSONObject) payload));
                if (stringList != null && !stringList.isEmpty()) {
                    StatDatabase.getDao().removeByIds(stringList);
                    StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stringList);
                }
                break;

            case MSG_ADD_STAT:
                Stat stat = payload instanceof Envelope ? ((Stat) ((Envelope) payload).payload) : ((Stat) payload);

                try {
                    // A full database is caught here, so the stat is still logged even though it
                    // was not stored.
                    StatDatabase.getDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }

                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;

            case MSG_CLEANUP:
                // Expired rows are deleted before prune runs.
                StatDatabase.getDao().deleteExpired();
                StatDatabase.getDao().prune();
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;

            case MSG_FLUSH_IF_FULL:
                StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Threshold row count from requestFlush, unwrapped the same way as the other
                // payloads.
                int thresholdCount = payload instanceof Envelope ? ((Integer) ((Envelope) payload).payload) : ((Integer) payload);
                int currentCount = 0;

                try {
                    // If counting fails, currentCount stays 0, which suppresses both the
                    // notification and the upload.
                    currentCount = StatDatabase.getDao().count();
                } catch (Exception e) {
                    LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }

                if (this.callback != null && currentCount != 0) {
                    this.callback.notifyState(2);
                }

                // Example: with threshold 10, a count of 12 uploads and a count of 7 does nothing;
                // flushAll passes 0, so any nonzero count uploads.
                if (currentCount != 0 && currentCount >= thresholdCount) {
                    if (AdModuleRegistry.getInstance(AppConfig6.class).isUploadBlocked()) {
                        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction invokes call(), which prunes, reads the pending
                            // rows and marks them uploading in a single transaction.
                            List<Stat> stats = (List<Stat>) StatDatabase.getDatabase().runInTransaction(this);
                            this.statReporter.reportStats(stats);
                            StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Wraps the invalidation tracker's refresh runnable once so that its exceptions are logged. */
    private void installInvalidationHook() {
        long time = System.currentTimeMillis();
        // After one successful install, every later message returns here without using reflection.
        if (this.hookInstalled) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1703229235368L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatDatabase.getDatabase().getInvalidationTracker();
            // The field is looked up by its decoded name on the tracker's runtime class; if it is
            // absent, the outer catch logs the error and the flag stays false.
            Field field = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable originalRunnable = (Runnable) field.get(tracker);

            if (originalRunnable == null) {
                long duration = System.currentTimeMillis() - time;
                if (duration > 1703229235368L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The replacement delegates to the original runnable but catches any Exception it
            // throws, so a failing refresh is logged instead of propagating.
            field.set(tracker, new Runnable() {

                @Override
                public void run() {
                    long runTime = System.currentTimeMillis();

                    try {
                        originalRunnable.run();
                    } catch (Exception e) {
                        LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }

                    long duration = System.currentTimeMillis() - runTime;
                    if (duration > 1703229235368L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Reached only after the swap succeeds.
            this.hookInstalled = true;
        } catch (Exception ignored) {
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), ignored);
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Re-posts a message that failed on a locked database; a message that was already retried is rethrown. */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long time = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof Envelope) {
            Envelope envelope = (Envelope) payload;
            // Any value other than 1 propagates the lock exception out of handleMessage.
            if (envelope.retryCount != 1) {
                long duration = System.currentTimeMillis() - time;
                if (duration > 1703229235368L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Ends the database transaction open on this thread before the message is queued
            // again.
            StatDatabase.getDatabase().endTransaction();
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same message, still carrying its envelope, is re-posted after 5 seconds.
            this.handler.sendMessageDelayed(msg, 5000L);
        } else {
            // First failure: the raw payload is wrapped and marked with retryCount 1, then
            // re-posted after 3 seconds.
            Envelope envelope = new Envelope();
            envelope.retryCount = 1;
            envelope.payload = payload;
            msg.obj = envelope;
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 3000L);
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject json) {
        long time = System.currentTimeMillis();
        JSONObject nested = DeviceInfoHelper.getNestedJsonObject(json);
        // Only the nested object taken from the input is queued; the input object itself is not
        // passed on.
        Message message = this.handler.obtainMessage(MSG_ADD_JSON, nested);
        this.handler.sendMessage(message);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object call() throws Exception {
        long time = System.currentTimeMillis();
        List<Stat> result = loadPendingStats();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long time = System.currentTimeMillis();
        // A null message is ignored, and the hook is not installed.
        if (msg == null) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1703229235368L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Installed before every dispatch, so the hook is in place before the first database work.
        installInvalidationHook();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is retried because the looper recycles the original message after
            // handleMessage returns.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException ignored) {
            ignored.printStackTrace();
        } catch (SQLiteDiskIOException ignored) {
            ignored.printStackTrace();
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    public List<Stat> loadPendingStats() throws Exception {
        long time = System.currentTimeMillis();
        // Prune runs before the query, so pruned rows are never returned.
        StatDatabase.getDao().prune();
        List<Stat> stats;
        try {
            stats = StatDatabase.getDao().queryPending();
        } catch (Exception e) {
            // A failed query is treated as having no pending rows: the error is logged and an
            // empty list is returned without marking anything.
            stats = new ArrayList<>();
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> statIds = new ArrayList<>();
        if (stats.isEmpty()) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1703229235368L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stats;
        }

        for (Stat stat : stats) {
            // Rows are marked by sessionId, so rows that share a sessionId are marked together.
            statIds.add(stat.sessionId);
        }

        // Rows are marked uploading before the list returns, which keeps the same rows out of the
        // next queryPending.
        StatDatabase.getDao().markUploading(statIds);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void enqueueStat(String key, JSONObject json) {
        long time = System.currentTimeMillis();
        // The Stat is built on the caller's thread, and only the insert runs on the handler
        // thread.
        Stat stat = StatHelper.createStat(key, json);
        Message message = this.handler.obtainMessage(MSG_ADD_STAT, stat);
        this.handler.sendMessage(message);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestCleanup() {
        long time = System.currentTimeMillis();
        // Carries no payload; cleanup needs only the message code.
        Message message = this.handler.obtainMessage(MSG_CLEANUP);
        this.handler.sendMessage(message);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestFlush(int count) {
        long time = System.currentTimeMillis();
        // The int is boxed into msg.obj and unboxed as an Integer in dispatchMessage.
        Message message = this.handler.obtainMessage(MSG_FLUSH_IF_FULL, count);
        this.handler.sendMessage(message);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void flushAll() {
        long time = System.currentTimeMillis();
        // A threshold of 0 means any stored row at all triggers an upload, unless uploads are
        // blocked.
        requestFlush(0);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703229235368L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
