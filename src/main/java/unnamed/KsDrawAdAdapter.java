/*
 * Loads one Kuaishou draw ad through runWhenReady and shows it in the viewState container. SDK
 * callbacks report load failure, success and interaction events to adListener; showAd does nothing
 * until a successful load has stored the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手 Draw（竖版视频流）广告：加载一条，展示在 viewState 的容器里。
 */
public class KsDrawAdAdapter extends KuaishouBiddingAdapter {

    private KsDrawAd drawAd;

    public KsDrawAdAdapter(Context context, AdLoaderBase2 adSource, PositionConfigBean.PositionConfigItem item, AdListener listener,
                           ViewState viewState, String logTag) {
        super(context, adSource, item, listener, viewState, logTag);
    }

    @Override
    public void loadAd() {
        KsScene.Builder builder = buildSceneBuilder();
        // Only the first ad of the list is used, so one is requested.
        builder.adNum(1);
        runWhenReady(() -> KsAdSDK.getLoadManager().loadDrawAd(builder.build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                prepareLoad();
                // Code and message are joined with no separator, so code 7 with message "err"
                // gives "7err".
                adListener.onAdFailed(code + msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> ads) {
                // An empty or null list, or a null first entry, is reported as a failure.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    prepareLoad();
                    adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                drawAd = ads.get(0);
                handleExtras(drawAd.getMediaExtraInfo());
                // The listener is attached before onAdLoaded, so events from the first display
                // reach adListener.
                drawAd.setAdInteractionListener(new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        adListener.onAdShow();
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        adListener.onVideoComplete();
                    }
                });
                adListener.onAdLoaded();
            }
        }));
    }

    @Override
    public void showAd(Activity activity) {
        if (drawAd == null || activity == null || viewState == null || viewState.getContainer() == null) {
            return;
        }
        View drawView = drawAd.getDrawView(activity);
        // Adds the view only while it has no parent, so a repeated showAd does not add it again;
        // Android rejects adding a view that already has a parent.
        if (drawView.getParent() == null) {
            viewState.getContainer().addView(drawView);
        }
    }
}
