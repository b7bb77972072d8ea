/*
 * Singleton that turns each show report into one info log line under a fixed tag and keeps no
 * state between calls.
 */
package unnamed;

/**
 * 展示上报：一次展示的来源、加载器、样式与广告位，写入日志。
 */
public final class ShowReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final ShowReporter INSTANCE = new ShowReporter();

    private ShowReporter() {
    }

    public static ShowReporter getInstance() {
        return INSTANCE;
    }

    public void report(boolean shown, String providerName, String loaderId, String adStyle, String adId, String cacheKey,
                       String platformName, String sourceType, boolean fromCache, long time) {
        // The fields are joined by single spaces in parameter order, and nulls print as "null", so
        // a reader has to split the line by position.
        LogUtil.logInfo(TAG, shown + " " + providerName + " " + loaderId + " " + adStyle + " " + adId + " " + cacheKey
                + " " + platformName + " " + sourceType + " " + fromCache + " " + time);
    }
}
