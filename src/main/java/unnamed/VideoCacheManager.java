/*
 * Lazily created singleton that caches remote files through a CacheFileLocator and keeps one
 * DownloadTask3 per URL. Calls to preload go through a single preload thread into the synchronized
 * addTask. That method skips URLs that already count as cached and queues each new task on a
 * single cache thread while downloading is enabled. Calls to pause cancel every task and clear the
 * enabled flag while keeping the map. Calls to resume re-queue every task that is not cached yet.
 * The cancel methods drop entries for good.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoCacheManager {

    private final String cacheTag = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * A single thread, so queued downloads run one after another.
     */
    private ExecutorService cacheExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService preloadExecutor = Executors.newSingleThreadExecutor();

    private CacheFileLocator fileLocator;
    /**
     * Keyed by raw URL in insertion order. A second addTask for the same URL replaces the stored
     * task.
     */
    private LinkedHashMap<String, DownloadTask3> tasks = new LinkedHashMap<>();

    /**
     * 1024 * 2048 = 2,097,152 bytes. A temp file at least this large already counts as cached.
     */
    public final int maxCacheSize = 1024 * 2048;

    private VideoCacheManager(Context context) {
        fileLocator = CacheManager2.getCache(context);
    }

    private static VideoCacheManager instance;

    private boolean enabled = true;

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton does not hold on to any
                    // shorter-lived context.
                    instance = new VideoCacheManager(IntentHelper.getApplication());
                }
            }
        }
        return instance;
    }

    /**
     * 是否已经缓存
     *
     * @param rawUrl 原始的下载地址
     * @return 是否
     */
    private boolean isCached(String rawUrl) {
        File file = fileLocator.getCacheFile(rawUrl);
        // A final file under 1024 bytes, or one that is a directory, is deleted here. Checking the
        // cache can therefore remove files.
        if (file.exists()) {
            //文件存在，但是太小，判定缓存失败
            boolean tooSmall = file.length() < 1024;
            if (tooSmall || file.isDirectory()) {
                file.delete();
                return false;
            }
            return true;
        } else {
            File downloadingFile = fileLocator.getTempFile(rawUrl);
            if (downloadingFile.exists()) {
                //文件存在，但是缓存不完整
                if (downloadingFile.length() < maxCacheSize) return false;
            } else {
                //文件不存在
                return false;
            }
        }

        return true;
    }

    /**
     * 添加下载任务并开始下载
     */
    private synchronized void addTask(String rawUrl, int examId) {
        if (isCached(rawUrl)) return;
        DownloadTask3 dlTask = new DownloadTask3();
        dlTask.url = rawUrl;
        dlTask.slotId = examId;
        dlTask.resolver = fileLocator;
        String key = StringDecoder.decode(new byte[]{},new byte[]{}) + examId + StringDecoder.decode(new byte[]{},new byte[]{}) + rawUrl;
        tasks.put(rawUrl, dlTask);
        // While paused, the task is still recorded, so a later resume queues it.
        if (enabled) dlTask.enqueue(cacheExecutor);
    }

    /**
     * 获取指定url的缓存地址
     *
     * @param rawUrl 原始的下载地址
     * @return 缓存后的本地地址
     */
    public String getCachePath(String rawUrl) {
        return fileLocator.getCachePath(rawUrl);
    }

    /**
     * 继续下载
     */
    public synchronized void resume()
    {

        StringDecoder.decode(new byte[]{},new byte[]{});
        enabled = true;
        Set<Map.Entry<String, DownloadTask3>> taskSet = tasks.entrySet();
        // Already-cached tasks are skipped, so resume only queues work that is still missing.
        for (Map.Entry<String, DownloadTask3> next : taskSet) {
            DownloadTask3 task = next.getValue();
            if (isCached(task.url)) continue;
            task.enqueue(cacheExecutor);
        }
    }

    /**
     * 预加载一个url
     *
     * @param rawUrl 原始的下载地址
     * @param examId 任务对应的id
     */
    public void preload(String rawUrl, int examId) {
        // Runs addTask off the caller's thread. The file checks in isCached and the lock wait then
        // happen on the preload thread.
        preloadExecutor.execute(() -> addTask(rawUrl, examId));
    }

    /**
     * 清除全部下载任务
     */
    public synchronized void cancelAll() {
        Iterator<Map.Entry<String, DownloadTask3>> taskIterator = tasks.entrySet().iterator();
        while (taskIterator.hasNext()) {
            DownloadTask3 dlTask = taskIterator.next().getValue();
            dlTask.cancel();
            // Removing through the iterator avoids ConcurrentModificationException while the map
            // is being walked.
            taskIterator.remove();
        }
    }

    /**
     * 暂停下载
     */
    public synchronized void pause() {
        DebugLog2.debug(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Tasks are cancelled but stay in the map, which is what lets resume find them again.
        enabled = false;
        Set<Map.Entry<String, DownloadTask3>> taskSet = tasks.entrySet();
        for (Map.Entry<String, DownloadTask3> next : taskSet) {
            next.getValue().cancel();
        }
    }

    /**
     * 取消指定url的下载任务
     *
     * @param rawUrl 原始的下载地址
     */
    public synchronized void cancelTask(String rawUrl) {
        DownloadTask3 task = tasks.get(rawUrl);
        if (task == null) return;
        task.cancel();
        tasks.remove(rawUrl);
    }

    public synchronized String cancelAndGetPath(String rawUrl) {
        DownloadTask3 task = tasks.get(rawUrl);
        if (task != null) {
            task.cancel();
            tasks.remove(rawUrl);
        }
        // Returns the path whether or not a task existed for this URL.
        return fileLocator.getCachePath(rawUrl);
    }
}
