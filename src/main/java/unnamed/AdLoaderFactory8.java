/*
 * Builds the ad loader for one ad request. It reads the placement id from AdLoaderBase2 and the ad
 * type from the position config item, and rejects a request whose placement id does not match a
 * decoded network name. Otherwise it maps the ad type to one concrete AdLoader built from all six
 * caller arguments. Every path logs under a tag built from the request id. A null return means no
 * loader was made, because either a name check failed or the type has no case.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Ad loader factory.
 */
public class AdLoaderFactory8 implements AdLoaderFactory7 {
  @Override
  public AdLoader createLoader(Context context, AdLoaderBase2 AdLoaderBase2,
                               PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String requestId) {
    // Start time for the elapsed-time check made before each return.
    final long startTime = System.currentTimeMillis();

    String currentTag = "";
    String adnName = "";
    // A null AdLoaderBase2 leaves adnName empty, and a null config item leaves adType at -1.
    // Neither case throws here.
    if (AdLoaderBase2 != null) {
      adnName = AdLoaderBase2.getPlacementId();
    }
    int adType = -1;
    if (positionConfigItem != null) {
      adType = positionConfigItem.getAdType();
    }
    currentTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
    LogUtil.logInfo(currentTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adnName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
    // This name gate ignores case. On a mismatch it logs a warning and returns null before any
    // loader is built.
    if (!adnName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      LogUtil.logWarn(currentTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adnName + StringDecoder.decode(new byte[]{}, new byte[]{}));
      final long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1703229235543L) {
        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    AdLoader AdLoader = null;
    String str = "";
    int n = -1;
    // The same two values are read again into str and n, and the switch uses these copies.
    if (AdLoaderBase2 != null) {
      str = AdLoaderBase2.getPlacementId();
    }
    if (positionConfigItem != null) {
      n = positionConfigItem.getAdType();
    }
    // This second check uses case-sensitive equals against its own decoded string. If it fails,
    // the switch is skipped and the null loader is logged as an error below.
    if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      // Several types share a class: 6 and 15 build ExpressAdLoader, 21 and 23 build
      // TtNativeExpressAd, and 26 and 27 build AdPositionLoader2. Any other value hits default and
      // leaves the loader null, including the -1 used for a missing config. Example: adType 5
      // builds a FullVideoAdWrapper.
      switch (n) {
        default:
          break;
        case 2:
          AdLoader = new RewardVideoAd2(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 1:
          AdLoader = new PangleNativeAdLoader(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 4:
          AdLoader = new NativeFeedAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 5:
          AdLoader = new FullVideoAdWrapper(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 7:
          AdLoader = new CsjSplashAdController(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 12:
          AdLoader = new PangleBiddingAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 22:
          AdLoader = new FullScreenVideoAdapter(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 16:
          AdLoader = new DrawFeedAdLoader(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 15:
          AdLoader = new ExpressAdLoader(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 17:
          AdLoader = new ExpressDrawFeedAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 6:
          AdLoader = new ExpressAdLoader(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 20:
          AdLoader = new NativeAdLoader(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 23:
          AdLoader = new TtNativeExpressAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 21:
          AdLoader = new TtNativeExpressAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 8:
          AdLoader = new ExpressAdController(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 25:
          AdLoader = new PangleFullScreenVideoAd(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 26:
          AdLoader = new AdPositionLoader2(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
        case 27:
          AdLoader = new AdPositionLoader2(context, AdLoaderBase2, positionConfigItem, adListener, viewState, requestId);
          break;
      }
    }
    // On success this logs the chosen class's simple name. On null it logs the ad type, so an
    // unmapped type shows up in the error log.
    if (AdLoader != null) {
      LogUtil.logInfo(currentTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoader.getClass().getSimpleName());
    } else {
      LogUtil.logError(currentTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    final long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1703229235543L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return AdLoader;
  }
}
