/*
 * Picks an AdHandler for a loaded ad by its loader's kind and lets that handler file the loader
 * into a store keyed by text from the shared AdLoadManager. Each handler runs the same steps in
 * order: read a key from the manager, log the loader's name and source type with the key under its
 * slot id, fetch a store from AdLoaderCache2, stamp the record with the store's description of the
 * key, send an event, register the loader under the key and stamp the record again. The handlers
 * differ only in which manager getter gives the key and which store and method take the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdHandlerFactory {

    /**
     * Checks banner, then native, then video, so a loader that answers true to more than one check
     * gets the first match, and one that answers false to all three gets FallbackAdHandler rather
     * than null. The manager and position pass through unchanged, so every handler made here
     * shares the caller's AdLoadManager.
     */
    public static AdHandler createHandler(@NonNull AdLoader adLoader, AdLoadManager adLoadManager, String adPosition) {
        long __startTime = System.currentTimeMillis();
        AdHandler result;
        if (adLoader.isBanner()) {
            result = new BannerAdHandler(adLoadManager, adPosition);
        } else if (adLoader.isNative()) {
            result = new NativeAdHandler(adLoadManager, adPosition);
        } else if (adLoader.isVideo()) {
            result = new VideoAdHandler(adLoadManager, adPosition);
        } else {
            result = new FallbackAdHandler(adLoadManager, adPosition);
        }
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1703229234943L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keys banner loaders by the manager's sequence text and files them with addLoader in the
     * store from AdLoaderCache2.defaultRanker.
     */
    public final static class BannerAdHandler implements AdHandler {

        private final String slotId;
        private final AdLoadManager source;

        public BannerAdHandler(AdLoadManager source, String adPosition) {
            this.slotId = adPosition;
            this.source = source;
        }

        @Override
        public void handle(ItemRecord itemRecord, AdLoader adLoader) {
            long __startTime = System.currentTimeMillis();
            // The key is read once per call, so the log line, the event and the stored entry all
            // use the same value.
            String refreshKey = source.getSequenceText();
            LogUtil.logInfo(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshKey);
            AdLoaderStore2 adLoaderStore2 = AdLoaderCache2.defaultRanker();
            // Stamping before the event means the record passed to EventReporter4 carries the
            // key's description from before this loader was added; the stamp after addLoader
            // replaces it with the description as it stands after the add.
            itemRecord.setRefreshKey(adLoaderStore2.describeKey(refreshKey));
            EventReporter4.sendEvent(itemRecord, refreshKey, 3, adLoader.getSourceType());
            adLoaderStore2.addLoader(refreshKey, adLoader);
            itemRecord.setRefreshKey(adLoaderStore2.describeKey(refreshKey));
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229234943L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys by the manager's ad position and files the loader in the AdStatTracker from
     * defaultSelector; used for any loader that is not banner, native or video.
     */
    public final static class FallbackAdHandler implements AdHandler {

        private final AdLoadManager source;
        private final String slotId;

        public FallbackAdHandler(AdLoadManager source, String adPosition) {
            this.source = source;
            this.slotId = adPosition;
        }

        @Override
        public void handle(ItemRecord itemRecord, AdLoader adLoader) {
            long __startTime = System.currentTimeMillis();
            String refreshKey = source.getAdPosition();
            LogUtil.logInfo(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshKey);
            AdStatTracker defaultStatsService = AdLoaderCache2.defaultSelector();
            itemRecord.setRefreshKey(defaultStatsService.describeKey(refreshKey));
            EventReporter4.sendEvent(itemRecord, refreshKey, 3, adLoader.getSourceType());
            defaultStatsService.addLoader(refreshKey, adLoader);
            itemRecord.setRefreshKey(defaultStatsService.describeKey(refreshKey));
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229234943L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys native loaders by the manager's load count text and stores them with cacheLoader on the
     * registry from defaultPolicy.
     */
    public final static class NativeAdHandler implements AdHandler {

        private final String slotId;

        private final AdLoadManager source;

        public NativeAdHandler(AdLoadManager source, String adPosition) {
            this.source = source;
            this.slotId = adPosition;
        }

        @Override
        public void handle(ItemRecord itemRecord, AdLoader adLoader) {
            long __startTime = System.currentTimeMillis();
            String refreshKey = source.getLoadCountText();
            LogUtil.logInfo(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshKey);
            AdLoaderRegistry2 adLoaderRegistry2 = AdLoaderCache2.defaultPolicy();
            itemRecord.setRefreshKey(adLoaderRegistry2.describeKey(refreshKey));
            EventReporter4.sendEvent(itemRecord, refreshKey, 3, adLoader.getSourceType());
            adLoaderRegistry2.cacheLoader(refreshKey, adLoader);
            itemRecord.setRefreshKey(adLoaderRegistry2.describeKey(refreshKey));
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229234943L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Uses the same sequence-text key as the banner handler, but the loader goes through
     * defaultStrategy and putLoader instead.
     */
    public final static class VideoAdHandler implements AdHandler {

        private final String slotId;
        private final AdLoadManager source;

        public VideoAdHandler(AdLoadManager source, String adPosition) {
            this.slotId = adPosition;
            this.source = source;
        }

        @Override
        public void handle(ItemRecord itemRecord, AdLoader adLoader) {
            long __startTime = System.currentTimeMillis();
            String refreshKey = source.getSequenceText();
            LogUtil.logInfo(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshKey);
            AdLoaderStore adLoaderStore = AdLoaderCache2.defaultStrategy();
            itemRecord.setRefreshKey(adLoaderStore.describeKey(refreshKey));
            EventReporter4.sendEvent(itemRecord, refreshKey, 3, adLoader.getSourceType());
            adLoaderStore.putLoader(refreshKey, adLoader);
            itemRecord.setRefreshKey(adLoaderStore.describeKey(refreshKey));
            long __duration = System.currentTimeMillis() - __startTime;
            if (__duration > 1703229234942L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
