/*
 * Builds an ad loader for one placement, but only when the proxy's placement id matches a fixed
 * decoded value case-insensitively; any other id is logged as an error and yields null. Null
 * inputs are tolerated: a missing proxy gives an empty placement id and a missing config item
 * gives ad type -1, and both values only feed log text under a tag built around stormAdPosId.
 * Construction itself is delegated to AdLoaderFactory3.createAdLoader with the same arguments. The
 * result is logged by class name, or with a warning naming the ad type when it is null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactoryImpl implements AdLoaderFactory7 {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AdLoaderBase2 adLoaderProxy, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState targetViewState, String stormAdPosId) {
        long time = System.currentTimeMillis();
        // Defaulting to a non-null string lets the equalsIgnoreCase call below run without a null
        // check.
        String positionTag = adLoaderProxy != null ? adLoaderProxy.getPlacementId() : "";
        // -1 marks a missing config item; it is used only in log messages, never to choose a
        // loader.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + stormAdPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // Placement gate: a mismatch returns null before any loader is created, so callers must
        // handle null here as well as from the delegate.
        if (!positionTag.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtil.logError(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - time;
            if (x > 1703229235458L) {
                System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 创建广告加载器
        AdLoader adLoader = AdLoaderFactory3.createAdLoader(context, adLoaderProxy, positionConfigItem, adListener, targetViewState, stormAdPosId);
        // A null loader from the delegate is not an error here; it is only logged and returned
        // as-is.
        if (adLoader != null) {
            LogUtil.logInfo(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            LogUtil.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long x = System.currentTimeMillis() - time;
        if (x > 1703229235458L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
