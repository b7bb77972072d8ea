/*
 * Gates app launch on three flags: an unusable flag (loggedOut), an offline flag and a queue flag,
 * all loaded from preferences and later refreshed from a server config. handleLaunch answers each
 * listener right away as blocked or not blocked. It parks the listener in pendingList only while
 * the network is connected, no config has arrived and privacy is not agreed. handleResponse stores
 * a successful config, persists the flags, may open a notice or tip screen, and then gives every
 * waiting listener the final answer. Offline listeners may also go to retryList, which release
 * later drains through onRetry or through a rerun of the privacy check.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Decides whether launch may continue, based on the stored flags and the server response.
 */
public class LaunchController {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static LaunchController instance;
    /**
     * True when the last successful config marked the app unusable; it is read in the constructor
     * and written only through setLoggedOut.
     */
    private boolean loggedOut = false;
    /**
     * offlineMode mirrors the config's closeHttp and queueEnabled mirrors its popEnable;
     * updateConfig replaces both together.
     */
    private boolean offlineMode;
    private boolean queueEnabled;
    /**
     * Listeners waiting for the first config response; handleLaunch fills it and notifyPending
     * empties it.
     */
    private List<PrivacyListener> pendingList;
    /**
     * Listeners to receive onRetry from release; entries are added only while queueEnabled is
     * true.
     */
    private List<PrivacyListener> retryList;
    /**
     * Set when a notice or tip screen is started; callers read it with isHandled and reset it with
     * setHandled.
     */
    private boolean handled = false;
    private PrivacyCallback listener;
    private Activity activity;
    /**
     * Last config whose code was 200; it stays null until then, and handleLaunch uses that null to
     * decide whether a listener must wait.
     */
    private AppConfig5 response;

