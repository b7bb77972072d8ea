/*
 * Decides whether an ad slot's loader chain is ready to load, and hands display to a waterfall
 * helper. canLoad looks at the loader at the head of the chain. It swaps a stale head for a
 * replacement and checks again, and with no head it defers to a parent loader. The constructor
 * builds a log prefix from the slot key, the settings tag and the ad type, and canLoad uses it in
 * its log line.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask extends AdLoader2 {

    public AdLoadTask(ClientSettings settings, PositionConfigBean config) {
        super(settings, config);
        // The prefix is built once, after the superclass constructor has run, so slotKey and
        // adType already hold their values when they are joined in.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean hasCachedAd() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229234897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false whatever loaders the chain holds, so a caller using this check sees no
        // cached ad from this class.
        return false;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // A null head means this chain has no loader to judge, so the decision passes to the
        // parent if there is one.
        AdLoader headLoader = pollLoader(true);
        if (headLoader != null) {
            // A head is replaced only when it failed, timed out or came from cache, and it has
            // also been shown or has expired. For example, a head that failed but was never shown
            // and is not expired skips this block, and canLoad returns true.
            if ((headLoader.isLoadFailed() || headLoader.isLoadTimeout() || headLoader.isFromCache()) && (headLoader.isShown() || AdCacheEntry.isExpired(headLoader))) {
                // The head's from-cache flag is passed to getLoader to pick the replacement.
                AdLoader loader = getLoader(headLoader.isFromCache());
                if (loader != null) {
                    LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId(), loading);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stale head goes to logAndRemove before the replacement is moved to the
                    // head, so the recursive call judges the replacement as the new head.
                    logAndRemove(headLoader, false);
                    moveLoaderToHead(loader);
                    // Running the check again lets a replacement that is itself stale be swapped
                    // in turn, and the answer comes from whichever head is finally accepted.
                    boolean canLoad = canLoad();
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1703229234897L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return canLoad;
                }
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1703229234897L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A stale head with no replacement refuses loading here, and the parent is not
                // asked.
                return false;
            }
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229234897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (parent != null) {
            // With no head, the parent chain decides; with no parent either, the last branch
            // returns false.
            boolean canLoad = parent.canLoad();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229234897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canLoad;
        } else {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1703229234897L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        // Display is delegated entirely, passing this loader, the activity and the index
        // unchanged.
        WaterfallAdShow.showWithFallback(this, activity, i);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1703229234897L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
