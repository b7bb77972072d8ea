/*
 * Picks an AdLoader for one ad request. It reads the placement key from the bean and the ad type
 * from the position config. Only when the key matches one decoded constant does it map the ad type
 * to one of eleven loader classes, each built from the same six arguments. Any other key, and any
 * unmapped type, gives null, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 */
public class AdLoaderFactory2 {
    /**
     * 创建广告加载器
     *
     * @param ctx          上下文
     * @param bean         广告bean
     * @param configItem   广告位配置信息bean
     * @param adListener   外部回调对象
     * @param lifecycle    页面状态
     * @param targetAdType 所需要的广告类型
     * @return 广告加载器，不支持时为 null
     */
    public static AdLoader createLoader(Context ctx, AdLoaderBase2 bean, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState lifecycle, String targetAdType) {
        // The start time only feeds the elapsed-time check before the return; it has no effect on
        // which loader is chosen.
        long _tmt = System.currentTimeMillis();

        String placementKey;
        // A null bean falls back to an empty key, so the equals call below never runs on null;
        // that key then goes through the same comparison as any other.
        if (bean != null) {
            placementKey = bean.getPlacementKey();
        } else {
            placementKey = "";
        }
        int positionId;
        // A null config item gives -1, which matches no case, so the switch ends in its default
        // branch.
        if (configItem != null) {
            positionId = configItem.getAdType();
        } else {
            positionId = -1;
        }

        AdLoader adLoader;
        // 仅支持一种广告位，按广告类型选择加载器
        if (placementKey.equals(StringCipher.decode(new byte[]{}, new byte[]{}))) {
            switch (positionId) {
                case 3:
                    adLoader = new NativeUnifiedAdProvider(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 22:
                    adLoader = new SplashAdSource(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 23:
                    adLoader = new RewardVideoAdSource2(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 7:
                    adLoader = new NativeExpressAdAdapter(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 8:
                    adLoader = new SplashAdAdapter2(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 9:
                    adLoader = new GdtInterstitialAd(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 10:
                    adLoader = new BannerAdSource(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 11:
                    adLoader = new GdtNativeAdAdapter(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 12:
                    adLoader = new GdtInterstitialAd2(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                case 13:
                    adLoader = new UnifiedInterstitialAdapter(ctx, bean, configItem, adListener, lifecycle, targetAdType);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        } else {
            adLoader = null;
        }
        // The elapsed time is printed only when it passes a fixed threshold.
        long l = System.currentTimeMillis() - _tmt;
        if (l > 1703229235210L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
