/*
 * Connects Kuaishou SDK interstitial ads to the app's ad pipeline. loadAd defers requestAd through
 * runWhenReady, and the SDK's load callbacks then report either a failure through adListener or a
 * loaded ad through listener. A successful load stores the first returned ad and a forwarding
 * interaction listener in two fields, which showAd and createAdObject later read, so both rely on
 * a load having succeeded first. showAd plays the stored ad in an Activity with sound set from
 * soundMode, and createAdObject reads the ad's underlying AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Declares bidding support and the INTERACTION source type; the constructor adds nothing beyond
 * passing every argument to KuaishouBiddingAdapter.
 */
public class KsInterstitialAdapter extends KuaishouBiddingAdapter {

    /**
     * Null until a load succeeds, and each later successful load replaces it; showAd does nothing
     * while it is null, and createAdObject throws a NullPointerException from getClass().
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Built fresh on every successful load and attached to the ad both at load time and again in
     * showAd.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    public KsInterstitialAdapter(Context context, AdLoaderBase2 adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String s) {
        super(context, adLoaderBase, positionConfigItem, adListener, viewState, s);
    }

    /**
     * Builds a new request from buildSceneBuilder() on every call and returns at once; every
     * outcome arrives later through the callbacks of the anonymous listener.
     */
    private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logError(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                // prepareLoad runs before the failure reaches adListener, the same order the
                // empty-result path below uses.
                KsInterstitialAdapter.this.prepareLoad();
                // The failure text carries the SDK error code followed by the SDK message.
                KsInterstitialAdapter.this.adListener.onAdFailed(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235435L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and an empty list take the same failure path as onError, but the
                // message carries no error code.
                if (list == null || list.size() == 0) {
                    KsInterstitialAdapter.this.prepareLoad();
                    KsInterstitialAdapter.this.adListener.onAdFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1703229235435L) {
                        System.out.println(l1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept and any further entries in the list are dropped; for a
                // list of three ads, index 0 is stored.
                KsInterstitialAdapter.this.interstitialAd = list.get(0);
                KsInterstitialAdapter ksInterstitialAdapter = KsInterstitialAdapter.this;
                // The ad's media extra info reaches handleExtras before listener hears about the
                // load.
                ksInterstitialAdapter.handleExtras(ksInterstitialAdapter.interstitialAd.getMediaExtraInfo());
                // Click, show, page dismiss and skip are forwarded to listener, each guarded by a
                // null check; onAdClosed and the three video callbacks are only logged.
                KsInterstitialAdapter.this.adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdShowed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        if (KsInterstitialAdapter.this.listener != null) {
                            KsInterstitialAdapter.this.listener.onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int i, int i2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + i2);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703229235434L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                KsInterstitialAdapter.this.interstitialAd.setAdInteractionListener(KsInterstitialAdapter.this.adInteractionListener);
                // onAdLoaded comes last, once the ad and its interaction listener are both in
                // place, so a caller reacting to it can call showAd straight away.
                if (KsInterstitialAdapter.this.listener != null) {
                    KsInterstitialAdapter.this.listener.onAdLoaded();
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229235435L) {
                    System.out.println(l1 + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(KsInterstitialAdapter.this.positionId, StringCipher.decode(new byte[]{}, new byte[]{}) + i);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235435L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // the elapsed time never reaches this threshold, so the print does not run
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> requestAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.interstitialAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // The field value is cast to AdTemplate, so a value of another type throws
        // ClassCastException here.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.interstitialAd);
        // A null template or an empty adInfoList yields null; a list holding two AdInfo entries
        // yields the first one.
        AdInfo info = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = this.interstitialAd;
        if (ksInterstitialAd != null && activity != null) {
            // A new play config is built on every call, so no sound setting carries over from an
            // earlier show.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
            // Attaches the listener from the last successful load to the ad about to be shown.
            ksInterstitialAd.setAdInteractionListener(this.adInteractionListener);
            // soundMode 0 keeps the SDK's default sound setting; 1 gives
            // setVideoSoundEnable(false) because i != 1 is false, and any other value such as 2
            // gives true.
            int i = this.soundMode;
            if (i != 0) {
                build.setVideoSoundEnable(i != 1);
            }
            // The stored ad is not cleared after showing, so a second showAd call without a new
            // load uses the same ad object.
            ksInterstitialAd.showInterstitialAd(activity, build);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229235435L) {
                System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235435L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
