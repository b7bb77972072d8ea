/*
 * Keeps ad strategy files under the app's external files directory, reads them as protobuf
 * AdAutoStrategy messages, and attaches stored strategy groups to lists of Catalog.Book entries.
 * Callers pass a list or a JSON array to resolveStrategies or resolveJsonStrategies. These look up
 * each title in the record from AdPositionStore, hand the whole list to the callback at once, then
 * ask the listener to fetch whatever lacked groups. A successful fetch leads to
 * processDownloadedStrategy, which reads the file by name through getStrategyFile and
 * parseStrategyFile, then converts it and passes it to AdPositionStore, or else falls back to
 * listener.saveStrategy. The single instance holds the application context and the listener, so
 * setListener must run before any path that reaches the listener.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * 策略相关管理类
 */
public class AdStrategyManager {
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passing null to getExternalFilesDir selects the app's root external files directory rather
     * than a typed subdirectory such as pictures or downloads.
     */
    private static final String externalDirName = null;
    /**
     * Set only through setListener and dereferenced without a null check in
     * processDownloadedStrategy and prefetchStrategies, so it must be assigned before either runs.
     */
    private AutoStrategyLoader listener;
    private final Context context;
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static AdStrategyManager instance;

    private AdStrategyManager(Context context) {
        this.context = context;
    }

    // ------------------ 单例实例化 ------------------

