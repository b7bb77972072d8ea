/*
 * Wraps the SDK's SplashAd in the AdLoaderBase lifecycle. loadAd builds request parameters from
 * the screen size, creates the SplashAd with a listener and starts loading, and the listener turns
 * SDK callbacks into calls on the shared AdListener. The splashAd field is the state most methods
 * share, so loadAd must run before showAd, createAdObject or the bidding callbacks can reach the
 * ad. When the ad caches, its eCPM level is parsed and reported; when it is displayed, the same
 * level is sent back as a won bid, while onBiddingFail sends a loss with parameters built from the
 * competing loader. destroy releases the base state and then the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SplashAdLoader2 extends AdLoaderBase {

    /**
     * Assigned inside loadAd before load is called and null until then; destroy and onBiddingFail
     * check for null, while showAd and createAdObject expect loadAd to have run first.
     */
    private SplashAd splashAd;

    /**
     * Adds no state of its own and passes every argument unchanged to AdLoaderBase; the SDK ad is
     * created later by loadAd.
     */
    public SplashAdLoader2(Context context, AdLoaderBase2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState adContainer, String appId) {
        super(context, adRequest, item, adListener, adContainer, appId);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Starts from the base builder and sets height and width to the current screen size in dp,
        // so a 392 by 850 dp screen sends exactly those two numbers, then adds three fixed extras.
        RequestParameters.Builder parameters = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        (splashAd = new SplashAd(context.getApplicationContext(), positionId, parameters.build(),
                new SplashInteractionListener() {
                    // Forwards a dismissal as onAdClosed; the null check lets the ad close even
                    // when no AdListener was supplied.
                    @Override
                    public void onAdDismissed() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Called once the splash is on screen: it reports the show, then treats the
                    // display as a won bid by passing the ad's own eCPM level to biddingSuccess.
                    @Override
                    public void onAdPresent() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // Read once into a local so the null check and both getECPMLevel calls use
                        // the same ad instance.
                        SplashAd selectedSplashAd = splashAd;
                        if (selectedSplashAd != null) {
                            LogUtil.debugChunked(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getName()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + selectedSplashAd.getECPMLevel());
                            selectedSplashAd.biddingSuccess(selectedSplashAd.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards the SDK's error text to adListener without a null check, then calls
                    // destroy so the failed SplashAd is released along with the base state.
                    @Override
                    public void onAdFailed(String s) {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        adListener.onAdFailed(s);
                        destroy();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Runs reportEcpm before onAdLoaded, so the price has been reported by the
                    // time listeners hear of the load; parseEcpm turns the SDK's string level into
                    // a double.
                    @Override
                    public void onAdCacheSuccess() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The parse and report happen only when the base class considers the ad
                        // loaded; otherwise only onAdLoaded is forwarded.
                        if (isLoaded()) {
                            double ecpmValue = parseEcpm(splashAd.getECPMLevel());
                            reportEcpm(ecpmValue);
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdCacheFailed() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only logged; no AdListener method is called for this event.
                    @Override
                    public void onLpClosed() {
                        long startTime = System.currentTimeMillis();
                        LogUtil.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADLoaded() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1703229235467L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }))
                .setAppSid(SdkBootstrap2.getAppConfig().getAdTimestamp());
        // Runs after the parenthesised assignment, so splashAd is already set when the SDK starts
        // loading and later fires the listener callbacks that read the field.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base cleanup first, then destroys the SDK ad if loadAd created one; onAdFailed also
     * reaches this path.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fails through adListener instead of showing when the view state has no container; otherwise
     * renders the splash into that container.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (viewState.getContainer() == null) {
            LogUtil.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703229235457L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        splashAd.show(viewState.getContainer());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the base class record the loss first, then, only if an ad was created, tells the SDK it
     * lost with this loader's eCPM level and the parameters buildEcpmParams derives from the other
     * loader.
     */
    @Override
    public void onBiddingFail(AdLoader otherAdLoader) {
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(otherAdLoader);
        if (splashAd != null) {
            // Taken from the base class rather than from splashAd, unlike the bidding-success path
            // in onAdPresent.
            String ecpmLevel = getEcpmLevel();
            HashMap gdtNotifyFailParams = buildEcpmParams(otherAdLoader);
            LogUtil.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdInfo().getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + gdtNotifyFailParams.toString());
            splashAd.biddingFail(ecpmLevel, gdtNotifyFailParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class result unchanged.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * Walks two fields by reflection: a field of splashAd, then a field of the object found there,
     * and returns that inner object; a missing field or a null splashAd surfaces as an exception.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 使用反射获得广告对象
        Object adLoader = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object adListener = ReflectUtils.reflect(adLoader).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Always SPLASH, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703229235457L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
