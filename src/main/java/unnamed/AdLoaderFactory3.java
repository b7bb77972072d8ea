/*
 * Builds the AdLoader for a position's configured ad type. It reads the placement id from the
 * repository and the numeric ad type from the config item. Only when the placement id equals one
 * decoded string does a switch pick a concrete loader class, passing it all six arguments
 * unchanged. Any other placement id, and any ad type outside 2 to 15, returns null, so callers
 * must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context,
                                          AdLoaderBase2 adRepository,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          AdListener adListener,
                                          ViewState container,
                                          String adSceneKey) {
        long t0 = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null repository becomes an empty placement id, so the equals call below never runs on
        // null.
        String adUnitId = adRepository != null ? adRepository.getPlacementId() : "";

        // A missing config item gives -1, which no case below handles, so a null config item
        // always leads to a null result.
        int adType = positionConfigItem == null ? -1 : positionConfigItem.getAdType();

        // Loaders are only created for the one supported placement source
        if (adUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Each ad type from 2 to 15 maps to exactly one loader class, and every case uses
                // the same argument order. A type without a case leaves adLoader null, for example
                // type 1 or 16.
                switch (adType) {

                    case 15:
                        adLoader = new AdLoaderType15(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;
                    case 14:
                        adLoader = new FullScreenVideoAdLoader(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;
                    case 13:
                        adLoader = new BaiduFeedAd(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 12:
                        adLoader = new BaiduFeedAd2(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 11:
                        adLoader = new RewardVideoLoader2(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 10:
                        adLoader = new BaiduInterstitialAdapter(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 9:
                        adLoader = new BaiduExpressAdLoader(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 8:
                        adLoader = new BaiduNativeAd2(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 7:
                        adLoader = new BannerAdLoader(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 6:
                        adLoader = new RewardVideoLoader(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 5:
                        adLoader = new AdLoaderType5(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 4:
                        adLoader = new BaiduNativeFeedAd(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 3:
                        adLoader = new BaiduFeedAdLoader(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;

                    case 2:
                        adLoader = new SplashAdLoader2(context, adRepository, positionConfigItem, adListener, container, adSceneKey);
                        break;
                }
        }
        // Elapsed milliseconds are printed, with a decoded suffix, only when they exceed the
        // constant. The loader is returned either way, so the timing check never changes the
        // result.
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1703229235464L) {
            System.out.println(t1 - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null when the placement id did not match or the ad type had no case.
        return adLoader;
    }
}
