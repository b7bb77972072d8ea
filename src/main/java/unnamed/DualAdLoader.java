/*
 * Loads two interstitial-style ads in parallel, reports a single readiness or failure outcome
 * through AdLoadCallback, and later shows whichever loaded ad has the higher eCPM. loadAd builds
 * one internal AdEventListener that both ad wrappers report into, and the two load paths update
 * the shared atomic flags that the listener reads. startTimeout must be called separately to arm
 * two main-looper timers: one releases a late-loading second ad, the other ends the wait with
 * onTimeoutReached. finished and loadNotified are checked and set under lock, so at most one of
 * onAdLoaded or onTimeoutReached reaches the callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DualAdLoader {

    /**
     * Stays -1 until one of the timeout runnables stores its delay in whole seconds; the second
     * ad's onLoaded compares it against computeTimeoutMs to decide whether it may report a load.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);

    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Caller-facing events; all of them are delivered only when a callback has been set through
     * setLoadCallback.
     */
    public interface AdLoadCallback {
        void onLoadFailed();

        void onAdDismissed();

        void onAdShown();

        void onSplashReady(boolean isReady);

        void onTimeoutReached();

        void onAdLoaded();
    }

    /**
     * Timeout settings bound from JSON through the fastjson field names timeout and userGroup.
     */
    public static class AdTimeoutConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator and returns null instead of an empty array when
         * userGroup is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * -1 means not yet read; getTimeoutSeconds fills it on first use.
     */
    private int cachedTimeoutSeconds = -1;
    private AdEventListener adEventListener;

    /**
     * Set by onTimeout when the overall wait ends before any load was reported; once true,
     * onAdLoaded no longer notifies the callback.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Set after loadCallback.onAdLoaded has fired, so a second load event is not reported and a
     * later onTimeout stays silent.
     */
    private final AtomicBoolean loadNotified = new AtomicBoolean(false);

    private final AtomicBoolean secondAdLoaded = new AtomicBoolean(false);
    private final AtomicBoolean firstAdFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondAdFailed = new AtomicBoolean(false);
    private AdWrapper firstAd;
    private AdWrapper secondAd;
    private final AtomicBoolean firstAdLoaded = new AtomicBoolean(false);
    /**
     * Guards the check-then-set on finished and loadNotified shared by onTimeout and the
     * listener's onAdLoaded.
     */
    private final Object lock = new Object();

    /**
     * The ad chosen by showBestAd; onCurrentAdTimeout acts on it.
     */
    private AdWrapper currentAd;
    private final AtomicBoolean secondAdRequested = new AtomicBoolean(false);
    private AdLoadCallback loadCallback;
    /**
     * Holds only the two runnables posted by startTimeout, so cancelTimeout can clear them without
     * touching mainHandler.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the per-show timeout posted by showBestAd; the first ad's result, error, dismiss and
     * preload callbacks clear it as well.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * create first ad instance ,load and prepare, handle events and callbacks
     */
    private void loadFirstAd(Context context, String adId, ViewGroup container, @NonNull AdEventListener adEventListener) {
        // The request is marked for preloading and bound to the caller's container before the ad
        // service builds the wrapper.
        AdRequestBuilder build = new AdRequestBuilder();
        build.setContext(context);
        build.setAdUnitId(adId);
        build.setContainer(container);
        build.setPreload(true);
        build.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The returned wrapper is stored in firstAd, and the callbacks below read that field, so
        // isAdValid reports false until the assignment has happened and again after destroy.
        firstAd = ComponentManager.Companion.getInstance().getAdService().loadAd(build, new AdCallbackAdapter() {

            // Valid only when the wrapper, its ad info, and the ad service's availability check
            // for that ad id all pass.
            private boolean isAdValid() {
                return firstAd != null
                        && firstAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdAvailable(firstAd.getAdInfo().getId());
            }

            @Override
            public void onLoadResult() {
                mainHandler.removeCallbacksAndMessages(null);
                adEventListener.onFirstResult(isAdValid());
            }

            @Override
            public void onError(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                mainHandler.removeCallbacksAndMessages(null);
                // The flag must be set before the listener runs, because onAdFailed decides
                // between waiting and failing from these flags.
                firstAdFailed.set(true);
                adEventListener.onAdFailed(msg);
            }

            @Override
            public void onFailedDetail(LabeledCount count) {
                // The detailed-failure path is reported to the caller as a dismissal rather than
                // as a load failure.
                super.onFailedDetail(count);
                mainHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + count.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
                adEventListener.onDismissed();

            }

            @Override
            public void onDismissed() {
                mainHandler.removeCallbacksAndMessages(null);
                adEventListener.onReady(isAdValid());
            }

            @Override
            public void onPreloadDone() {
                mainHandler.removeCallbacksAndMessages(null);
                adEventListener.onPreload(isAdValid());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // The first ad reports its load at once; unlike the second ad, it does not wait
                // for the load timeout.
                firstAdLoaded.set(true);
                adEventListener.onAdLoaded();
            }

            @Override
            public void onClicked() {
                adEventListener.onAdClicked();
            }

            @Override
            public void onExposed() {
                super.onExposed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                adEventListener.onShown();

            }
        });

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Loading starts only after firstAd is assigned, so early callbacks already see the
        // wrapper.
        loadAdInstance(firstAd);
    }

    /**
     * create second ad instance  , load and prepare
     */
    private void loadSecondAd(Context context, String adId, ViewGroup container, AdEventListener adEventListener) {
        AdRequestBuilder build = new AdRequestBuilder();
        build.setContext(context);
        build.setAdUnitId(adId);
        build.setContainer(container);
        build.setPreload(true);
        build.setScene(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Same request setup as the first ad, but these callbacks never clear mainHandler, so they
        // cannot cancel a running per-show timeout.
        secondAd = ComponentManager.Companion.getInstance().getAdService().loadAd(build, new AdCallbackAdapter() {


            private boolean isAdValid() {
                return secondAd != null
                        && secondAd.getAdInfo() != null
                        && ComponentManager.Companion.getInstance().getAdService().isAdAvailable(secondAd.getAdInfo().getId());
            }

            @Override
            public void onLoadResult() {
                adEventListener.onFirstResult(isAdValid());
            }

            @Override
            public void onError(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;

                // Recorded so onAdFailed can tell whether both ads have failed.
                secondAdFailed.set(true);
                adEventListener.onAdFailed(msg);
            }

            @Override
            public void onDismissed() {
                adEventListener.onReady(isAdValid());
            }

            @Override
            public void onPreloadDone() {
                adEventListener.onPreload(isAdValid());
            }

            @Override
            public void onLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                secondAdLoaded.set(true);
                // elapsedSeconds is -1 until onLoadTimeout runs, so -1000 never reaches a positive
                // limit; for example, with a 3000 ms limit, a load at 1 s is held back and
                // onLoadTimeout reports it at about 2990 ms. A load after that point is reported
                // immediately.
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMs()) {
                    adEventListener.onAdLoaded();
                }
            }

            @Override
            public void onClicked() {
                adEventListener.onAdClicked();
            }

            @Override
            public void onExposed() {
                super.onExposed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                adEventListener.onShown();

            }
        });

        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId;
        loadAdInstance(secondAd);
    }

    /**
     * ad load and prepare ad
     */
    private void loadAdInstance(AdWrapper adWrapper) {
        // load must precede prepare on the wrapper.
        adWrapper.load();
        adWrapper.prepare();
    }

    /**
     * Ends the overall wait: it records elapsed seconds and, unless a load was already reported,
     * marks the loader finished and raises onTimeoutReached.
     */
    private void onTimeout(int timeoutMs) {
        elapsedSeconds.set(timeoutMs / 1000);
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        // The lock makes this check and finished.set atomic against onAdLoaded, so the two
        // outcomes cannot both be delivered.
        synchronized (lock) {
            if (!loadNotified.get()) {
                finished.set(true);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (loadCallback != null) {
                    loadCallback.onTimeoutReached();
                }
            }
        }
    }

    /**
     * Returns the smaller of the locally configured timeout and the remote value; for example,
     * local 3 s gives 3000 ms and remote 5000 ms, so the result is 3000. On a tie the remote value
     * is returned.
     */
    private int computeTimeoutMs() {
        int defTimeoutMs = getTimeoutSeconds() * 1000;
        int remoteTimeoutMs = RemoteConfigStore.getInstance().getTimeoutMs();

        if (defTimeoutMs >= remoteTimeoutMs) {
            return remoteTimeoutMs;
        } else {
            return defTimeoutMs;
        }

    }

    /**
     * Stores the elapsed seconds so later second-ad loads pass the gate, then releases a second ad
     * that loaded earlier.
     */
    private void onLoadTimeout(int timeoutMs) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});

        elapsedSeconds.set(timeoutMs / 1000);

        // Only the second ad's load is released here; a loaded first ad has already reported
        // itself.
        if (secondAdLoaded.get()) {
            adEventListener.onAdLoaded();
        }

    }

    /**
     * Hands the per-show timeout to the ad being shown, if one was chosen.
     */
    private void onCurrentAdTimeout(int timeoutSecond) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutSecond + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentAd != null) {
            currentAd.onCurrentTimeout();
        }
    }

    /**
     * Arms both timers; with computeTimeoutMs at 3000 and a remote timeout of 5000, onLoadTimeout
     * runs at 2990 ms and onTimeout at 5000 ms.
     */
    public void startTimeout() {
        // Clears earlier timers so a repeated call does not leave duplicate runnables.
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        int timeoutMillis = RemoteConfigStore.getInstance().getTimeoutMs();

        // A zero or negative limit skips the load-timeout runnable, which leaves elapsedSeconds at
        // -1 until onTimeout runs.
        final int delayLoadedMs = computeTimeoutMs();
        if (delayLoadedMs > 0) {
            // fires slightly before the computed load timeout
            timeoutHandler.postDelayed(() -> onLoadTimeout(delayLoadedMs), delayLoadedMs - 10);
        }

        timeoutHandler.postDelayed(() -> onTimeout(timeoutMillis), timeoutMillis);
    }

    /**
     * Removes every pending runnable on timeoutHandler, which covers both timers from
     * startTimeout.
     */
    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    public int getTimeoutSeconds() {
        // Caches the configured value; if the config itself returns -1, it is read again on every
        // call.
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashTimeoutConfig.getInstance().getTimeout();
        }

        return cachedTimeoutSeconds;
    }

    public void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Destroys and clears both wrappers; later callbacks then see null and report the ad as
     * invalid.
     */
    public void destroy() {
        if (firstAd != null) {
            firstAd.destroy();
            firstAd = null;
        }

        if (secondAd != null) {
            secondAd.destroy();
            secondAd = null;
        }
    }

    /**
     * handle status callback
     */
    public void loadAd(@NonNull Context context,
                       @NonNull String firstAdId,
                       @Nullable String secondAdId,
                       @NonNull ViewGroup container) {

        // One listener serves both ads, so every event is forwarded to the single loadCallback no
        // matter which ad raised it.
        adEventListener = new AdEventListener() {
            // Recorded on click but not read anywhere in this class.
            public boolean clicked = false;

            // Result, preload and ready events all map to onSplashReady with the validity of the
            // ad that raised them.
            private void notifyLoadCallback(boolean success) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (loadCallback != null) {
                    loadCallback.onSplashReady(success);
                }
            }

            @Override
            public void onFirstResult(boolean success) {
                notifyLoadCallback(success);
            }

            @Override
            public void onDismissed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (loadCallback != null) {
                    loadCallback.onAdDismissed();
                }
            }

            @Override
            public void onShown() {
                if (loadCallback != null) {
                    loadCallback.onAdShown();
                }
            }

            @Override
            public void onReady(boolean success) {
                notifyLoadCallback(success);
            }

            @Override
            public void onPreload(boolean success) {
                notifyLoadCallback(success);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String msg) {

                // With two ads, one failure is not final; the loader keeps waiting while the other
                // ad may still load.
                if (secondAdRequested.get()) {
                    // Both failed, so the timers are cancelled and a single load failure is
                    // reported.
                    if (firstAdFailed.get() && secondAdFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        cancelTimeout();

                        if (loadCallback != null) {
                            loadCallback.onLoadFailed();
                        }
                        return;
                    } else if (firstAdLoaded.get() || secondAdLoaded.get()) {
                        cancelTimeout();

                        onAdLoaded();
                        return;
                    }
                } else {
                    // With a single ad, its failure ends the load at once.
                    if (firstAdFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg;
                        cancelTimeout();

                        if (loadCallback != null) {
                            loadCallback.onLoadFailed();
                        }
                        return;
                    }
                }


            }

            @Override
            public void onAdLoaded() {
                // Reports a load only before the timeout has finished the wait, and only once,
                // setting loadNotified under the same lock that onTimeout uses.
                synchronized (lock) {
                    if (!finished.get()) {
                        cancelTimeout();

                        if (loadCallback != null && !loadNotified.get()) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            loadCallback.onAdLoaded();
                            loadNotified.set(true);
                        }
                    }
                }
            }

        };

        // This must be set before either load starts, because failure handling branches on it.
        if (!TextUtils.isEmpty(secondAdId)) {
            secondAdRequested.set(true);
        }

        // The second ad's load starts only after the first ad's request has been issued.
        loadFirstAd(context, firstAdId, container, adEventListener);

        if (secondAdRequested.get()) {
            loadSecondAd(context, secondAdId, container, adEventListener);
        }

    }

    /**
     * show one ad with highest eCPM
     */
    public void showBestAd(Activity activity) {
        // Reset on every call, so a call with no loaded ad leaves nothing selected.
        currentAd = null;

        // The first ad is the default choice whenever it has loaded.
        if (firstAdLoaded.get()) {
            currentAd = firstAd;
        }

        // The second ad is used when the first has not loaded, or when it has a strictly higher
        // eCPM; a tie keeps the first ad.
        if (secondAdLoaded.get()) {
            if (currentAd == null) {
                currentAd = secondAd;
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + computeTimeoutMs() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {

                double AdFirstEcpm = currentAd.getAdInfo().getEcpm();
                double AdSecondEcpm = secondAd.getAdInfo().getEcpm();
                String message = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + AdFirstEcpm + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + AdSecondEcpm;
                // For example, eCPMs of 2.5 and 3.0 select the second ad, while 3.0 and 3.0 keep
                // the first.
                if (AdSecondEcpm > AdFirstEcpm) {
                    currentAd = secondAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        // prepareShow runs before show on the chosen wrapper.
        if (currentAd != null) {
            currentAd.prepareShow();
            currentAd.show(activity);

            // Uses an empty source name when the wrapper has no ad result.
            String adPlatform = currentAd.getAdResult() != null ? currentAd.getAdResult().getSourceName() : "";
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adPlatform;

            // A stored value of -1 disables the per-show timeout; any other value is treated as
            // seconds and multiplied to milliseconds as a long.
            int timeoutSeconds = RemoteConfigStore.getInstance().getStoredValue();
            if (timeoutSeconds != -1) {
                // Clears any earlier per-show timeout so only one is pending.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.postDelayed(() -> onCurrentAdTimeout(timeoutSeconds), timeoutSeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
        } else {
            // With no ad to show, a pending per-show timeout is dropped.
            mainHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the ad chosen by the last showBestAd call, or null.
     */
    public AdWrapper getCurrentAd() {
        return currentAd;
    }

    /**
     * Internal event contract through which both ad wrappers' callbacks reach the shared load
     * logic.
     */
    public interface AdEventListener {
        void onFirstResult(boolean success);

        void onDismissed();

        void onShown();

        void onReady(boolean success);

        void onPreload(boolean success);

        void onAdClicked();

        void onAdFailed(String msg);

        void onAdLoaded();
    }
}