    private LaunchController() {
        // Flags come from preference stores, so their state survives process restarts; both lists
        // are synchronized wrappers, so each single add or clear is atomic.
        PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        loggedOut = prefs.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        PrefsStore p2 = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        offlineMode = p2.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        queueEnabled = p2.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        pendingList = Collections.synchronizedList(new ArrayList<>());
        retryList = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * The second null check inside the lock keeps two racing threads from both constructing an
     * instance; if construction throws, instance stays null and a later call tries again.
     */
    public static LaunchController getInstance() {
        long s = System.currentTimeMillis();
        LaunchController obj = null;
        if (instance == null) {
            synchronized (LaunchController.class) {
                try {
                    if (instance == null) {
                        instance = new LaunchController();
                    }
                } catch (Throwable t) {
                    long e = System.currentTimeMillis();
                    long d = e - s;
                    if (d > 1703229235027L) {
                        System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw t;
                }
                obj = instance;
            }
        } else {
            obj = instance;
        }
        // The elapsed milliseconds since entry are printed only when they exceed the fixed
        // threshold; every method ends with this same pattern.
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return obj;
    }

    /**
     * Persists the flag together with the notice title and content of response, so response must
     * already be set, as handleResponse does before calling this.
     */
    private void setLoggedOut(boolean logout) {
        long s = System.currentTimeMillis();
        this.loggedOut = logout;
        PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));
        prefs.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), logout);
        prefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), response.noticeTitle);
        prefs.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), response.noticeContent);
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Gives every pending listener the same verdict in insertion order, then clears the list so
     * that each listener in the batch is answered once.
     */
    private void notifyPending(boolean blocked) {
        long s = System.currentTimeMillis();
        Iterator<PrivacyListener> iterator = pendingList.iterator();
        while (iterator.hasNext()) {
            PrivacyListener next = iterator.next();
            next.onResult(blocked);
        }
        pendingList.clear();
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Marks the launch as handled and starts the tip screen from the application context, so no
     * activity is needed.
     */
    private void startLogoutTip() {
        long s = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        handled = true;
        LogoutTipActivity.start(SdkBootstrap2.getApplication());
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Like startLogoutTip but opens the unusable notice, which handleLaunch and handleResponse
     * choose when the app is marked unusable.
     */
    private void startUnusableNotice() {
        long s = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        handled = true;
        AppUnusableNoticeActivity.start(SdkBootstrap2.getApplication());
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setHandled(boolean isHandled) {
        long s = System.currentTimeMillis();
        this.handled = isHandled;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Keeps the activity and callback only when the app is usable and queueing is on; otherwise
     * the values stored earlier stay as they were.
     */
    public void attachActivity(Activity act, PrivacyCallback callback) {
        long s = System.currentTimeMillis();
        if (loggedOut) {
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (!queueEnabled) {
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        this.activity = act;
        this.listener = callback;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * With auto true, an attached activity wins: the privacy check reruns with the stored callback
     * and retryList gets no onRetry; in every case the queue and the attachment are cleared, so a
     * second call does nothing more.
     */
    public void release(boolean auto) {
        long s = System.currentTimeMillis();
        if (auto) {
            if (null != activity) {
                PrivacyManager.getInstance().checkAndShowPrivacy(activity, listener);
            } else {
                for (PrivacyListener l : retryList) {
                    l.onRetry();
                }
            }
        }
        retryList.clear();
        activity = null;
        listener = null;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Updates the in-memory flags and persists them with delay through SessionManager2; loggedOut
     * is not changed here.
     */
    public void updateConfig(boolean closeHttp, boolean popEnable, long delay) {
        long s = System.currentTimeMillis();
        this.offlineMode = closeHttp;
        this.queueEnabled = popEnable;
        SessionManager2.getInstance(SdkBootstrap2.getApplication()).saveConfig(closeHttp, popEnable, delay);
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Blocked means unusable or offline; queueEnabled plays no part.
     */
    public boolean isBlocked() {
        long s = System.currentTimeMillis();
        boolean bl = loggedOut || offlineMode;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bl;
    }

    public boolean isHandled() {
        long s = System.currentTimeMillis();
        boolean bl = handled;
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return bl;
    }

    /**
     * The checks run in a fixed order: unusable comes before offline, and offline comes before
     * auto-login, so a blocked app answers true even when auto-login is on.
     */
    public void handleLaunch(PrivacyListener listener) {
        long s = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loggedOut);
        if (loggedOut) {
            this.startUnusableNotice();
            listener.onResult(true);
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // An offline listener is answered true at once, and it is also kept for a later onRetry
        // when queueing is enabled.
        if (offlineMode) {
            if (queueEnabled) {
                retryList.add(listener);
            }
            this.startLogoutTip();
            listener.onResult(true);
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Auto-login skips waiting for the config and reports not blocked.
        if (LoginManager.getInstance().isAutoLogin()) {
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            listener.onResult(false);
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // A listener waits only when all three conditions hold; with no network, for example, it
        // is answered false at once.
        boolean connected = DeviceInfo2.isNetworkConnected(SdkBootstrap2.getApplication().getApplicationContext());
        if (connected && response == null && !PrivacyManager.getInstance().isAgreed()) {
            pendingList.add(listener);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // None of the blocking or waiting cases applied, so launch proceeds.
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        listener.onResult(false);
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A null config or a code other than 200 unblocks all waiting listeners with false and leaves
     * response and the flags unchanged.
     */
    public void handleResponse(AppConfig5 conf) {
        long s = System.currentTimeMillis();
        LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (conf == null || conf.code != 200) {
            this.notifyPending(false);
            LogUtil.logInfo(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + (conf == null ? null : conf.code));
            long e = System.currentTimeMillis();
            long d = e - s;
            if (d > 1703229235027L) {
                System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // response must be assigned before setLoggedOut reads its title and content, and
        // applyResponse runs before the queueEnabled check below, so that check sees the new
        // popEnable.
        this.response = conf;
        this.setLoggedOut(conf.appUnusable);
        this.applyResponse(conf);
        // A screen is started only when listeners are waiting, and appUnusable takes precedence:
        // with appUnusable and closeHttp both true, the unusable notice opens, nothing is queued
        // for retry, and every listener receives true.
        if (null != this.pendingList && this.pendingList.size() > 0) {
            if (conf.appUnusable) {
                this.startUnusableNotice();
            } else if (conf.closeHttp) {
                if (this.queueEnabled) {
                    for (PrivacyListener l : pendingList) {
                        retryList.add(l);
                    }
                }
                this.startLogoutTip();
            }
            this.notifyPending(conf.appUnusable || conf.closeHttp);
        }
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * A null delay is passed on as 0.
     */
    private void applyResponse(AppConfig5 conf) {
        long s = System.currentTimeMillis();
        boolean closeHttp = conf.closeHttp;
        boolean popEnable = conf.popEnable;
        Long delay = conf.delay;
        updateConfig(closeHttp, popEnable, delay != null ? delay : 0L);
        long e = System.currentTimeMillis();
        long d = e - s;
        if (d > 1703229235027L) {
            System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
