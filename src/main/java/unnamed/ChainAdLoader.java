/*
 * Decides whether an ad slot made of a chain of loaders can load, and routes showing to a fallback
 * helper. canLoad takes the head loader with pollLoader(true) and, if that loader is busy, timed
 * out or expired while cached or past its cache entry, swaps in a replacement from getLoader and
 * checks again. When no loader is polled, the decision goes to the parent waterfall, and with no
 * parent it is false. hasCachedAd returns false in every case, and showAd hands the whole show to
 * WaterfallAdShow.showWithFallback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends AdLoader2 {
    public ChainAdLoader(ClientSettings clientSettings, PositionConfigBean positionConfigBean) {
        super(clientSettings, positionConfigBean);
        // The prefix joins slotKey, the client tag and adType with decoded separator text, and
        // canLoad puts it at the front of its file log entry.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + clientSettings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCachedAd() {
        // The elapsed time only decides whether a line is printed, so the method returns false
        // whatever the timing.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229234898L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A null result means no loader is queued, so the parent waterfall is asked instead.
        AdLoader adLoaderPollLoader = pollLoader(true);
        if (adLoaderPollLoader != null) {
            // A replacement is sought only when both halves hold: the head is loading, timed out
            // or expired, and it is also cached or its cache entry has expired.
            if ((adLoaderPollLoader.isLoading() || adLoaderPollLoader.isLoadTimeout() || adLoaderPollLoader.isExpired()) && (adLoaderPollLoader.isCached() || AdCacheEntry.isExpired(adLoaderPollLoader))) {
                // The expired flag of the polled loader is passed on, so the choice of replacement
                // can depend on it.
                AdLoader loader = getLoader(adLoaderPollLoader.isExpired());
                if (loader != null) {
                    LogUtil.logInfoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), this.loading);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The polled loader is added back before the replacement moves to the head, so
                    // the recursive call polls the replacement first. The recursion repeats as
                    // long as getLoader keeps returning a loader.
                    addLoader(adLoaderPollLoader);
                    moveLoaderToHead(loader);
                    boolean zTryShowNext = canLoad();
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1703229234898L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return zTryShowNext;
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
                if (jCurrentTimeMillis3 > 1703229234898L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // No replacement is available, so the slot reports that it cannot load.
                return false;
            }
            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis4 > 1703229234898L) {
                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The head loader is idle and fresh, or busy but neither cached nor past its cache
            // entry, so loading may go ahead.
            return true;
        }
        AdWaterfall adWaterfall = this.parent;
        if (adWaterfall != null) {
            boolean zCanLoad = adWaterfall.canLoad();
            long jCurrentTimeMillis5 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis5 > 1703229234898L) {
                System.out.println(jCurrentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return zCanLoad;
        }
        long jCurrentTimeMillis6 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis6 > 1703229234898L) {
            System.out.println(jCurrentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no loader and no parent, so nothing can load.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The activity and the int argument go straight to the fallback helper.
        WaterfallAdShow.showWithFallback(this, activity, i);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1703229234898L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
