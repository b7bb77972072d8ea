package unnamed;
import android.content.Context;
import android.os.SystemClock;

public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final int FLAG_ENABLED = 1 << 0;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;
    private static final int CACHE_CAPACITY_32 = 1 << 5;
    private static final int BATCH_SIZE_16 = 1 << 4;
    private static final int FLAG_256 = 1 << 8;
    private static final int FLAG_2048 = 1 << 11;
    private String vAdPosId;
    private LoadDelegate loadDelegate;
    public String requestId;
    private long requestTime;
    private String positionId;
    private Context context;


    public static class LoadFailureListener implements PositionConfigListener {
        private final AdLoadManager owner;
        private final String adPosId;

        public LoadFailureListener(AdLoadManager owner, String adPosId) {
            this.owner = owner;
            this.adPosId = adPosId;
        }

        @Override
        public void onLog(int loadCount, String sourceId) {
            long start = System.currentTimeMillis();

            if (owner == null || owner.isLocked()) {
                long end = System.currentTimeMillis();
                long duration = end - start;
                // Report callbacks that took longer than the threshold
                if (duration > 1703229234971L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadManager.getCallback(owner) != null) {
                AdLoadManager.getCallback(owner).onLog(loadCount, sourceId);
            }

            AdSlotState cacheEntry = owner.getCacheEntry(adPosId);
            long requestTime = cacheEntry.getDuration();

            if (loadCount == -2) {
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount + " " + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logError(null, AdLoadManager.getPositionId(owner) +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loadCount + " " + sourceId);
            }

            long duration = SystemClock.uptimeMillis() - requestTime;
            LogUtil.logInfo(null,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            AdLoadManager.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

            ItemRecord record = new ItemRecord();
            record.setIndexLimit(owner.hashCode());
            record.setAdPosId(adPosId);
            record.setPositionId(AdLoadManager.getPositionId(owner));
            record.setStartTime(requestTime);

            if (owner.isBlocked()) {
                record.setEndTime(AdLoadManager.getRequestTime(owner));
            } else {
                record.setEndTime(SystemClock.uptimeMillis());
            }

            if (owner.isLoadAllowed()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBlocked()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag256Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRequestInProgress()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag2048Set()) {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setSessionKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            record.setLoadCount(loadCount);
            record.setSourceId(sourceId);
            record.setStateBits(owner.getStateBits());

            if (AdLoadManager.getAdConfig(owner) != null) {
                record.setPayload(AdLoadManager.getAdConfig(owner).getExtras());
            }

            EventReporter4.uploadFullEvent(record);
            EventReporter5.getInstance(AdLoadManager.getContext(owner)).reportStep(
                    3,
                    AdLoadManager.getPositionId(owner),
                    "",
                    "",
                    sourceId
            );
            ThreadUtil.runOnMainThread(() -> owner.notifyFailed(sourceId));

            long end = System.currentTimeMillis();
            long duration2 = end - start;
            if (duration2 > 1703229234971L) {
                System.out.println(duration2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;

        }
    }
}
