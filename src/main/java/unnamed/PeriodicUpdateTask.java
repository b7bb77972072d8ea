/*
 * Base class for updaters that re-run themselves on a timer. start stores the callback and the
 * interval. scheduleRestart posts a runnable to the main handler, which calls execute on the
 * callback after that many seconds. cancelRestart stops future runs by clearing the callback. The
 * RequestCallback and DownloadListener methods are empty defaults.
 */
package unnamed;

import java.io.File;

/**
 * 通用的支持重启的更新器
 */
public abstract class PeriodicUpdateTask implements RequestCallback,DownloadListener {

    public RequestBuilder2 updateCallback;
    public long intervalSeconds;

    private RestartRunnable restartTask;

    public class RestartRunnable implements Runnable{
        private RestartRunnable() {}

        @Override
        public void run() {
            // The null check happens at run time, so calling cancelRestart after a run is posted
            // still stops it.
            if(updateCallback!=null){
                UpdatePluginLogger.logDebug("Restart update for daemon");
                updateCallback.execute(intervalSeconds);
            }
        }
    }

    public final void cancelRestart(){
        updateCallback = null;
    }

    public final void scheduleRestart(){
        if(updateCallback==null){
            return;
        }
        if(restartTask==null){
            restartTask = new RestartRunnable();
        }
        // The same runnable instance is reused and removed before posting, so at most one restart
        // is pending.
        ActivityHandlers.getMainHandler().removeCallbacks(restartTask);
        ActivityHandlers.getMainHandler().postDelayed(restartTask,intervalSeconds*1000L);
    }

    /**
     * @param intervalSeconds 更新检查/重启间隔
     */
    public final void start(RequestBuilder2 updateCallback, long intervalSeconds){
        this.updateCallback = updateCallback;
        // Clamped to at least one second: 0 or -5 becomes 1.
        this.intervalSeconds = Math.max(1L,intervalSeconds);
    }

    @Override
    public void onComplete(File file) {}
    @Override
    public void onStart() {}
    @Override
    public void onError(Throwable throwable) {}
    @Override
    public void onStart2() {}
    @Override
    public void onFinish() {}
    @Override
    public void onFailure(Throwable throwable) {}
    @Override
    public void onCacheHit(UpdateInfo updateInfo) {}
    @Override
    public void onCancel() {}
    @Override
    public void onSuccess(UpdateInfo updateInfo) {}
    @Override
    public void onProgress(long l, long l1) {}
}
