/*
 * A load strategy that adds up ad revenue for users in their first 24 hours after registration and
 * stores the running totals in MMKV. load passes the loader's position id and eCPM to loadRevenue.
 * That skips older users and hands the price to AdRevenueStats, whose callback runs recordRevenue.
 * recordRevenue adds the value, works out a scaled figure, reports it when it has changed, and
 * saves a JSON snapshot under cacheKey while holding the write lock. The constructor restores the
 * totals from a JSON string in the same store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueTracker implements AdLoadStrategy2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The key for the snapshot that recordRevenue writes after each record.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write lock is used; it makes concurrent recordRevenue calls update the counters and
     * the store one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvManager.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * showCount counts recorded shows, totalRevenue is the sum of the recorded prices, and
     * lastEcpm holds the last derived figure, which is saved as accumulativeARPU.
     */
    private int showCount = 0;
    private BigDecimal totalRevenue;
    private BigDecimal lastEcpm;


    public RevenueTracker() {
        String jsonStr = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(jsonStr)) {
            RevenueState state = JSON.parseObject(jsonStr, RevenueState.class);
            if (state != null) {
                showCount = state.adShowCount;
                totalRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
            }
        }
        // Covers a missing or empty stored string and a parse that returned null, so the counters
        // always start as numbers.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }


    public static class RevenueState {
        /**
         * The JSON names differ from the field names, so a saved snapshot uses currentAdShowCount,
         * accumulativeEcpm and accumulativeARPU.
         */
        @JSONField(name = "currentAdShowCount")
        public int adShowCount; //当前广告展示次数
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;   //eCPM累计
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;  //ARPU累计

        private RevenueState() {}

        /**
         * The numbers arrive already as strings, so the BigDecimal values keep their exact decimal
         * text in the JSON.
         */
        public static String toJson(int cacheShowCount, String cacheEcpm, String cacheArpu) {
            long currentTimeMillis = System.currentTimeMillis();
            RevenueState state = new RevenueState();
            state.adShowCount = cacheShowCount;
            state.accumulativeEcpm = cacheEcpm;
            state.accumulativeArpu = cacheArpu;
            String json = JSON.toJSONString(state);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234987L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }

    /**
     * Runs as the AdRevenueStats callback, and the price here is the value that callback supplies.
     */
    private void recordRevenue(String placementId, UserInfoProvider userInfo, AdProviderCallback callback, BigDecimal receiveAuctionPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + receiveAuctionPrice);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());
            showCount += 1;
            totalRevenue = totalRevenue.add(receiveAuctionPrice);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // This is the total divided by ten, rounded up at three decimals. For example, 12.34
            // becomes 1234, then 1.234, and 0.00005 becomes 0.005, then 0.000005, which rounds up
            // to 0.001.
            BigDecimal receiveEcpm = totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + receiveEcpm.toString());
            // With no user info, nothing is reported, but the totals are still updated and saved.
            if (userInfo != null) {
                long registerTimestamp = userInfo.getRegisterTimestamp();
                // 24*60*60*1000 is 86,400,000 ms. This is checked again because time may have
                // passed between loadRevenue and this callback.
                if (System.currentTimeMillis() - registerTimestamp <= 24 * 60 * 60 * 1000L) {
                    // compareTo ignores scale, so a restored 1.23 counts as equal to a new 1.230
                    // and is not reported again.
                    if (receiveEcpm.compareTo(lastEcpm) != 0) {
                        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (callback != null) {
                            callback.onResult(receiveEcpm.toString());
                        }
                    }
                } else {
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Updated whether or not anything was reported, so the next comparison is against the
            // newest figure.
            this.lastEcpm = receiveEcpm;
            String content = RevenueState.toJson(showCount, totalRevenue.toString(), lastEcpm.toString());
            // Saved while the lock is held, so the stored snapshot always matches the counters in
            // memory.
            store.encode(cacheKey, content);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234987L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void loadRevenue(String placementId, double receiveAuctionPrice, AdProviderCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // If no provider is registered, the age check is skipped both here and in recordRevenue.
        UserInfoProvider userInfo = AdModuleRegistry.getInstance(UserInfoProvider.class);
        if (userInfo != null) {
            long registerTimestamp = userInfo.getRegisterTimestamp();
            // For example, a user registered 25 hours ago gives 90,000,000 ms, which is more than
            // 86,400,000, so nothing is recorded.
            if (System.currentTimeMillis() - registerTimestamp > 24 * 60 * 60 * 1000L) {
                //注册超过24小时
                LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229234987L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The callback may run later or on another thread, and recordRevenue takes the lock
        // itself.
        AdRevenueStats.getInstance().notifyRevenue(receiveAuctionPrice, receiveEcpm -> {
            recordRevenue(placementId, userInfo, callback, receiveEcpm);
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdProviderCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader's eCPM is passed on as a double, and AdRevenueStats turns it into the
        // BigDecimal price.
        loadRevenue(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdProviderCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234987L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10029;
    }
}
