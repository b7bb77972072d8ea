/*
 * Picks the ad loader implementation for one placement. It takes the placement id from the network
 * object and the ad type from the position config. Only when that id matches one fixed value does
 * it map the type to one of nine loader classes, each built from the same six arguments. Every
 * other case, such as another network, a missing config or an unmapped type, returns null, so
 * callers must be ready for a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFactory {
    /**
     * The result is null unless both the placement-id check and the ad-type switch pick a loader.
     * The new loader receives the same context, network, config, listener, container and tag that
     * were passed in.
     */
    public static AdLoader createAdLoader(Context context, AdLoaderBase2 adNetwork,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener adListener,
                                          ViewState adContainer,
                                          String tag) {
        long _star = System.currentTimeMillis();
        AdLoader adLoader = null;
        String placementId = null;
        // A null network is given an empty placement id, so the equals call below always has a
        // non-null receiver and a null network cannot throw.
        if (adNetwork != null){
            placementId = adNetwork.getPlacementId();
        } else {
            placementId = "";
        }
        // A missing position config becomes type -1, which falls to the default branch and leaves
        // the loader null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only placements of this network get a loader
        if (placementId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Types 6 and 8, and any value above 11 or below 1, match no case, so the method
                // returns null for them.
                switch (adType) {
                    case 1:
                        adLoader = new KsNativeAdLoader(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 2:
                        adLoader = new RewardVideoAdImpl(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 3:
                        adLoader = new KsInterstitialAdapter(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 4:
                        adLoader = new KsFullScreenVideoAdapter(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 5:
                        adLoader = new InteractionAdLoader(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 7:
                        adLoader = new FullScreenVideoAdapter2(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 9:
                        adLoader = new KsFeedAdLoader(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 10:
                        adLoader = new KsDrawAdAdapter(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    case 11:
                        adLoader = new SplashAdLoader(context, adNetwork, positionConfigItem, adListener, adContainer, tag);
                        break;
                    default:
                        break;
                }
        }


        // adLoader still holds the null it started with whenever no case assigned it.
        long _end = System.currentTimeMillis() - _star;if(_end > 1703229235435L) {System.out.println(_end + StringDecoder.decode(new byte[]{}, new byte[]{}));}return adLoader;

    }
}
