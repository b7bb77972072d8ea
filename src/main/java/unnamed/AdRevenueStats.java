/*
 * Keeps a per-day running total of ad revenue and a derived ECPM figure in one shared instance,
 * persisting them to an MMKV store so they survive restarts. The constructor restores the last
 * saved JSON snapshot. load passes an ad loader's ECPM through trackRevenue and notifyRevenue into
 * recordRevenue. recordRevenue resets the counters when the saved date is not today, adds the
 * revenue, recomputes the ECPM, may report it to the caller's callback and writes a fresh
 * snapshot. After construction, every change to the counters happens inside recordRevenue under
 * the write lock.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告收益统计
 */
public class AdRevenueStats implements AdLoadStrategy2 {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns the single instance created by InstanceHolder; the timing lines around the lookup do
     * not affect the result.
     */
    public static AdRevenueStats getInstance() {
        long startTime = System.currentTimeMillis();
        AdRevenueStats result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 是否为今天
     *
     * @param time 日期字符串
     * @return true 是
     */
    private boolean isDateToday(String time) {
        long startTime = System.currentTimeMillis();

        // Null or empty input counts as not today, so with no saved date the first recordRevenue
        // call resets the counters.
        if (TextUtils.isEmpty(time)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234985L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Compares against today's date rendered by the same formatter used when saving lastDate,
        // so both strings share one pattern.
        boolean result = time.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * recordRevenue holds the write lock for its whole update, including the snapshot write.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat keeps internal state and is not thread-safe; here it is reached through the
     * write-locked recordRevenue path.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Created as an instance field initializer, so it is already open when the constructor body
     * reads the saved snapshot.
     */
    private final MMKV storage = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 首次调用时记录当天日期并返回 true，之后仅在记录的日期为今天时返回 true
     *
     * @return 记录的日期是否为今天
     */
    private boolean isFirstAdToday() {
        long startTime = System.currentTimeMillis();
        // The lastDateKey entry is written only while it is empty, so each later call compares
        // today with that first saved date, not with the most recent one.
        String lastDate = storage.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234985L) {
                System.out
                    .println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Number of revenue records counted since the last daily reset.
     */
    private int showCount = 0;

    /**
     * Sum of all revenue values recorded today; never null after construction.
     */
    private BigDecimal totalRevenue;
    /**
     * ECPM from the previous record, used to skip callbacks when the new value is unchanged.
     */
    private BigDecimal lastEcpm;
    /**
     * Date of the last record in dateFormat's pattern; null until a snapshot or a record supplies
     * it.
     */
    private String lastDate;

    /**
     * 记录一次广告收益，更新累计数据并在需要时回调 ECPM
     */
    private void recordRevenue(String adId, AdProviderCallback callback, BigDecimal revenue) {
        long startTime = System.currentTimeMillis();
        // The lock is taken before the try, so the finally block only unlocks a lock this thread
        // actually holds.
        lock.writeLock().lock();

        try {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + revenue);

            // 上次记录的日期不是今天时，重置统计数据
            if (!isDateToday(lastDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount++;
            // Example: a total of 1.2 plus revenue 0.0345 gives 1.2345, and the ECPM step below
            // turns that into 0.12345, rounded up at three decimals to 0.124.
            totalRevenue = totalRevenue.add(revenue);

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + totalRevenue.toString());

            // 累计收益 * 100 / 1000，保留三位小数并向上取整
            BigDecimal ecpm = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm.toString());

            // 排除与上次相同的 ecpm 回调
            if (isFirstAdToday()) {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Two values of different scale, such as 0.10 and 0.100, compare as equal here and
                // trigger no callback.
                if (ecpm.compareTo(lastEcpm) != 0) { // 不等才进行回调、只用比较值
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A null callback still lets the statistics update and persist.
                    if (callback != null) {
                        callback.onResult(ecpm.toString());
                    }
                }
            } else {
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // lastEcpm and lastDate update whether or not the callback fired, so the next
            // comparison is against this record's ECPM.
            lastEcpm = ecpm;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Total revenue goes into accumulativeEcpm, the last ECPM into accumulativeArpu and
            // the date into cacheDayArpu; the constructor reads them back in the same mapping.
            String statsStr = RevenueSnapshot.toJson(showCount, totalRevenue.toString(), lastEcpm.toString(), lastDate);
            storage.putString(statsKey, statsStr);
        } finally {
            // Unlocking in finally releases the lock even if logging, formatting or storage
            // throws.
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234985L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * revenue 收益
     */
    private void trackRevenue(String adId, double value, AdProviderCallback callback) {
        long startTime = System.currentTimeMillis();
        // notifyRevenue calls the lambda synchronously, so recordRevenue has finished before
        // trackRevenue returns.
        notifyRevenue(value, revenue -> {
            recordRevenue(adId, callback, revenue);
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdProviderCallback callback) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted or persisted and the callback is not
        // called.
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234985L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader's ECPM value is what gets added to today's revenue total.
        trackRevenue(adLoader.getAdId(), adLoader.getEcpm(), callback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdProviderCallback callback) {
        // Does no work besides the timing check; the callback is not used.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface RevenueCallback {
        void onRevenue(BigDecimal revenue);
    }

    /**
     * 广告收益
     */
    public void notifyRevenue(double value, RevenueCallback revenueCallback) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes
        // exactly 0.1 rather than its binary expansion.
        revenueCallback.onRevenue(BigDecimal.valueOf(value));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    /*
     * 获取最新的ECPM
     */
    public BigDecimal getLastEcpm() {
        long startTime = System.currentTimeMillis();
        // Returns the ECPM from the most recent recordRevenue call, or the restored value (zero if
        // none) before any call.
        BigDecimal result = lastEcpm;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1703229234985L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialized, on first access such
     * as getInstance, and class initialization runs once even across threads.
     */
    public static class InstanceHolder {
        private static final AdRevenueStats INSTANCE = new AdRevenueStats();

        private InstanceHolder() {
            // 私有构造函数，防止外部实例化
        }

        public static AdRevenueStats getInstance() {
            long startTime = System.currentTimeMillis();
            AdRevenueStats result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234984L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // 私有构造函数，防止外部实例化
    private AdRevenueStats() {
        // Field initializers, including storage and dateFormat, have already run at this point, so
        // the store can be read here.
        String stats = storage.getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        if (!TextUtils.isEmpty(stats)) {
            // The saved strings must be numeric, because the BigDecimal constructors below throw
            // on anything else.
            RevenueSnapshot statsBean = JSON.parseObject(stats, RevenueSnapshot.class);
            if (statsBean != null) {
                //初始化缓存逻辑
                showCount = statsBean.adShowCount;
                totalRevenue = new BigDecimal(statsBean.accumulativeEcpm);
                lastEcpm = new BigDecimal(statsBean.accumulativeArpu);
                lastDate = statsBean.cacheDayArpu;
            }
        }
        // Without a usable snapshot both amounts start at zero, so recordRevenue can call add and
        // compareTo on them.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * The JSONField names set the keys in the stored string, independent of the Java field names.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueSnapshot() {
        }

        /**
         * Fills a new snapshot and serializes it at once; the returned string is what
         * recordRevenue stores.
         */
        public static String toJson(int showCount, String totalRevenue, String lastEcpm, String lastDate) {
            long startTime = System.currentTimeMillis();
            RevenueSnapshot adStatsBean = new RevenueSnapshot();
            adStatsBean.adShowCount = showCount;
            adStatsBean.accumulativeEcpm = totalRevenue;
            adStatsBean.accumulativeArpu = lastEcpm;
            adStatsBean.cacheDayArpu = lastDate;
            String json = JSON.toJSONString(adStatsBean);

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1703229234984L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
