/*
 * Lets callers query and drive the FileDownloader service whether or not it is bound. Each public
 * method calls FileDownloader directly when the service is connected. Otherwise it wraps the call
 * in a SyncTask, and runBlocking binds the service with a BlockingTask as the callback. The caller
 * then waits on that task's monitor until run() has made the call and notified, and finally reads
 * the result through getValue. While the service is unbound, these methods cannot be used from the
 * main thread.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class MultiProcessBridge {

    /**
     * execute performs the downloader call and stores its result; getValue returns that result
     * boxed, or null for tasks with no result.
     */
    public interface SyncTask {
        Object getValue();

        void execute();
    }

    public static class BlockingTask implements Runnable {
        private final SyncTask task;
        private boolean finished = false;

        public BlockingTask(SyncTask syncTask) {
            this.task = syncTask;
        }

        public boolean isFinished() {
            return this.finished;
        }

        /**
         * execute and the finished flag are set under the same monitor runBlocking holds while
         * checking and waiting, so the notifyAll cannot be missed between the check and the wait.
         */
        @Override
        public void run() {
            synchronized (this) {
                this.task.execute();
                this.finished = true;
                notifyAll();
            }
        }
    }

    public long getDownloadedBytes(final int id) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getSoFar(id);
        }
        SyncTask task = new SyncTask() {
            private long result;

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getSoFar(id);
            }
        };
        runBlocking(task);
        // If the wait ends before execute ran, the field still holds its default 0, which is what
        // is returned.
        return ((Long) task.getValue()).longValue();
    }

    public byte getTaskStatus(final int id, final String path) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getStatus(id, path);
        }
        // A file already present at the path yields the fixed status -3 without binding the
        // service.
        if (path != null && new File(path).exists()) {
            return (byte) -3;
        }
        SyncTask task = new SyncTask() {
            private byte result;

            @Override
            public Object getValue() {
                return Byte.valueOf(this.result);
            }

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getStatus(id, path);
            }
        };
        runBlocking(task);
        return ((Byte) task.getValue()).byteValue();
    }

    public long getTotalBytes(final int id) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            return FileDownloader.getImpl().getTotal(id);
        }
        SyncTask task = new SyncTask() {
            private long result;

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }

            @Override
            public void execute() {
                this.result = FileDownloader.getImpl().getTotal(id);
            }
        };
        runBlocking(task);
        return ((Long) task.getValue()).longValue();
    }

    public void showNotification(final int id, final Notification notification) {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().startForeground(id, notification);
        } else {
            runBlocking(new SyncTask() {
                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public void execute() {
                    FileDownloader.getImpl().startForeground(id, notification);
                }
            });
        }
    }

    // Hands the task to the download service and waits until it has run.
    private void runBlocking(SyncTask syncTask) {
        BlockingTask blockingTask = new BlockingTask(syncTask);
        // The lock is taken before bindService, so a run() on another thread blocks until wait
        // releases it. If run() happens on this thread during bindService, the reentrant lock lets
        // it finish, and isFinished skips the wait.
        synchronized (blockingTask) {
            FileDownloader.getImpl().bindService(blockingTask);
            if (!blockingTask.isFinished()) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    // The wait is capped at 200000 ms (200 seconds); on timeout or interrupt the
                    // method returns, and the caller reads whatever result has been stored.
                    blockingTask.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
