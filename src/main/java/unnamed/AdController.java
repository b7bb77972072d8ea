/*
 * Wraps one AdLoadManager and is the object callers use to load, show and follow one ad. The
 * constructor builds an inner listener and gives it to the manager. That listener passes each
 * manager callback first to one replaceable listener, then to every listener added through
 * addListener. loadAd and showAd ask the shared AdPreloader about this controller. Only when it
 * reports false do they queue startLoading or resetLoadState on the manager through ThreadUtil.
 * Apart from the shown flag and the listeners, the other methods pass calls straight to the
 * manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Built once in the constructor with the inner proxy listener, which is the only path by which
     * manager events reach listener and listeners.
     */
    private final AdLoadManager adManager;
    /**
     * Copy-on-write list: each proxy loop walks a snapshot, so a listener added while a callback
     * runs doesn't disturb that loop and first hears the next event. Duplicates are kept, so a
     * listener added twice is called twice per event.
     */
    private final List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    /**
     * Single listener from the four-argument constructor or setListener. It may be null, which the
     * proxy checks before each call, and it is always called before the added listeners.
     */
    private AdListener2 listener;
    /**
     * Set false by loadAd and true by showAd as soon as they are called, before the preload result
     * arrives. isShown therefore reports which of the two ran last, not whether an ad appeared.
     */
    private boolean shown = false;

    /**
     * Uses a fresh ViewState and no single listener, so events reach only listeners added later.
     */
    public AdController(Context context, @NonNull LabelHolder labelHolder) {
        this(context, labelHolder, new ViewState(), null);
    }

    /**
     * Same as the four-argument form with a null single listener.
     */
    public AdController(Context context,
                        @NonNull LabelHolder labelHolder, ViewState strategy) {
        this(context, labelHolder, strategy, null);
    }

    /**
     * The proxy reads the listener field through getListener at each event instead of capturing
     * this argument, so a later setListener takes effect from the next event without rebuilding
     * the manager.
     */
    public AdController(Context context, @NonNull LabelHolder labelHolder, ViewState viewState, AdListener2 listener) {
        this.listener = listener;
        // Forwards every callback to the current listener and to all added listeners
        AdListener2 proxyListener = new AdListener2() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdLoaded();
                }
                // Added listeners run in insertion order, after the single listener.
                for (AdListener2 adListener : listeners) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdReady() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdReady();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdReady();
                }
            }

            // onAdData, onAdStart and onEvent end here; neither the single listener nor the added
            // listeners receive them.
            @Override
            public void onAdData(AdData2 data) {

            }

            @Override
            public void onAdStarted() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdStarted();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdStarted();
                }
            }

            @Override
            public void onAdShown() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdShown();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onAdError(TypedLabel typedLabel) {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdError(typedLabel);
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdError(typedLabel);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdClicked();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdReward() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdReward();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdReward();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onSkippedVideo();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdClosed();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdDismissed() {
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdDismissed();
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdDismissed();
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdController.getListener(AdController.this) != null) {
                    AdController.getListener(AdController.this).onAdFailed(errorMsg);
                }
                for (AdListener2 adListener : listeners) {
                    adListener.onAdFailed(errorMsg);
                }
            }

            @Override
            public void onAdStart() {

            }

            @Override
            public void onEvent(TypedLabel typedLabel) {

            }
        };
        adManager = new AdLoadManager(context, labelHolder, viewState, proxyListener);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change who receives
     * callbacks. The raw List type drops the element type.
     */
    public static List getListeners(AdController ad) {
        return ad.listeners;
    }

    /**
     * Static accessors through which the inner listener and callbacks reach this instance's
     * fields.
     */
    public static AdListener2 getListener(AdController ad) {
        return ad.listener;
    }

    public static AdLoadManager getAdManager(AdController ad) {
        return ad.adManager;
    }

    /**
     * Clears shown, then asks the shared preloader about this controller. A true result triggers
     * nothing further here. A false result queues the manager's startLoading on ThreadUtil rather
     * than running it on the callback's thread.
     */
    public void loadAd() {
        shown = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtil.execute(() -> AdController.getAdManager(AdController.this).startLoading());
                }
            }
        });
    }

    /**
     * Marks shown before the outcome is known. On a false preload result the manager's
     * resetLoadState is queued on ThreadUtil; a true result needs no further step here.
     */
    public void showAd() {
        shown = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = adManager.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().preload(this, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String resultMessage = AdController.getAdManager(AdController.this).getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadUtil.execute(() -> AdController.getAdManager(AdController.this).resetLoadState());
                }
            }
        });
    }

    /**
     * Runs startLoading on the caller's thread. This is the same manager call that loadAd queues
     * after a false preload result.
     */
    public void destroy() {
        adManager.startLoading();
    }

    /**
     * Replaces rather than adds, so a listener given to the constructor stops receiving events.
     * Passing null turns off single-listener forwarding, while added listeners keep receiving
     * events.
     */
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }

    /**
     * This class has no remove method; an added listener can be taken out only through the list
     * that getListeners returns.
     */
    public void addListener(AdListener2 listener) {
        listeners.add(listener);
    }

    public AdInfo2 getAdInfo() {
        return adManager.getLoadedAdInfo();
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Pause and resume map onto notifyAdClosed and runAsync on the manager; neither touches shown
     * or the listeners.
     */
    public void onPause() {
        adManager.notifyAdClosed();
    }

    public void onResume() {
        adManager.runAsync();
    }

    public ViewState getAdConfig() {
        return adManager.getStrategy();
    }

    /**
     * Hands the activity and a per-call ViewState to the manager's loadAd. The controller's own
     * fields, including shown, are not changed by this path.
     */
    public void showAdInActivity(Activity activity, ViewState viewState) {
        adManager.loadAd(activity, viewState);
    }

    public void onActivityDestroy(Activity activity) {
        adManager.preloadAd(activity);
    }

    public String getAdId() {
        return adManager.getPositionId();
    }

    public void attachView() {
        adManager.showToastAndClear();
    }

    public void dismiss() {
        adManager.refreshLoader();
    }

    public AdLoader getAdLoader() {
        return adManager.getLoader();
    }
}
