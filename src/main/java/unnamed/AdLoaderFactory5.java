/*
 * Builds an AdPositionLoader2 for one config item, or returns null. A loader is made only when the
 * config item is non-null, its ad type is 1 and the strategy's placement id equals a fixed decoded
 * string. Every other case returns null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createLoader(Context context,
                                        AdLoaderBase2 mViewStrategy,
                                        PositionConfigBean.PositionConfigItem configItem,
                                        AdListener mListener, ViewState container, String layoutId) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null strategy yields the empty placement id instead of a null pointer.
        String placementId = mViewStrategy != null ? mViewStrategy.getPlacementId() : "";
        if (configItem != null) {
            int adType = configItem.getAdType();
            if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (adType == 1) {
                    adLoader = new AdPositionLoader2(context, mViewStrategy, configItem, mListener, container, layoutId);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1703229234984L){
            System.out.println(endTime - startTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
