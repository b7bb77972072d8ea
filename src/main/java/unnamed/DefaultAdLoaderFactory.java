/*
 * Builds an ad loader for one placement. It logs the placement id and ad type, then rejects every
 * placement id except the single decoded one it accepts, returning null for the rest. Otherwise it
 * hands all arguments unchanged to AdLoaderFactory2.createLoader and logs either the loader class
 * that came back or a warning when none did.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory7 {
    @Override
    public AdLoader createLoader(Context context, AdLoaderBase2 config, PositionConfigBean.PositionConfigItem adConfig, AdListener listener, ViewState viewStubWrapper, String tag) {
        long start = java.lang.System.currentTimeMillis();
        // A null config or adConfig is tolerated, falling back to an empty id and type -1 so the
        // log lines still print. Only the id comparison below decides whether a loader gets built.
        String placementId = config != null ? config.getPlacementId() : "";
        int adType = adConfig != null ? adConfig.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The comparison ignores case, so "ABC" and "abc" are treated alike. A rejected id returns
        // null without the delegate factory ever being called.
        if (!placementId.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = java.lang.System.currentTimeMillis() - start;
            if (elapsed > 1703229235198L) {
                java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader loader = AdLoaderFactory2.createLoader(context, config, adConfig, listener, viewStubWrapper, tag);
        // A null result from the delegate goes back to the caller unchanged and is only logged as
        // a warning together with the ad type.
        if (loader != null) {
            LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = java.lang.System.currentTimeMillis() - start;
        if (elapsed > 1703229235198L) {
            java.lang.System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
