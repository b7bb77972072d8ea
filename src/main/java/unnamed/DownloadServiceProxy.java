/*
 * Forwards download-manager calls to FileDownloadService.SeparateProcessService through the AIDL
 * interface DownloadIpcService, and uses ServiceNotConnectedHelper instead whenever the inherited
 * isConnected() is false. The overridden hooks plug into the base guard: wrapBinder turns the
 * bound IBinder into a DownloadIpcService, and createCallbackStub builds the callback that
 * registerCallback and unregisterCallback attach to or detach from that service. Each remote call
 * catches RemoteException, prints it and returns a fallback value such as 0 or false, so callers
 * never see the exception. Messages from the service come back through ServiceCallbackStub.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class DownloadServiceProxy extends BaseServiceGuard<DownloadServiceProxy.ServiceCallbackStub, DownloadIpcService> {

    public DownloadServiceProxy() {
        // Hands the base guard the separate-process service class this proxy talks to.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public void registerCallback(DownloadIpcService service, ServiceCallbackStub callback) throws RemoteException {
        // Attaches the stub built by createCallbackStub so that its onMessage receives the
        // service's snapshots; unregisterCallback below detaches it from the same service object.
        service.registerCallback(callback);
    }

    @Override
    public long getSofar(int downloadId) {
        // Without a connection the query goes to ServiceNotConnectedHelper, and the download
        // methods below open with the same check.
        if (!isConnected()) {
            return ServiceNotConnectedHelper.getSofar(downloadId);
        }

        // Stays 0 if the remote call throws RemoteException, so a broken binder reads as zero
        // bytes downloaded.
        long sofar = 0;
        try {
            sofar = getService().getSofar(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return sofar;
    }

    @Override
    public DownloadIpcService wrapBinder(IBinder service) {
        // Standard AIDL conversion: it gives the local object when the binder lives in this
        // process and a proxy otherwise.
        return DownloadIpcService.Stub.asInterface(service);
    }

    @Override
    public byte getStatus(int downloadId) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.getStatus(downloadId);
        }

        // A failed remote call reports status 0.
        byte status = 0;
        try {
            status = getService().getStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return status;
    }

    @Override
    public void clearAllTasks() {
        if (!isConnected()) {
            ServiceNotConnectedHelper.clearAllTasks();
        } else {
            try {
                getService().clearAllTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isDownloading(int downloadId) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.isDownloading(downloadId);
        }

        try {
            return getService().isDownloading(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isDownloadTaskExist(int downloadId) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.isDownloadTaskExist(downloadId);
        }

        try {
            return getService().isDownloadTaskExist(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public ServiceCallbackStub createCallbackStub() {
        return new ServiceCallbackStub();
    }

    @Override
    public boolean checkFileExists(String path, String callbackOptions) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.checkFileExists(path, callbackOptions);
        }

        try {
            return getService().checkFileExists(path, callbackOptions);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.isIdle();
        }

        try {
            getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public void unregisterCallback(DownloadIpcService service, ServiceCallbackStub callback) throws RemoteException {
        service.unregisterCallback(callback);
    }

    @Override
    public long getTotal(int downloadId) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.getTotal(downloadId);
        }

        long total = 0;
        try {
            total = getService().getTotal(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return total;
    }

    @Override
    public boolean startTask(String url, String path, boolean ext1, int progressCallbackInterval, int timeoutMs, int maxRetryTimes, boolean resumable, FileDownloadHeader headers, boolean b) {
        // Without a connection only url, path and ext1 reach the helper; the interval, timeout,
        // retry, resume, header and last flag arguments are used only on the remote path.
        if (!isConnected()) {
            return ServiceNotConnectedHelper.startTask(url, path, ext1);
        }

        try {
            getService().startTask(url, path, ext1, progressCallbackInterval, timeoutMs, maxRetryTimes, resumable, headers, b);
            // true means only that the call crossed the binder without RemoteException, not that
            // the download started or finished.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean pause(int downloadId) {
        if (!isConnected()) {
            return ServiceNotConnectedHelper.pause(downloadId);
        }

        try {
            return getService().pause(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            ServiceNotConnectedHelper.pauseAllTasks();
        } else {
            try {
                getService().pauseAllTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startForeground(int notificationId, Notification notification) {
        if (!isConnected()) {
            ServiceNotConnectedHelper.startForeground(notificationId, notification);
        } else {
            try {
                getService().startForeground(notificationId, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void stopForeground(boolean removeNotification) {
        if (!isConnected()) {
            ServiceNotConnectedHelper.stopForeground(removeNotification);
        } else {
            try {
                getService().stopForeground(removeNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            } finally {
                // In finally so the inherited isForeground flag is cleared even when the remote
                // call throws; the not-connected branch above leaves the flag as it is.
                isForeground = false;
            }
        }
    }


    /**
     * Binder callback that the remote service invokes; onMessage passes each MessageSnapshot
     * unchanged to the MessageStation singleton.
     */
    public static class ServiceCallbackStub extends FileDownloadCallback.Stub {
        @Override
        public void onMessage(MessageSnapshot snapshot) throws RemoteException {
            MessageStation.getInstance().dispatch(snapshot);
        }
    }
}
