package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class MultiProcessBridge {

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
        if (FileDownloader.iiIl().iiII()) {
            return FileDownloader.iiIl().l1iil(id);
        }
        SyncTask task = new SyncTask() {
            private long result;

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }

            @Override
            public void execute() {
                this.result = FileDownloader.iiIl().l1iil(id);
            }
        };
        runBlocking(task);
        return ((Long) task.getValue()).longValue();
    }

    public byte getTaskStatus(final int id, final String path) {
        if (FileDownloader.iiIl().iiII()) {
            return FileDownloader.iiIl().III111Iii1(id, path);
        }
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
                this.result = FileDownloader.iiIl().III111Iii1(id, path);
            }
        };
        runBlocking(task);
        return ((Byte) task.getValue()).byteValue();
    }

    public long getTotalBytes(final int id) {
        if (FileDownloader.iiIl().iiII()) {
            return FileDownloader.iiIl().I1IlII(id);
        }
        SyncTask task = new SyncTask() {
            private long result;

            @Override
            public Object getValue() {
                return Long.valueOf(this.result);
            }

            @Override
            public void execute() {
                this.result = FileDownloader.iiIl().I1IlII(id);
            }
        };
        runBlocking(task);
        return ((Long) task.getValue()).longValue();
    }

    public void showNotification(final int id, final Notification notification) {
        if (FileDownloader.iiIl().iiII()) {
            FileDownloader.iiIl().ll11I(id, notification);
        } else {
            runBlocking(new SyncTask() {
                @Override
                public Object getValue() {
                    return null;
                }

                @Override
                public void execute() {
                    FileDownloader.iiIl().ll11I(id, notification);
                }
            });
        }
    }

    // Hands the task to the download service and waits until it has run.
    private void runBlocking(SyncTask syncTask) {
        BlockingTask blockingTask = new BlockingTask(syncTask);
        synchronized (blockingTask) {
            FileDownloader.iiIl().II1l1Ilii(blockingTask);
            if (!blockingTask.isFinished()) {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    throw new IllegalThreadStateException("Sorry, FileDownloader can not block the main thread, because the system is also  callbacks ServiceConnection#onServiceConnected method in the main thread.");
                }
                try {
                    blockingTask.wait(200000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
