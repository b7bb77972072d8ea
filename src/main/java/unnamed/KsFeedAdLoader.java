/*
 * Loads one Kuaishou feed ad for a bidding slot, reports the outcome to the inherited adListener
 * and, on request, puts the ad's view into the ViewState container. loadAd builds the scene and
 * hands loadFeedAd to runWhenReady. The SDK callback then stores the first returned ad in feedAd
 * and wires an interaction listener; showAd and createAdObject later depend on both. The error
 * branch and the empty-result branch both call prepareLoad before onAdFailed. The public static
 * helpers only read or write fields for the anonymous listeners, and several of them return the
 * same field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 Feed 广告加载器。
 */
public class KsFeedAdLoader extends KuaishouBiddingAdapter {

    /**
     * Null until onFeedAdLoad receives a usable ad. While it stays null, showAd does nothing and
     * createAdObject fails.
     */
    private KsFeedAd feedAd;
    /**
     * Kept so that showAd can attach the same listener again before it adds the view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context,
                          AdLoaderBase2 adRequest,
                          PositionConfigBean.PositionConfigItem item,
                          AdListener listener,
                          ViewState viewState,
                          String reqId) {
        super(context, adRequest, item, listener, viewState, reqId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = buildSceneBuilder();
        // Requests a single ad, because only the first element of the result list is ever used.
        builder.adNum(1);
        // A width is set only when a container exists and reports a non-zero width, for example
        // after layout. Otherwise the builder gets no width at all.
        if (viewState != null && viewState.getContainer() != null) {
            int width = viewState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // The lambda captures the configured builder, so the request uses these settings whenever
        // runWhenReady invokes it.
        runWhenReady(() -> loadFeedAd(builder));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the built scene to the SDK load manager. Results come back only through the
     * FeedAdListener defined below.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The same code and message text go both to the log, tagged with positionId, and
                // to the failure callback.
                LogUtil.logError(getPositionKey(KsFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // prepareLoad is called before onAdFailed, so whatever it sets is already in place
                // when the listener reacts.
                completeLoading(KsFeedAdLoader.this);
                notifyLoadFailed(KsFeedAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235432L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long currentTimeMillis1 = System.currentTimeMillis();
                LogUtil.logError(getPosId(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Accepts the result only if the list is non-null, non-empty and its first element
                // is non-null. A list of two ads keeps the first and ignores the second, and a
                // list of [null, ad] goes to the failure branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    feedAd = adList.get(0);

                    // The accessor returns the feedAd just assigned. Media extras go to
                    // handleExtras, and video sound is switched off before any listener is
                    // attached.
                    handleExtras(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    // Each callback forwards to the shared adListener. The null check and the call
                    // use different accessors, but both read the same field, so the check does
                    // guard the call.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(getUnitId(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickListener(KsFeedAdLoader.this) != null) {
                                getCallbackListener(KsFeedAdLoader.this).onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235432L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // onAdShowed is driven by the SDK's own show callback, not by showAd
                        // adding the view.
                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(getSlotId(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCallback(KsFeedAdLoader.this) != null) {
                                getShowListener(KsFeedAdLoader.this).onAdShowed();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235432L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A dislike click is reported to the listener as onAdClosed.
                        @Override
                        public void onDislikeClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            LogUtil.logInfo(getSceneKey(KsFeedAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getDislikeListener(KsFeedAdLoader.this) != null) {
                                getCloseListener(KsFeedAdLoader.this).onAdClosed();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235432L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The download tips dialog events are received but never forwarded to
                        // adListener.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235432L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1703229235432L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is set before onAdLoaded, so a show that follows at once
                    // already has click, show and dislike forwarding in place.
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(interactionListener);
                    // Unlike the failure paths, success is reported only when adListener is
                    // non-null.
                    if (getAdListener(KsFeedAdLoader.this) != null) {
                        getLoadListener(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // Follows the same order as onError: prepareLoad first, then onAdFailed with a
                    // fixed message.
                    finishLoading(KsFeedAdLoader.this);
                    notifyLoadError(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1703229235432L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the SDK's feed ad class by reflection and casts it to AdInfo. feedAd
        // must already be set, or getClass throws NullPointerException. A missing field raises
        // NoSuchFieldException and a different type raises ClassCastException, and both reach the
        // caller.
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets get read the field even when it is not public; without this call, get throws
        // IllegalAccessException for a private field.
        declaredField.setAccessible(true);
        AdInfo ks = (AdInfo) declaredField.get(feedAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ks;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The getParent() == null check keeps the view from being added twice, because Android's
        // addView throws IllegalStateException for a child that already has a parent. Nothing
        // happens when feedAd or activity is null, or when there is no container.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                // Attaches the stored listener again before the view goes on screen.
                feedAd.setAdInteractionListener(interactionListener);
                viewState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * getPosId, getPositionKey, getSlotId, getUnitId and getSceneKey all return positionId. The
     * anonymous listeners use it as the log tag.
     */
    public static String getPosId(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Every AdListener getter in this class returns the same adListener field with no null
     * handling, so callers must check the result themselves.
     */
    public static AdListener getAdListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd ad = loader.feedAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Assigns feedAd and returns the argument, so the call can be used inline.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.feedAd = ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener getShowListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls onAdFailed with no null check, so adListener must be non-null here, unlike on the
     * guarded onAdLoaded path. notifyLoadError below behaves the same way.
     */
    public static void notifyLoadFailed(KsFeedAdLoader loader, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adListener.onAdFailed(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCloseListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getPositionKey(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Stores the listener and returns it. showAd attaches whatever value is stored here.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader,
                                                                        KsFeedAd.AdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = loader.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener getDislikeListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getSlotId(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getShowCallback(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getUnitId(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static void notifyLoadError(KsFeedAdLoader loader, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adListener.onAdFailed(msg);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSceneKey(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = loader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public static AdListener getLoadListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * finishLoading and completeLoading each only call prepareLoad. onFeedAdLoad uses the first
     * and onError uses the second.
     */
    public static void finishLoading(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.prepareLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void completeLoading(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.prepareLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getCallbackListener(KsFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