    /**
     * 获取单例实例
     */
    public static AdStrategyManager getInstance() {
        long startTime = System.currentTimeMillis();

        // The first call builds the instance with the context returned by
        // SdkBootstrap2.getApplication; later calls reuse it.
        if (instance == null) {
            instance = new AdStrategyManager(SdkBootstrap2.getApplication());
        }
        
        AdStrategyManager result = instance;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ------------------ 策略加载入口 ------------------

    /**
     * 加载策略文件
     *
     * @param fileName 策略文件名
     * @return 广告策略对象，文件不存在或不可读时返回null
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        long startTime = System.currentTimeMillis();

        // Resolving the path also creates the strategy directory if it is missing, even when the
        // file itself does not exist.
        File strategyFile = getStrategyFile(fileName);
        if (strategyFile.exists() && strategyFile.canRead()) {
            // Any read or protobuf parse error propagates to the caller; null is returned only for
            // a missing or unreadable file, never for a bad one.
            AdAutoStrategyProto.AdAutoStrategy strategy = parseStrategyFile(strategyFile);

            AdAutoStrategyProto.AdAutoStrategy result = strategy;
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    // ------------------ 策略文件工具 ------------------

    /**
     * 根据文件名获取对应策略文件
     */
    public File getStrategyFile(String fileName) {
        long startTime = System.currentTimeMillis();

        // Every strategy file lives in the cacheDirName subfolder of this base directory, so
        // getStrategyFile, loadStrategy and getCachedFile all agree on one location per file name.
        File baseDir = context.getExternalFilesDir(externalDirName);
        File strategyDir = new File(baseDir, cacheDirName);
        // The result of mkdirs is not checked; if creation fails, the problem shows up later as a
        // file that does not exist or cannot be read.
        if (!strategyDir.exists()) {
            strategyDir.mkdirs();
        }

        // Only builds the path; the file itself is neither created nor checked here, so callers
        // test exists and canRead themselves.
        File file = new File(strategyDir, fileName);
        
        File result = file;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 解析策略文件为策略对象
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File strategyFile) throws Exception {
        long startTime = System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy strategy;
        // Try-with-resources closes the stream whether parseFrom returns or throws.
        try (FileInputStream fis = new FileInputStream(strategyFile)) {
            // parseFrom consumes the stream to its end, so the file must hold exactly one
            // serialized AdAutoStrategy message.
            strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fis);
        }

        AdAutoStrategyProto.AdAutoStrategy result = strategy;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 删除策略文件
     */
    public boolean deleteStrategyFile(File strategyFile) {
        long startTime = System.currentTimeMillis();

        boolean result;
        // A null or missing file returns false at once without logging, the same result as a
        // failed delete.
        if (strategyFile != null && strategyFile.exists()) {
            try {
                boolean success = strategyFile.delete();
                result = success;
                
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1703229234740L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return result;
                
            } catch (Exception e) {
                // An exception from delete is logged with the file's absolute path and then falls
                // through to the shared false result.
                LogUtil.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyFile.getAbsoluteFile());
            }
        }

        result = false;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 获取已缓存的策略文件
     */
    public File getCachedFile(String fileName) {
        long startTime = System.currentTimeMillis();

        // Same existence and readability test as loadStrategy, but it returns the File itself so
        // the caller decides how to read it.
        File file = getStrategyFile(fileName);
        if (file.exists() && file.canRead()) {
            File result = file;
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        File result = null;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ------------------ 监听器 ------------------

    public void setListener(AutoStrategyLoader listener) {
        long startTime = System.currentTimeMillis();

        // Replaces any earlier listener; the fetch and save callbacks always go to whichever
        // listener is current when they run.
        this.listener = listener;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理下载后的策略数据，无有效策略时交由监听器处理
     */
    public void processDownloadedStrategy(String strategyName, String label) {
        long startTime = System.currentTimeMillis();

        AdAutoStrategyProto.AdAutoStrategy rawStrategy = null;
        try {
            // A failed read or parse is only printed, so from here on a broken file is handled
            // exactly like a missing one.
            rawStrategy = loadStrategy(strategyName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A strategy counts as usable only when it has at least one table; an empty table list
        // takes the listener fallback below.
        if (rawStrategy != null && rawStrategy.getAdAutoStrategyTablesList() != null && rawStrategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Book strategyItem = AdStrategyConverter.convertAutoStrategy(rawStrategy);
            // The label is set on the converted Book before it is passed on, so the stored entry
            // keeps the label given by the caller.
            strategyItem.setLabel(label);
            AdPositionStore.deleteAdEvent(strategyItem);
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyName);
        // With no usable strategy on disk, the name and label go to the listener's saveStrategy
        // instead of AdPositionStore.
        listener.saveStrategy(strategyName, label);
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------ 缓存操作 ------------------

    /**
     * 缓存策略记录
     */
    public void cacheStrategy(Catalog.Book strategyItem) {
        long startTime = System.currentTimeMillis();

        // Simply forwards the entry to AdPositionStore.recordAdEvent, which does the actual
        // storing.
        AdPositionStore.recordAdEvent(strategyItem);
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ------------------ 逻辑工具方法 ------------------

    /**
     * 在策略记录中查找与title匹配的策略组
     */
    private ArrayList<Catalog.Group> findStrategyItems(Catalog strategyContainer, String title) {
        long startTime = System.currentTimeMillis();

        // A null record means nothing is stored yet, and callers treat this null the same as a
        // title that was not found.
        if (strategyContainer == null) {
            ArrayList<Catalog.Group> result = null;
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        // Secondary items are searched before primary items, so a title present in both lists
        // resolves to the secondary entry's groups.
        if (strategyContainer.getSecondaryItems() != null && strategyContainer.getSecondaryItems().size() > 0) {
            for (Catalog.Book item : strategyContainer.getSecondaryItems()) {
                if (title.equals(item.getTitle())) {
                    // The first matching title wins, and its groups come back as they are,
                    // possibly empty; callers tell an empty list from null only to pick a log
                    // message.
                    ArrayList<Catalog.Group> result = item.getGroups();
                    
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1703229234740L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }
            }
        }

        if (strategyContainer.getPrimaryItems() != null && strategyContainer.getPrimaryItems().size() > 0) {
            for (Catalog.Book item : strategyContainer.getPrimaryItems()) {
                if (title.equals(item.getTitle())) {
                    ArrayList<Catalog.Group> result = item.getGroups();
                    
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1703229234740L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return result;
                }
            }
        }

        // Null here means no entry in either list matched the title.
        ArrayList<Catalog.Group> result = null;
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 为策略列表匹配已记录的策略组，缺失的再发起拉取
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Catalog.Book> rawList, ResultCallback<List<Catalog.Book>> resultCallback) {
        long startTime = System.currentTimeMillis();

        // A null or empty input list yields an empty list, not null; here alone the callback is
        // checked for null before use.
        if (rawList == null || rawList.size() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(new ArrayList<>());
            }
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        List<Catalog.Book> latestItems = new ArrayList<>();
        List<Catalog.Book> pendingItems = new ArrayList<>();
        // The record is read once, so every title in this call is matched against the same stored
        // state.
        Catalog eventRecord = AdPositionStore.getAdEventRecord();

        for (int index = 0; index < rawList.size(); index++) {
            Catalog.Book item = rawList.get(index);
            ArrayList<Catalog.Group> strategyItems = findStrategyItems(eventRecord, item.getTitle());
            // Example: with a record holding title A with two groups, input A, B, C gives A those
            // groups, while B and C stay in the list and also go to pendingItems.
            if (strategyItems != null && strategyItems.size() > 0) {
                item.setGroups(strategyItems);
                latestItems.add(item);
            } else {
                // A null result means no stored entry has this title; an empty list means one does
                // but has no groups, and only the debug message differs.
                if (strategyItems == null) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                // Each item goes into both lists, so the callback output keeps the input order,
                // and items without groups are still delivered.
                pendingItems.add(item);
                latestItems.add(item);
            }
        }

        // The callback runs before any fetch starts, so pending items reach it without groups, and
        // nothing found by the fetches below is added to this list.
        resultCallback.onResult(latestItems);
        if (pendingItems.size() > 0) {
            // In the A, B, C example this starts two fetches, for B and C, counted by a latch of
            // two.
            prefetchStrategies(latestItems, pendingItems);
        }
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为缺少策略组的条目发起拉取请求，并等待全部完成
     */
    private void prefetchStrategies(List<Catalog.Book> rawList, List<Catalog.Book> pendingItems) {
        long startTime = System.currentTimeMillis();

        if (pendingItems.size() == 0) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The latch starts at one per pending item, and each item counts down exactly once through
        // one of the three paths below, so a count of zero means every item has been handled.
        CountDownLatch latch = new CountDownLatch(pendingItems.size());
        long batchStartTime = System.currentTimeMillis();

        for (Catalog.Book item : pendingItems) {
            String label = item.getLabel();
            String title = item.getTitle();

            // An item that already holds groups needs no fetch, yet it still counts down so the
            // latch total stays equal to the number of pending items.
            if (item.getGroups() != null && item.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }

            // Title and label are captured per item, so each callback later loads and labels the
            // strategy file named after its own item.
            listener.fetchRawStrategy(title, label, new BidCallback() {
                @Override
                public void onFailure(String error) {
                    long widgetStartTime = System.currentTimeMillis();

                    // A failed fetch still counts down, so the waiting task is not left blocked
                    // until the timeout by errors alone.
                    latch.countDown();

                    long widgetEndTime = System.currentTimeMillis();
                    long widgetCost = widgetEndTime - widgetStartTime;
                    if (widgetCost > 1703229234739L) {
                        System.out.println(widgetCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    long widgetStartTime = System.currentTimeMillis();
                    // The payload is cast to String but never read further;
                    // processDownloadedStrategy loads the strategy again from the file named by
                    // the title.
                    handleSuccess((String) data);

                    long widgetEndTime = System.currentTimeMillis();
                    long widgetCost = widgetEndTime - widgetStartTime;
                    if (widgetCost > 1703229234739L) {
                        System.out.println(widgetCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleSuccess(String data) {
                    long widgetStartTime = System.currentTimeMillis();

                    // The count drops before the download is processed, so the latch tracks fetch
                    // completion and not the loading or storing that follows.
                    latch.countDown();
                    processDownloadedStrategy(title, label);

                    long widgetEndTime = System.currentTimeMillis();
                    long widgetCost = widgetEndTime - widgetStartTime;
                    if (widgetCost > 1703229234739L) {
                        System.out.println(widgetCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // 在串行线程处理 await（避免阻塞调用线程）
        ThreadUtil.executeSerial(() -> {
            long widgetStartTime = System.currentTimeMillis();

            try {
                // Waits at most 30 seconds; completed is false if any fetch has not called back by
                // then, and getCount in the log shows how many are still outstanding.
                boolean completed = latch.await(30L, TimeUnit.SECONDS);
                String suffix = completed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Measured from batchStartTime, just before the first fetch request, so the logged
                // time covers all requests plus the wait.
                long costTime = System.currentTimeMillis() - batchStartTime;
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
            } catch (InterruptedException e) {
                // ignore
            }

            long widgetEndTime = System.currentTimeMillis();
            long widgetCost = widgetEndTime - widgetStartTime;
            if (widgetCost > 1703229234740L) {
                System.out.println(widgetCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从JSON数组解析策略列表并匹配已记录的策略组
     */
    @WorkerThread
    public void resolveJsonStrategies(JSONArray data, ResultCallback<List<Catalog.Book>> resultCallback) {
        long startTime = System.currentTimeMillis();

        // Empty or null input gives the callback null, unlike resolveStrategies, which gives an
        // empty list; callers must handle both forms.
        if (data == null || data.length() == 0) {
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1703229234740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        List<Catalog.Book> pendingItems = new ArrayList<>();
        List<Catalog.Book> allItems = new ArrayList<>();
        // As in resolveStrategies, the stored record is read once and shared by every element
        // parsed below.
        Catalog eventRecord = AdPositionStore.getAdEventRecord();

        for (int index = 0; index < data.length(); index++) {
            // Each element is turned back into JSON text and mapped onto Catalog.Book by fastjson,
            // so field matching follows fastjson's naming rules for that class.
            String json = data.optJSONObject(index).toString();
            Catalog.Book strategyItem = JSON.parseObject(json, Catalog.Book.class);
            ArrayList<Catalog.Group> strategyItems = findStrategyItems(eventRecord, strategyItem.getTitle());
            if (strategyItems != null && strategyItems.size() > 0) {
                strategyItem.setGroups(strategyItems);
                allItems.add(strategyItem);
            } else {
                if (strategyItems == null) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyItem.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyItem.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                
                pendingItems.add(strategyItem);
                allItems.add(strategyItem);
            }
        }

        // As in resolveStrategies, every parsed item is delivered in array order before any
        // missing strategy is fetched.
        resultCallback.onResult(allItems);
        if (pendingItems.size() > 0) {
            // The same prefetch path starts one fetch per item that had no groups, with one latch
            // count each.
            prefetchStrategies(allItems, pendingItems);
        }
        
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1703229234740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
