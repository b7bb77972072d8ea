/*
 * Batches statistic events through a StatHandler and uploads them on a delayed run posted to a
 * dedicated Handler. reportEvent enqueues an event, requests a flush with a batch size of 20 and
 * schedules the run. The scheduled flag keeps at most one run pending, so reports within the
 * 15-second window share it. When the run fires it clears the flag and flushes everything, as
 * flush() also does on demand, while reportProfile only enqueues and waits for a later run or
 * flush.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DelayedEventReporter implements EventReporter3, Runnable, Flushable {

    /**
     * 15 seconds, that is 15000 ms, measured from the first report that finds no run pending.
     */
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Threshold handed to requestFlush after each reported event.
     */
    private static final int BATCH_SIZE = 20;
    private final StatHandler uploader;
    /**
     * True from the moment a run is posted until run() starts; volatile because reports and the
     * posted run may come from different threads.
     */
    private volatile boolean scheduled;
    private Handler handler;

    public DelayedEventReporter(JsonCallback uploader) {
        // The StatHandler is given this reporter, so it holds a reference back to it.
        this.uploader = new StatHandler(uploader, this);
        // Must exist before scheduleRun below, which posts to it.
        handler = StatHelper.createNamedHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // At construction, pending data is cleaned up, a flush is requested with a threshold of 1
        // and a first run is posted, so a first flush happens about 15 s later.
        this.uploader.requestCleanup();
        this.uploader.requestFlush(1);
        scheduleRun(1);
    }

    public void cancelScheduledRun() {
        long fname_StartTime = System.currentTimeMillis();
        // Only a pending run is removed; scheduled is left true, so later scheduleRun calls return
        // at their guard instead of posting again.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235368L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void scheduleRun(int previousError) {
        long fname_StartTime = System.currentTimeMillis();
        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + previousError);
        // A run is already pending, so this report rides on it rather than adding a second post.
        if (scheduled) {
            long fname_Result = System.currentTimeMillis() - fname_StartTime;
            if (fname_Result > 1703229235368L) {
                System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;
        StatHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + previousError);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235368L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long fname_StartTime = System.currentTimeMillis();
        uploader.flushAll();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235368L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String path, JSONObject data) {
        long fname_StartTime = System.currentTimeMillis();
        uploader.enqueueStat(path, data);
        uploader.requestFlush(BATCH_SIZE);
        scheduleRun(3);
        long fname_Result2 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result2 > 1703229235368L) {
            System.out.println(fname_Result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportProfile(JSONObject data) {
        long fname_StartTime = System.currentTimeMillis();
        uploader.enqueueJson(data);
        long fname_Result1 = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result1 > 1703229235368L) {
            System.out.println(fname_Result1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long fname_StartTime = System.currentTimeMillis();
        // Cleared before flushing so that an event reported during or after flushAll can post a
        // fresh run.
        scheduled = false;
        uploader.flushAll();
        long fname_Result = System.currentTimeMillis() - fname_StartTime;
        if (fname_Result > 1703229235368L) {
            System.out.println(fname_Result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
