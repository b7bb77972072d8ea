/*
 * Adapts the parent bidding ad. getTag returns a bidding token that the SDK ad manager builds from
 * this ad's slot, and loadAd starts the parent's loading and at once reports the ad as loaded.
 * showAd does no display work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleBiddingAd extends CsjBiddingAd {
    public PangleBiddingAd(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem configItem, AdListener requestListener, ViewState viewState, String adId) {
        super(context,adSource,configItem,requestListener,viewState, adId);
    }

    public String getTag() {
	    long startTime = System.currentTimeMillis();
	    // A new token is requested from buildAdSlot() on every call rather than cached, and the
	    // arguments true and 2 go to the SDK unchanged.
	    String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true, 2);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235556L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
	    long startTime = System.currentTimeMillis();
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235556L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    @Override
    public void loadAd() {
	    long startTime = System.currentTimeMillis();
	    // The decoded style value is held only in this local variable.
	    String loadStyle = StringDecoder.decode(new byte[]{}, new byte[]{});
	    startLoad();
	    // onAdLoaded fires as soon as startLoad returns, without waiting for any load result.
	    adListener.onAdLoaded();
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229235556L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }
}
