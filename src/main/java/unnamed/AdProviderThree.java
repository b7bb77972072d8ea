/*
 * Implements an ad-load strategy that, for loaders of ad type 4 or 6, passes the loader's price to
 * the shared AdRevenueStats instance and forwards the string form of the value it hands back to
 * the caller's callback. Every method, and the listener inside load, measures its own elapsed
 * milliseconds and prints them only when they exceed a fixed constant. The strategy reports a
 * constant priority of 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdProviderThree implements AdLoadStrategy2 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void load(AdLoader adLoader, AdProviderCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader returns at once, so the callback is never invoked on this path.
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703229234990L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final int adType = adLoader.getAdType();
        // Only types 4 and 6 reach the revenue call; any other type falls to default and the
        // callback is never invoked, so a caller must not wait on it for those types.
        switch (adType) {
            case 6:
            case 4:
                AdRevenueStats.getInstance()
                        .notifyRevenue(adLoader.getPrice(), tinkoffDecimalDataCardsRoundCornerLayout -> {
                            long lambdaStartMillis = System.currentTimeMillis();
                            String adUnitId = adLoader.getAdUnitId();
                            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                            LogUtil.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + tinkoffDecimalDataCardsRoundCornerLayout.toString());
                            // The callback gets toString() of the delivered object, not the object
                            // itself.
                            callback.onResult(tinkoffDecimalDataCardsRoundCornerLayout.toString());
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStartMillis;
                            if (lambdaElapsed > 1703229234990L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                break;
            default:
                break;

        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703229234990L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(AdProviderCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229234990L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703229234990L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, independent of the loader and of any init call.
        return 7;
    }
}
