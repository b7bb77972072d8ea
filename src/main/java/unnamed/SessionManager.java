/*
 * A lazily created singleton that decides how the splash ad phase ends. pollCountdown reads the
 * countdown that setCountdown stored. A zero countdown waits 5 seconds on an io-scheduler timer
 * and then reloads the splash. NO_COUNTDOWN, or an ineligible user, finishes the phase at once.
 * Any other value loads an ad and posts its info as JSON through AdRequestManager. Each outcome
 * posts a sticky SplashEventSubscriber event and then calls the splash provider's reloadSplash or
 * onSplashFinished.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SessionManager {

    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile SessionManager instance;
    /**
     * Holds the value last stored by setCountdown. Zero means wait, NO_COUNTDOWN means skip, and
     * any other value becomes the ad request duration.
     */
    private final AtomicLong countdownSeconds = new AtomicLong(0);
    public AdWrapper activeRequest;
    /**
     * True only from pollCountdown's zero branch until the timer fires or setCountdown arrives. It
     * tells setCountdown to act at once instead of storing the value.
     */
    private AtomicBoolean polling = new AtomicBoolean(false);
    /**
     * Null until isEligible first runs. After that it is never recomputed.
     */
    private Boolean eligibleCache;
    private Disposable timerSubscription;
    public static final long NO_COUNTDOWN = -1;

    private SessionManager() {

    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the end of the 5-second wait: posts the event with timeOver false, then asks the
     * splash provider to reload.
     */
    private void reloadAdState() {
        postAdStateEvent(false);
        ComponentManager.Companion.getInstance().getSplashProvider().reloadSplash();
    }

    /**
     * The event is posted before onSplashFinished, so the sticky event already exists when the
     * provider reacts.
     */
    private void notifyAdState(boolean loadSuccess, boolean timeOver) {
        postAdStateEvent(timeOver);
        ComponentManager.Companion.getInstance().getSplashProvider().onSplashFinished(loadSuccess, timeOver);
    }

    /**
     * Debug-only shortcut. A non-empty override that differs from the decoded string and parses as
     * a double becomes the loader key of a built record, which is submitted without loading an ad.
     * For example, "2.5" submits key 2.5 and returns true. "abc" throws NumberFormatException and
     * returns false, so the caller falls through to a real ad load.
     */
    private boolean tryLocalReport() {
        if (DebugConfig.isEnabled()) {
            String nameOverride = InformationEdit.getDebugValue();
            if (!TextUtils.isEmpty(nameOverride) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nameOverride)) {
                HistoryItem record = new HistoryItem();
                record.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                record.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                record.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    record.setLoaderKey(Double.parseDouble(nameOverride));
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }

                submitRecord(record);
                return true;
            }
        }
        return false;
    }

    /**
     * Refreshes app state first. postSticky keeps the event, so subscribers that register later
     * still receive it.
     */
    private void postAdStateEvent(boolean timeOver) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String episodGapStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeOver;

        ComponentManager.Companion.getInstance().getAppProvider().refreshState();
        EventBus.getDefault().postSticky(new SplashEventSubscriber(timeOver));
    }

    /**
     * Runs on an io thread. Clearing polling means a later setCountdown stores its value instead
     * of trying to cancel a finished timer.
     */
    private void onTimerFired(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        polling.set(false);
        reloadAdState();
    }

    /**
     * Packs the name, loader key, time and source type into JSON and sends it through
     * AdRequestManager. On success the phase ends with timeOver true. On a request error, or any
     * exception while building or sending, it ends with loadSuccess true and timeOver false.
     */
    private void submitRecord(HistoryItem record) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLoaderKey());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSourceType());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String valuePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = valuePrefix + json.toString();

            AdRequestManager.getInstance().requestAd(json, response -> onRecordSuccess(record, response),
                    error -> onRequestError(error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            notifyAdState(true, false);
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyAdState(true, false);
    }

    /**
     * Persists the enabled flag and the loader key as text (2.5 becomes "2.5") before finishing
     * with timeOver true.
     */
    private void onRecordSuccess(HistoryItem record, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        AppSettings.getInstance().setEnabledFlag(true);
        AppSettings.getInstance().setStringValue(String.valueOf(record.getLoaderKey()));
        notifyAdState(true, true);
    }

    private void scheduleTimer() {
        // One-shot 5000 ms timer. The Disposable is kept so that setCountdown can stop it through
        // cancelTimer.
        timerSubscription = Observable.timer(5000, TimeUnit.MILLISECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(Schedulers.io()).
                subscribe(aLong -> onTimerFired(aLong));
    }

    /**
     * Tries the debug shortcut first. Otherwise it replaces any previous ad, passes the countdown
     * as the duration string (3 becomes "3"), and registers the callback before load() so no
     * result is missed.
     */
    private void fetchRecordAsync(long countdownTime) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (tryLocalReport()) {
            return;
        }
        // Destroys any earlier ad so that only one request is active at a time.
        cancelRequest();
        AdRequestBuilder adReq = new AdRequestBuilder();
        adReq.setContext(IntentHelper.getApplication());
        adReq.setDuration(String.valueOf(countdownTime));
        activeRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(adReq);
        activeRequest.setCallback(new AdCallbackAdapter() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Guards against activeRequest having been cleared by cancelRequest before the
                // callback arrives.
                if (activeRequest == null) {
                    notifyAdState(true, false);
                    return;
                }

                // Without ad info there is nothing to submit, so the phase ends with loadSuccess
                // true and timeOver false.
                HistoryItem record = activeRequest.getAdInfo();
                if (record == null) {
                    notifyAdState(true, false);
                    return;
                }

                submitRecord(record);
            }

            @Override
            public void onFailed(String err) {
                super.onFailed(err);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyAdState(true, false);
            }
        });

        activeRequest.load();
    }

    private void cancelRequest() {
        if (activeRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            activeRequest.destroy();
            activeRequest = null;
        }
    }

    /**
     * Branches on the stored countdown. For example, 0 sets polling and starts the timer, -1
     * finishes with (false, false), and 3 loads an ad with duration "3". An ineligible user
     * finishes with (false, false) whatever the value is.
     */
    public void pollCountdown() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + countdownSeconds.get();
            long countdownTime = countdownSeconds.get();

            if (countdownTime == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                polling.set(true);
                scheduleTimer();
            } else if (countdownTime == NO_COUNTDOWN) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                polling.set(false);
                notifyAdState(false, false);
            } else {
                polling.set(false);
                fetchRecordAsync(countdownTime);
            }
        } else {
            polling.set(false);
            notifyAdState(false, false);
        }
    }


    /**
     * Checks run in order: onboarding not shown gives false; an expired stored date gives true,
     * even with a user id or the stored flag off; a non-empty user id gives false; the stored flag
     * off gives false; otherwise true. The first result is cached for the singleton's lifetime.
     */
    public boolean isEligible() {
        if (eligibleCache == null) {
            if (!AppSettings.getInstance().shouldShowOnboarding()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligibleCache = Boolean.FALSE;
                return false;
            }

            if (AppSettings.getInstance().isStoredDateExpired()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligibleCache = Boolean.TRUE;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserProvider().getUserId())) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligibleCache = Boolean.FALSE;
                return false;
            }

            if (AppSettings.getInstance().isStoredFlagOff()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                eligibleCache = Boolean.FALSE;
                return false;
            }
            eligibleCache = Boolean.TRUE;
        }
        return eligibleCache;
    }

    /**
     * While the zero-countdown timer is pending, the new value is used at once: the timer is
     * cancelled, then the ad is fetched or the phase ends. In that case countdownSeconds is not
     * updated. Otherwise the value is only stored for the next pollCountdown.
     */
    public void setCountdown(long value) {
        if (polling.get()) {
            polling.set(false);
            cancelTimer();
            if (value != NO_COUNTDOWN) {
                fetchRecordAsync(value);
            } else {
                notifyAdState(false, false);
            }
        } else {
            countdownSeconds.set(value);
        }
    }


    /**
     * Does nothing when no timer was ever scheduled. Disposing stops onTimerFired from running.
     */
    public void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }
}
