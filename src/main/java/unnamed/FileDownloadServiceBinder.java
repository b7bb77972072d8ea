package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.ref.WeakReference;

/**
 * 文件下载服务绑定器类，实现进程间通信接口
 * 提供跨进程的下载服务访问能力
 */
public class FileDownloadServiceBinder extends DownloadIpcService.Stub implements DownloadServiceInterface {
    private final WeakReference<FileDownloadService> serviceRef;
    private final DownloadTaskManager2 downloadTaskManager2;

    /**
     * 构造方法
     * @param serviceRef 弱引用持有的下载服务实例
     * @param downloadTaskManager2 下载任务管理器
     */
    public FileDownloadServiceBinder(WeakReference<FileDownloadService> serviceRef, DownloadTaskManager2 downloadTaskManager2) {
        this.serviceRef = serviceRef;
        this.downloadTaskManager2 = downloadTaskManager2;
    }

    /**
     * 获取下载任务已下载字节数
     * @param downloadId 下载任务ID
     * @return 已下载字节数
     */
    @Override
    public long getSoFarBytes(int downloadId) {
        return downloadTaskManager2.getSoFarBytes(downloadId);
    }

    /**
     * 获取下载任务状态
     * @param downloadId 下载任务ID
     * @return 任务状态码
     */
    @Override
    public byte getStatus(int downloadId) {
        return downloadTaskManager2.getStatus(downloadId);
    }

    /**
     * 清除所有下载任务
     */
    @Override
    public void clearTasks() {
        downloadTaskManager2.clearTasks();
    }

    /**
     * 检查是否存在特定下载任务
     * @param downloadId 下载任务ID
     * @return 是否存在该任务
     */
    @Override
    public boolean hasTask(int downloadId) {
        return downloadTaskManager2.hasTask(downloadId);
    }

    /**
     * 移除下载任务
     * @param downloadId 下载任务ID
     * @return 是否成功移除
     */
    @Override
    public boolean removeTask(int downloadId) {
        return downloadTaskManager2.removeTask(downloadId);
    }

    /**
     * 检查下载任务是否空闲
     * @return 是否空闲
     */
    @Override
    public boolean isIdle() {
        return downloadTaskManager2.isIdle();
    }

    /**
     * 添加下载任务回调
     * @param callback 下载回调
     */
    @Override
    public void onTaskAdded(FileDownloadCallback callback) {
        // 空实现
    }

    /**
     * 移除下载任务回调
     * @param callback 下载回调
     */
    @Override
    public void onTaskRemoved(FileDownloadCallback callback) {
        // 空实现
    }

    /**
     * 获取下载任务总字节数
     * @param downloadId 下载任务ID
     * @return 总字节数
     */
    @Override
    public long getTotalBytes(int downloadId) {
        return downloadTaskManager2.getTotalBytes(downloadId);
    }

    /**
     * 检查文件是否已下载
     * @param path 文件路径
     * @param url 文件URL
     * @return 是否已下载
     */
    @Override
    public boolean isFileDownloaded(String path, String url) {
        return downloadTaskManager2.isFileDownloaded(path, url);
    }

    /**
     * 启动下载任务
     * @param url 下载URL
     * @param path 保存路径
     * @param overwrite 是否覆盖
     * @param callbackProgressTimes 进度回调次数
     * @param callbackProgressIntervalMs 进度回调间隔
     * @param autoRetryTimes 自动重试次数
     * @param wifiOnly 是否仅限WiFi下载
     * @param header 请求头
     * @param isSequential 是否顺序下载
     */
    @Override
    public void startTask(String url, String path, boolean overwrite, int callbackProgressTimes,
                          int callbackProgressIntervalMs, int autoRetryTimes, boolean wifiOnly,
                          FileDownloadHeader header, boolean isSequential) {
        downloadTaskManager2.startTask(url, path, overwrite, callbackProgressTimes,
                callbackProgressIntervalMs, autoRetryTimes, wifiOnly, header, isSequential);
    }

    /**
     * 本服务不支持绑定，返回null
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 服务销毁时的处理
     */
    @Override
    public void onDestroy() {
        FileDownloader2.getMultiProcessEngine().onDisconnected();
    }

    /**
     * 服务启动命令处理
     */
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        FileDownloader2.getMultiProcessEngine().onConnected(this);
    }

    /**
     * 暂停下载任务
     * @param downloadId 下载任务ID
     * @return 是否成功暂停
     */
    @Override
    public boolean pause(int downloadId) {
        return downloadTaskManager2.pause(downloadId);
    }

    /**
     * 暂停所有下载任务
     */
    @Override
    public void pauseAllTasks() {
        downloadTaskManager2.pauseAllTasks();
    }

    /**
     * 启动前台服务
     * @param id 通知ID
     * @param notification 通知内容
     */
    @Override
    public void startForeground(int id, Notification notification) {
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }

        serviceRef.get().startForeground(id, notification);
    }

    /**
     * 停止前台服务
     * @param removeNotification 是否移除通知
     */
    @Override
    public void stopForeground(boolean removeNotification) {
        if (serviceRef == null || serviceRef.get() == null) {
            return;
        }

        serviceRef.get().stopForeground(removeNotification);
    }

    /**
     * 连接监听器接口
     */
    public interface ConnectionListener {
        /**
         * 连接成功回调
         * @param binder 文件下载服务绑定器
         */
        void onConnected(FileDownloadServiceBinder binder);

        /**
         * 断开连接回调
         */
        void onDisconnected();
    }
}
