/*
 * A process-wide singleton that implements DownloadEngine by forwarding each call unchanged to one
 * inner engine and returning that engine's result. The inner engine is chosen once, in the private
 * constructor, from DownloadConfig: a MultiProcessEngine when useMultiProcessEngine is set,
 * otherwise a DownloadServiceProxy. The flag is read only when SingletonHolder is first
 * initialised, so changing it later does not switch engines for the existing instance.
 * getMultiProcessEngine exposes the inner engine as a connection listener only in the
 * multi-process case.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloader2 implements DownloadEngine {

    /**
     * Fixed at construction; every override below delegates to it with no extra logic.
     */
    private final DownloadEngine engine;

    /**
     * Returns the inner engine cast to a connection listener only when it is a MultiProcessEngine,
     * and null for the service-proxy engine, so callers must check for null.
     */
    public static FileDownloadServiceBinder.ConnectionListener getMultiProcessEngine() {
        DownloadEngine engine = getInstance().engine;
        if (engine instanceof MultiProcessEngine) {
            return (FileDownloadServiceBinder.ConnectionListener) engine;
        } else {
            return null;
        }
    }

    /**
     * The instance is created on the first call, when SingletonHolder is initialised, and JVM
     * class initialisation ensures only one instance exists even with concurrent first calls.
     */
    public static FileDownloader2 getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void bindService(Context context) {
        engine.bindService(context);
    }

    @Override
    public void unbindService(Context context) {
        engine.unbindService(context);
    }

    @Override
    public long getSoFar(int downloadId) {
        return engine.getSoFar(downloadId);
    }

    @Override
    public byte getStatus(int downloadId) {
        return engine.getStatus(downloadId);
    }

    @Override
    public void initialize(Context context, Runnable runnable) {
        engine.initialize(context, runnable);
    }

    @Override
    public void release() {
        engine.release();
    }

    @Override
    public boolean isDownloading(int downloadId) {
        return engine.isDownloading(downloadId);
    }

    @Override
    public boolean isPaused(int downloadId) {
        return engine.isPaused(downloadId);
    }

    @Override
    public boolean checkFileDownloaded(String targetFilePath, String tempFilePath) {
        return engine.checkFileDownloaded(targetFilePath, tempFilePath);
    }

    @Override
    public boolean isConnected() {
        return engine.isConnected();
    }

    @Override
    public boolean isIdle() {
        return engine.isIdle();
    }

    @Override
    public long getTotalBytes(int downloadId) {
        return engine.getTotalBytes(downloadId);
    }

    @Override
    public boolean isServiceConnected() {
        return engine.isServiceConnected();
    }

    /**
     * All nine arguments are passed through in the same order, and the engine's boolean result is
     * returned as is.
     */
    @Override
    public boolean start(String url, String path, boolean pathAsDirectory, int callbackProgressTimes,
                         int callbackProgressMinInterval, int autoRetryTimes, boolean forceReDownload,
                         FileDownloadHeader header, boolean isWifiRequired) {
        return engine.start(url, path, pathAsDirectory, callbackProgressTimes, callbackProgressMinInterval,
                autoRetryTimes, forceReDownload, header, isWifiRequired);
    }

    @Override
    public boolean pause(int downloadId) {
        return engine.pause(downloadId);
    }

    @Override
    public void pauseAllTasks() {
        engine.pauseAllTasks();
    }

    @Override
    public void startForeground(int id, Notification notification) {
        engine.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean isRemoveNotification) {
        engine.stopForeground(isRemoveNotification);
    }

    /**
     * Holder idiom: INSTANCE is built only when this nested class is first touched, which defers
     * reading DownloadConfig until getInstance is called.
     */
    public static final class SingletonHolder {
        private static final FileDownloader2 INSTANCE = new FileDownloader2();

        private SingletonHolder() {
        }

        public static FileDownloader2 getInstance() {
            return INSTANCE;
        }

    }

    /**
     * DownloadConfig is consulted only here, so its setting must be in place before the first
     * getInstance call.
     */
    private FileDownloader2() {
        this.engine = DownloadConfig.getInstance().useMultiProcessEngine
                ? new MultiProcessEngine()
                : new DownloadServiceProxy();
    }
}
