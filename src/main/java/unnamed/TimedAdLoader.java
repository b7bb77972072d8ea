/*
 * An ad chain step built on AbstractAdChain. The constructor assembles logPrefix from decoded
 * segments, the inherited slotKey and adType, the client tag, and a segment chosen by AdConfig10
 * mode flags. tryLoad and canLoad always return false, and showAd does nothing beyond a timing
 * check. appendLoader filters out invalid loaders before delegating. onLoaderReady registers the
 * loader under adSourceName, and re-registers it at the head when observable is set, before
 * handing off to the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdLoader extends AbstractAdChain {
    public TimedAdLoader(ClientSettings client) {
        super(client);

        // Default leading segment of the prefix; only the exclusive-price branch replaces it.
        String prefix = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String adConfig;
        // The flags are tested in a fixed order and the first true one wins: preset tag, inclusive
        // price, alternate tag, then exclusive price. If none is set, an empty segment is used.
        if (AdConfig10.isPresetTagMode()) {
            adConfig = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isInclusivePriceMode()) {
            adConfig = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isAlternateTagMode()) {
            adConfig = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfig10.isExclusivePriceMode()) {
            adConfig = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // this mode also replaces the leading part of the prefix
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            adConfig = "";
        }

        // slotKey and adType are inherited fields read after super(client) has returned. logPrefix
        // is built once here and reused by every log call in this class.
        this.logPrefix = prefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + slotKey +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + client.getTag() +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adConfig + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public boolean tryLoad(AdLoader loader) {
        // Elapsed is taken from two back-to-back clock reads and printed only when it exceeds the
        // fixed threshold; the same pattern recurs in each method.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always false, whatever loader is passed.
        return false;
    }

    @Override
    public void appendLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader whose isValid() returns false is logged with logPrefix and returned early, so
        // it never reaches super.appendLoader.
        if (!loader.isValid()) {
            LogUtil.logInfo(logTag, logPrefix + loader + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229234903L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        super.appendLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always false, regardless of chain state.
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234903L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}), loading);
        // With no observable, the loader is simply stored. Otherwise a note goes to logBuffer,
        // logAndRemove(loader, false) drops the existing entry, the loader is stored again, and
        // moveLoaderToHead is called on it.
        if (observable == null) {
            putLoader(adSourceName, loader);
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            logAndRemove(loader, false);
            putLoader(adSourceName, loader);
            moveLoaderToHead(loader);
        }
        // Runs after registration, so the superclass handles the loader only once it is stored
        // under adSourceName.
        super.onLoaderReady(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
