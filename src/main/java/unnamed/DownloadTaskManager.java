/*
 * Downloads files through the system DownloadManager, installs each finished download this
 * instance enqueued, and launches an app once a matching package broadcast arrives if that was
 * requested. One shared instance, built by getInstance, registers two broadcast receivers as soon
 * as it exists. downloadAsync runs downloadFile on a new thread, which enqueues the request and
 * records its id and app name in concurrent collections shared with the receivers. When both name
 * lists become empty, release unregisters the receivers and clears the instance, so the next
 * getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTaskManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DownloadTaskManager instance;

    /**
     * Subfolder of the Downloads directory name, used both to find a stale file and as the request
     * destination.
     */
    private static final String downloadSubdir = Environment.DIRECTORY_DOWNLOADS +
            File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context context;
    /**
     * Maps each enqueued id to its app name; entries are dropped only by release.
     */
    private ConcurrentHashMap<Long, String> idToName;
    /**
     * Ids still awaiting their completion broadcast; the receiver removes each one exactly once.
     */
    private Set<Long> enqueuedIds;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver downloadCompleteReceiver;
    private DownloadManager downloadManager;
    /**
     * App names whose package broadcast should launch the app.
     */
    private List<String> toastNames;
    /**
     * App names with a download in flight; together with toastNames it decides when releaseIfIdle
     * tears down.
     */
    private List<String> trackedNames;


    private DownloadTaskManager(Context context) {
        // Keeps the application context so the singleton does not hold on to a short-lived caller
        // context.
        this.context = context.getApplicationContext();
        trackedNames = Collections.synchronizedList(new ArrayList<>());
        toastNames = Collections.synchronizedList(new ArrayList<>());
        idToName = new ConcurrentHashMap<>();
        enqueuedIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

        registerReceivers();
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance unchanged.
     */
    public static DownloadTaskManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager(context);
                }
            }
        }
        return instance;
    }


    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    private void release() {
        // Both receivers were registered in the constructor, so each unregister matches one
        // registration.
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(downloadCompleteReceiver);

        trackedNames.clear();
        toastNames.clear();
        idToName.clear();
        enqueuedIds.clear();

        // Clearing the field lets getInstance build and register a new instance later.
        instance = null;
    }

    private void releaseIfIdle() {
        if (trackedNames.isEmpty() && toastNames.isEmpty()) {
            release();
        }
    }

    private void registerReceivers() {
        // Despite their names, both methods create and register a receiver.
        releasePackageReceiver();
        releaseDownloadCompleteReceiver();
    }

    /**
     * 创建并注册包安装广播接收器
     */
    private void releasePackageReceiver() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Passes every broadcast to the auto-tracking helper before any filtering.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The text after the data URI's scheme is compared with toastNames, so a
                    // launch happens only when the appName given to downloadFile equals this
                    // string.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (toastNames.contains(packageName)) {
                        AppUtils2.launchApp(context, packageName);
                        toastNames.remove(packageName);
                        releaseIfIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        packageFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContextCompat.registerReceiver(context, packageReceiver, packageFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * 创建并注册下载完成广播接收器
     */
    private void releaseDownloadCompleteReceiver() {
        downloadCompleteReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    // Ignores completions of downloads this instance did not enqueue, and repeated
                    // broadcasts for an id already handled.
                    if (!enqueuedIds.remove(downloadId)) {
                        return;
                    }
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    Cursor cursor = null;
                    String apkFilePath = null;
                    try {
                        // downloadManager is already set here, because an id reaches enqueuedIds
                        // only after downloadFile has obtained it.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            apkFilePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // Any query failure leaves the path null, so installation is skipped but the
                    // name is still released below.
                    if (apkFilePath != null) {
                        IntentHelper.installApk(apkFilePath, context);
                    }
                    // A download enqueued without an app name yields null here, and removing null
                    // finds nothing.
                    String appName = idToName.get(downloadId);
                    trackedNames.remove(appName);
                    // May unregister this receiver itself once no tracked or launch names remain.
                    releaseIfIdle();
                }
            }
        };
        IntentFilter downloadCompleteFilter = new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ContextCompat.registerReceiver(context, downloadCompleteReceiver, downloadCompleteFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Each call starts its own thread, so concurrent downloads have no fixed order.
     */
    public void downloadAsync(final String fileName, final String url, final String appName, final boolean toastHint) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFile(fileName, url, appName, toastHint);
            }
        }).start();

    }

    /**
     * 执行文件下载操作
     *
     * @param filename   文件名，为空时使用当前时间戳
     * @param url        下载地址
     * @param appName    关联的应用名称（可用于安装监听）
     * @param toastHint  安装完成后是否启动该应用
     */
    private void downloadFile(String filename, String url, String appName, boolean toastHint) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With a null filename, a time of 12345 ms gives the name "12345" before the suffix
            // check.
            String destName = filename != null ? filename : String.valueOf(System.currentTimeMillis());
            if (!destName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                destName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Deletes whatever already sits at the target path so the new download does not
            // collide with an old one.
            File existingFile = context.getExternalFilesDir(downloadSubdir + File.separator + destName);
            if (existingFile.exists()) {
                existingFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadSubdir, destName);
            // A null filename contributes an empty prefix to the description.
            request.setDescription((filename != null ? filename : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long downloadTaskId = downloadManager.enqueue(request);
            // Recorded right after enqueue so the completion receiver recognises this id.
            enqueuedIds.add(downloadTaskId);
            if (!TextUtils.isEmpty(appName)) {
                idToName.put(downloadTaskId, appName);
                // Names are tracked only when non-empty, so nameless downloads never delay
                // release.
                trackedNames.add(appName);

                if (toastHint) {
                    toastNames.add(appName);
                }
            }
        } catch (final Exception e) {
            // The failure happens on the worker thread, so the toast is posted to the main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.createToast(context, filename + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }
}
