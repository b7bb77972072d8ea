/*
 * Caches a Catalog in two layers: a soft-referenced in-memory copy, and an MMKV store that keeps
 * each Book as a fastjson string under its title plus an index string listing those titles.
 * putCache sets the memory copy at once and queues persistAll. persistAll writes every book,
 * replaces the index and timestamp, then deletes books dropped from the old index. getCache
 * returns the memory copy or rebuilds one from the index via loadFromDisk. saveItemAsync and
 * updateItem rewrite single book entries through encodeItem and do not change the index.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存管理器：
 * - 使用MMKV存储Catalog分组信息和单项数据
 * - 使用内存软引用缓存作为一级缓存，降低磁盘访问开销
 * - 支持按需异步更新和全量异步刷新两种方式
 */
public class CacheManager {

    /**
     * MMKV存储仓库名称
     */
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 全量保存时会被删除的key
     */
    private static final String LIST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 内存缓存中Catalog对象的key，也用于检查磁盘上是否存在缓存
     */
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 时间戳key，用于记录最后一次全量缓存时间戳
     */
    public static final String TIMESTAMP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 索引key，用于存储当前缓存的Book key列表
     */
    private static final String INDEX_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 内存缓存映射表，使用SoftReference便于内存不足时回收
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    /**
     * 异步保存单个Book对象，不影响主线程
     *
     * @param book 需要异步保存的Book对象
     */
    public static void saveItemAsync(Catalog.Book book) {
        // Each timing check here prints elapsed milliseconds only when it exceeds the fixed
        // threshold. The outer one covers only queuing and logging, because the write itself runs
        // inside the task.
        long startTs = System.currentTimeMillis();
        ThreadUtil.executeSerial(() -> {
            long innerStartTs = System.currentTimeMillis();
            // Writes the book under its title key but leaves the index and the memory copy
            // untouched, so loadFromDisk reads it back only if that title is already listed in the
            // index.
            encodeItem(MmkvStore2.openStore(storeName), book);
            long innerDiffTs = System.currentTimeMillis() - innerStartTs;
            if (innerDiffTs > 1703229234933L) {
                System.out.println(innerDiffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Logs the title and group count right after queuing, so this can run before the disk
        // write has finished.
        LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + book.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + book.getGroups().size());
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取缓存的Catalog对象：
     * 1. 优先从内存缓存读取
     * 2. 若内存缓存未命中，则从磁盘加载
     */
    public static Catalog getCache() {
        long startTs = System.currentTimeMillis();
        // Only cacheKey is ever stored in memoryCache by this class. A missing entry and a
        // reference cleared by the garbage collector both fall through to the disk path.
        SoftReference<Object> softRef = memoryCache.get(cacheKey);
        Object cached = softRef != null ? softRef.get() : null;
        if (cached instanceof Catalog) {
            Catalog catalog = (Catalog) cached;
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }
        // 内存中没有，从磁盘加载
        Catalog catalog = loadFromDisk();
        // A null result is not stored, so while the index is empty every call reads the disk
        // again.
        if (catalog != null) {
            memoryCache.put(cacheKey, new SoftReference<>(catalog));
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * 从磁盘加载完整的Catalog对象信息（仅加载索引中标记的 key）
     */
    private static Catalog loadFromDisk() {
        long startTs = System.currentTimeMillis();
        Catalog catalog = null;
        MMKV mmkv = MmkvStore2.openStore(storeName);
        long start = System.currentTimeMillis();
        String[] bookKeys = null;
        try {
            // 读取索引的所有Book Key
            String indexStr = mmkv.decodeString(INDEX_KEY);
            // The index is the titles joined by the decoded separator, so an index naming three
            // titles yields three keys and up to three books. An empty or missing index leaves
            // bookKeys null, and the method returns null below.
            bookKeys = !TextUtils.isEmpty(indexStr) ? indexStr.split(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
            if (bookKeys != null && bookKeys.length != 0) {
                catalog = new Catalog();
                ArrayList<Catalog.Book> secondaryItems = new ArrayList<>();
                // Every book read back goes into secondaryItems, including those persistAll took
                // from primaryItems; primaryItems stays unset.
                catalog.setSecondaryItems(secondaryItems);
                for (String key : bookKeys) {
                    String json = mmkv.decodeString(key);
                    // A title with no stored string is skipped, so the catalog can hold fewer
                    // books than the index names.
                    if (!TextUtils.isEmpty(json)) {
                        Catalog.Book book = com.alibaba.fastjson.JSON.parseObject(json, Catalog.Book.class);
                        secondaryItems.add(book);
                    }
                }
            }
        } catch (Exception e) {
            // A failure is reported with the exception message rather than thrown. If bookKeys was
            // already set, the partly filled catalog is still returned below.
            CacheErrorInfo info = new CacheErrorInfo();
            info.message = e.getMessage();
            info.tag = StringDecoder.decode(new byte[]{-59, -65, -125, -41, -73, -90, -36, -65, -99, -44, -78, -123, -44, -72, -92, -33, -99, -94, -33, -94, -108}, new byte[]{});
            EventReporter4.uploadBean(info);
        } finally {
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - start));
        }
        // The choice rests on the keys, not on the number of books parsed. A non-empty index whose
        // entries are all missing gives a catalog with an empty list, not null.
        if (bookKeys == null || bookKeys.length == 0) {
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * 更新单项数据：只更新指定项的缓存（根据 title 匹配）
     */
    public static void updateItem(Catalog.Book item) {
        long startTs = System.currentTimeMillis();
        // Goes through getCache, so the books changed below are the same objects held in memory,
        // and the memory copy sees the new groups at once.
        Catalog currentCache = getCache();
        // The set merges the primary and secondary lists. Books that are equal by Book's equals
        // and hashCode collapse to one entry.
        Set<Catalog.Book> allBooks = new HashSet<>();
        if (currentCache != null) {
            if (currentCache.getPrimaryItems() != null) {
                allBooks.addAll(currentCache.getPrimaryItems());
            }
            if (currentCache.getSecondaryItems() != null) {
                allBooks.addAll(currentCache.getSecondaryItems());
            }
        }
        if (allBooks.size() > 0) {
            for (Catalog.Book book : allBooks) {
                // Matching is by title and calls equals on item's title, so item needs a non-null
                // title. Every cached book with that title gets the new groups and its own queued
                // write. With no cache or no match nothing is stored, and item itself is not
                // added.
                if (item.getTitle().equals(book.getTitle())) {
                    book.setGroups(item.getGroups());
                    ThreadUtil.executeSerial(() -> {
                        long innerStartTs = System.currentTimeMillis();
                        encodeItem(MmkvStore2.openStore(storeName), book);
                        long innerDiffTs = System.currentTimeMillis() - innerStartTs;
                        if (innerDiffTs > 1703229234933L) {
                            System.out.println(innerDiffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + book.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getGroups().size());
                }
            }
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据新旧 Key 索引对比，删除无用的 key 数据
     *
     * @param mmkv    MMKV实例
     * @param oldKeys 旧索引的Key字符串
     * @param newKeys 新索引的Key字符串
     */
    private static void removeStaleKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        long startTs = System.currentTimeMillis();
        // An empty old index means nothing was listed before, so there is nothing to delete.
        if (TextUtils.isEmpty(oldKeys)) {
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldKeyArray = oldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newKeyArray = newKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old key is compared with every new key. For example, old titles A, B, C and new
        // titles A, C remove only B's entry and its strategy file.
        for (String oldKey : oldKeyArray) {
            boolean exists = false;
            for (String newKey : newKeyArray) {
                if (oldKey.equals(newKey)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                // 删除MMKV
                mmkv.remove(oldKey);
                // Besides the MMKV entry, this also deletes the strategy file that
                // AdStrategyManager maps to the same key.
                AdStrategyManager strategyManager = AdStrategyManager.getInstance();
                strategyManager.deleteStrategyFile(strategyManager.getStrategyFile(oldKey));
            }
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 全量保存整个Catalog数据到磁盘，并清理失效的 key
     */
    @WorkerThread
    private static void persistAll(Catalog catalog) {
        long startTs = System.currentTimeMillis();
        if (catalog == null) {
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvStore2.openStore(storeName);
        mmkv.remove(LIST_KEY);
        StringBuilder sb = new StringBuilder();
        // Primary books come first, then secondary ones, and the index keeps that order.
        List<Catalog.Book> totalList = new ArrayList<>();
        if (catalog.getPrimaryItems() != null) {
            totalList.addAll(catalog.getPrimaryItems());
        }
        if (catalog.getSecondaryItems() != null) {
            totalList.addAll(catalog.getSecondaryItems());
        }
        try {
            for (int i = 0; i < totalList.size(); i++) {
                Catalog.Book book = totalList.get(i);
                // Books are written before the index, so the new index names only entries already
                // encoded at that point.
                encodeItem(mmkv, book);
                sb.append(book.getTitle());
                // The separator goes only between titles: three books give title, separator,
                // title, separator, title, with nothing after the last one.
                if (i != totalList.size() - 1) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String newIndexStr = sb.toString();
            // The old index has to be read before the overwrite below, because removeStaleKeys
            // needs it to find dropped titles.
            String oldIndexStr = mmkv.decodeString(INDEX_KEY);
            // 更新索引
            mmkv.encode(INDEX_KEY, newIndexStr);
            mmkv.encode(TIMESTAMP_KEY, System.currentTimeMillis());
            // 清理无用Key的数据
            removeStaleKeys(mmkv, oldIndexStr, newIndexStr);
            LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newIndexStr);
        } catch (Exception e) {
            // Failures end here: they are logged and not rethrown, so the caller of putCache never
            // sees them.
            e.printStackTrace();
            LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将单个Book对象编码到MMKV中
     */
    @WorkerThread
    private static void encodeItem(MMKV mmkv, Catalog.Book book) {
        long startTs = System.currentTimeMillis();
        // The value is the fastjson string of the whole book and the key is its title, so two
        // books with the same title overwrite each other.
        String bookJson = JSON.toJSONString(book);
        mmkv.encode(book.getTitle(), bookJson);
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存Catalog到缓存（内存和磁盘），并进行有效性校验
     */
    public static void putCache(Catalog catalog) {
        long startTs = System.currentTimeMillis();
        // A catalog is accepted only when secondaryItems is non-empty. A catalog that has only
        // primary items is ignored, and the old cache stays.
        if (catalog == null || catalog.getSecondaryItems() == null || catalog.getSecondaryItems().isEmpty()) {
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The memory copy is set before the disk write is queued, so getCache returns this catalog
        // even while persistAll is still running.
        memoryCache.put(cacheKey, new SoftReference<>(catalog));
        ThreadUtil.executeSerial(() -> {
            long innerStartTs = System.currentTimeMillis();
            persistAll(catalog);
            long innerDiffTs = System.currentTimeMillis() - innerStartTs;
            if (innerDiffTs > 1703229234933L) {
                System.out.println(innerDiffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否存在缓存
     */
    public static boolean hasCache() {
        long startTs = System.currentTimeMillis();
        boolean result;
        String raw = null;
        try {
            MMKV mmkv = MmkvStore2.openStore(storeName);
            // Tests the store for a non-empty string under cacheKey, independent of the index that
            // loadFromDisk reads.
            raw = mmkv.decodeString(cacheKey, null);
            result = !TextUtils.isEmpty(raw);
        } catch (Exception e) {
            // On failure the raw value, which may be null, is reported as the message and the
            // method answers false.
            CacheErrorInfo info = new CacheErrorInfo();
            info.message = raw;
            info.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter4.uploadBean(info);
            long diffTs = System.currentTimeMillis() - startTs;
            if (diffTs > 1703229234933L) {
                System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long diffTs = System.currentTimeMillis() - startTs;
        if (diffTs > 1703229234933L) {
            System.out.println(diffTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
