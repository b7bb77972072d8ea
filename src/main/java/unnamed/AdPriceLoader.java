/*
 * Reports an ad's eCPM price as a string through the ad-loading strategy interface. Only load does
 * real work. For a non-null loader whose provider type is 5, it hands the loader's price to the
 * shared AdRevenueStats instance together with a lambda. That lambda logs the ad name and the
 * resulting BigDecimal, then passes the value on to the caller's callback. init does nothing with
 * its callback, and getPriority reports a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 通过广告加载器获取广告的 eCPM 价格并回调。
 */
public class AdPriceLoader implements AdLoadStrategy2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取广告的 eCPM 价格信息。
     *
     * @param adLoader 广告加载器，为 null 时不处理
     * @param callback 回传价格字符串 (String)
     */
    @Override
    public void load(AdLoader adLoader, final AdProviderCallback callback) {
        long start = System.currentTimeMillis();
        if (adLoader == null) {
            long end = System.currentTimeMillis();
            if ((end-start)>1703229234989L) {
                System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 仅处理类型为 5 的广告
        if (adLoader.getProviderType() == 5) {
            final String adName = adLoader.getAdName();
            // The caller's callback fires only if notifyRevenue invokes this lambda. A null
            // loader, or any provider type other than 5, returns from load with no callback at
            // all.
            AdRevenueStats.getInstance().notifyRevenue(adLoader.getPrice(), bigDecimal -> {
                long start1 = System.currentTimeMillis();
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
                LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // 将 BigDecimal 类型的价格转换为 String 回调
                callback.onResult(bigDecimal.toString());
                long end1 = System.currentTimeMillis();
                if ((end1-start1)>1703229234989L) {
                    System.out.println((end1-start1)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234989L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdProviderCallback adProviderCallback) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234989L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if ((end-start)>1703229234989L) {
            System.out.println((end-start)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }
}
