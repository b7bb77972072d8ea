/*
 * Wraps an ad source as an AdLoader for one configured position. The constructor takes the
 * source's placement id and the item's platform, and uses an empty id and a DefaultFeatureSwitch
 * when the source is null, so later calls never see a null adSource. loadAd logs the position,
 * source id and platform, then hands off to the inherited startLoad. getAdSource returns the
 * stored source, getAdSourceType always reports ERROR, and showAd only times itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PositionAdLoader2 extends AdLoader {

    /**
     * Never null after construction, because a DefaultFeatureSwitch replaces a missing source.
     */
    public AdLoaderBase2 adSource;

    /**
     * Set to an empty string rather than null when no source is given, so the loadAd log prints it
     * as blank.
     */
    public String adSourceId;

    public String adPlatform;

    public PositionAdLoader2(Context context,
                             AdLoaderBase2 loaderSource, PositionConfigBean.PositionConfigItem item,
                             AdListener listener, ViewState viewState, String sourceKey) {
        super(context, loaderSource, item, listener, viewState, sourceKey);
        // item is dereferenced below without a check, so only loaderSource may be null here.
        if (loaderSource != null) {
            adSourceId = loaderSource.getPlacementId();
        } else {
            adSourceId = "";
        }
        adPlatform = item.getAdPlatform();

        if (loaderSource != null) {
            adSource = loaderSource;
        } else {
            adSource = new DefaultFeatureSwitch();
        }
    }


    @Override
    public AdLoaderBase2 getAdSource() {
        long startTime = System.currentTimeMillis();
        AdLoaderBase2 source = this.adSource;
        // Elapsed-time check; only prints if the call took implausibly long
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(null,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId);
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Runs after both log lines, so the ids are already logged even if startLoad throws.
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed value, whatever adSource holds.
        AdSourceType type = AdSourceType.ERROR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        // The activity is unused, and nothing is shown.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229234918L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
