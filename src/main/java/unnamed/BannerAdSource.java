/*
 * Loads one banner ad for a position through the SDK's UnifiedBannerView, using a server bid
 * response when one is set. It forwards SDK callbacks to the listeners and puts the view into the
 * view state's container when shown. It also sends win and loss bid notifications and reads the
 * ad's JSON out of the SDK by reflection. The view exists only after loadAd has found an Activity;
 * most methods do nothing until then, but getInfoJson and onADReceive use it without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class BannerAdSource extends RewardVideoAdSource {
    /**
     * Set only by loadAd, and only when an Activity is available; stays null before that.
     */
    private UnifiedBannerView bannerView;
    /**
     * Once onNoAD has reported a failure, later onNoAD calls on this instance only log, because
     * nothing shown clears this flag.
     */
    private boolean errorHandled;

    public BannerAdSource(Context context, AdLoaderBase2 owner,
                          PositionConfigBean.PositionConfigItem configItem, AdListener listener,
                          ViewState viewState, String positionId) {
        super(context, owner, configItem, listener, viewState, positionId);
    }

    @Override
    public void loadAd() {
        // The banner view needs an Activity, so without one the load fails at once through
        // adListener. In debug mode a toast also shows the position id and the message.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.log(logTag, errorMsg);
            prepareLoad();
            adListener.onAdFailed(errorMsg);
            if (SdkBootstrap2.getInstance().isDebugMode()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
        } else {
            UnifiedBannerADListener innerListener = new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError error) {
                    LogUtil.log(BannerAdSource.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                    // Report the failure only once per load
                    if (!BannerAdSource.this.errorHandled) {
                        BannerAdSource bannerAdSource = BannerAdSource.this;
                        bannerAdSource.requestWithPlaceholders("", 0, 3);
                        BannerAdSource.this.prepareLoad();
                        // The message is the SDK error code, then a decoded separator, then the
                        // SDK error text.
                        String errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                        BannerAdSource.this.adListener.onAdFailed(errorMsg);
                        BannerAdSource.this.errorHandled = true;
                    }
                }

                @Override
                public void onADReceive() {
                    UnifiedBannerView bannerView = BannerAdSource.this.bannerView;
                    // The price comes from the view's eCPM and eCPM level and is applied before
                    // onAdLoaded fires, so it is set by the time the listener reacts.
                    BannerAdSource.this.applyPrice(bannerView.getECPM(), BannerAdSource.this.bannerView.getECPMLevel());
                    BannerAdSource.this.handleExtras(BannerAdSource.this.bannerView.getExtraInfo());
                    // Success events go to the null-checked listener, while failures go to
                    // adListener, which is called without a check.
                    if (BannerAdSource.this.listener != null) {
                        BannerAdSource.this.listener.onAdLoaded();
                    }
                }

                @Override
                public void onADExposure() {
                    if (BannerAdSource.this.listener != null) {
                        BannerAdSource.this.listener.onAdShowed();
                    }
                }

                @Override
                public void onADClosed() {
                    if (BannerAdSource.this.listener != null) {
                        BannerAdSource.this.listener.onAdClosed();
                    }
                }

                @Override
                public void onADClicked() {
                    if (BannerAdSource.this.listener != null) {
                        BannerAdSource.this.listener.onAdClicked();
                    }
                }

                @Override
                public void onADLeftApplication() {
                }
            };
            Activity activity = getActivity();
            // An empty or null bidResponse selects the plain constructor. Otherwise the bid
            // response goes into the five-argument constructor with a null fourth argument.
            if (TextUtils.isEmpty(this.bidResponse)) {
                this.bannerView = new UnifiedBannerView(activity, this.positionId, innerListener);
            } else {
                this.bannerView = new UnifiedBannerView(activity, this.positionId, innerListener, null, this.bidResponse);
            }
            this.bannerView.setRefresh(0);
            this.bannerView.loadAD();
        }
    }

    @Override
    public void notifyLoaded() {
        if (this.bannerView != null) {
            // Reports the stored bidPrice as the winning price; does nothing if loadAd never built
            // the view.
            this.bannerView.sendWinNotification(this.bidPrice);
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        // Any failure in the reflective walk propagates as a Throwable instead of returning null.
        return getInfoJson();
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK view is released if one was built.
        super.destroy();
        LogUtil.log(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent check stops a second showAd from re-adding a view that is already
        // attached; Android's addView throws for a child that already has a parent.
        if (this.bannerView != null && this.viewState != null && this.viewState.getContainer() != null && this.bannerView.getParent() == null) {
            this.viewState.getContainer().addView(this.bannerView);
            // When the container drops the banner, destroy runs so the SDK view is released along
            // with it.
            ViewRemoveHelper.watchViewRemoval(this.viewState.getContainer(), this.bannerView, this::destroy);
        }
    }

    @Override
    public boolean isReady() {
        // Always true, since readiness is driven by the load callbacks.
        return true;
    }

    // Walks the SDK's internal fields by reflection to reach the ad's JSON data
    public JSONObject getInfoJson() throws Throwable {
        // Each step reads one named field, looked up on the class that declares it: the object's
        // own class, its superclass or its grandparent class. A null at any step throws at the
        // next getClass call, and a final value that is not a JSONObject fails the cast.
        Object controlObject = ReflectUtils2.getFieldValue(this.bannerView, this.bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerHolder = ReflectUtils2.getFieldValue(controlObject, controlObject.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerImpl = ReflectUtils2.getFieldValue(bannerHolder, bannerHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoHolder = ReflectUtils2.getFieldValue(bannerImpl, bannerImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoWrapper = ReflectUtils2.getFieldValue(infoHolder, infoHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoBase = ReflectUtils2.getFieldValue(infoWrapper, infoWrapper.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoAccessor = ReflectUtils2.getFieldValue(infoBase, infoBase.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object infoImpl = ReflectUtils2.getFieldValue(infoAccessor, infoAccessor.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rawInfo = ReflectUtils2.getFieldValue(infoImpl, infoImpl.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(rawInfo, rawInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reportBidResult(String cpmStr, int cpm) {
        // Sends a loss notice with the integer cpm, reason code 1 and the price string, after
        // logging the source name, position and both prices. It does nothing before a view exists.
        if (this.bannerView != null) {
            String lastData = getSourceName();
            LogUtil.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastData + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpmStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + cpm);
            this.bannerView.sendLossNotification(cpm, 1, cpmStr);
        }
    }
}
