/*
 * Runs a device QueryID flow on a lazily created singleton. initSdk checks the config's adLimit,
 * restores a previously saved id, initialises Main and asks it for a QueryID asynchronously.
 * onQueryIdReceived rejects empty or all-'0' ids and retries the request once. It passes valid ids
 * to handleQueryId, which submits only changed ids through UserInfoProvider; if user info is
 * missing, it parks the id in pendingQueryId until a caller invokes flushPending. A successful
 * submission is saved to PrefsStore so the next initSdk can restore it. initSdk must pass its
 * adLimit check first, because it is the only place context is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.blankj.utilcode.util.ProcessUtils;

import org.json.JSONObject;

/**
 * SDK 初始化流程：
 * 1. 调用 {@link #initSdk} 初始化 {@link Main} 并获取设备 QueryID；
 * 2. QueryID 有效且发生变化时提交给服务端；
 * 3. 用户信息未就绪时暂存 QueryID，由 {@link #flushPending()} 补发。
 */
public class SdkBootstrap {
    /**
     * The field is volatile so the unlocked first check in getInstance sees a fully constructed
     * object.
     */
    private static volatile SdkBootstrap instance;
    private Context context;
    /**
     * This holds an id that is waiting for user info. A newer id overwrites it, and flushPending
     * clears it.
     */
    private String pendingQueryId;
    /**
     * This counts invalid results over the instance's lifetime and is never reset, so only the
     * first invalid result triggers a retry.
     */
    private int retryCount = 0;

    public static SdkBootstrap getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                try {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new SdkBootstrap();
                    }
                } catch (Throwable th) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703229235091L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    // Construction failures are rethrown after the timing print, so callers see
                    // the original error.
                    throw th;
                }
            }
        }
        SdkBootstrap sdkBootstrap = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sdkBootstrap;
    }

    /**
     * This is called from the submission success callback. Storing the id lets initSdk restore it
     * on the next start, so handleQueryId can skip resending an unchanged id.
     */
    private void saveSubmittedQueryId(String queryId, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore prefsStore = new PrefsStore(this.context, StringCipher.decode(new byte[]{}, new byte[]{}));
        prefsStore.putString(StringCipher.decode(new byte[]{}, new byte[]{}), queryId);
        LogUtil.logInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void submitQueryId(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A failed submission is only logged with its network response. The id is not saved and is
        // not retried here.
        AdModuleRegistry.getInstance(UserInfoProvider.class).submitQueryId(queryId, jSONObject -> this.saveSubmittedQueryId(queryId, jSONObject), volleyError -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            LogUtil.logInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + volleyError.networkResponse);
            long l1 = System.currentTimeMillis() - currentTimeMillis2;
            if (l1 > 1703229235091L) {
                System.out.println(l1 + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestQueryId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result arrives later through the lambda in onQueryIdReceived, not as a return value.
        Main.getQueryID(this.context, SdkBootstrap2.getChannelOrDefault(), null, 1, str -> this.onQueryIdReceived(str));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onQueryIdReceived(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // 全为 '0' 的 QueryID 视为无效
        boolean valid = false;
        // An id is valid only if its trimmed text has at least one character other than '0'. For
        // example, null, "" and " 000 " are invalid, while "00a0" is valid.
        if (!TextUtils.isEmpty(queryId)) {
            char[] charArray = queryId.trim().toCharArray();
            int length = charArray.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (charArray[i] != '0') {
                    valid = true;
                    break;
                } else {
                    i++;
                }
            }
        }
        LogUtil.logInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!valid) {
            String errorMessage = StringCipher.decode(new byte[]{}, new byte[]{});
            LogUtil.logError(StringCipher.decode(new byte[]{}, new byte[]{}), errorMessage);
            if (SdkBootstrap2.isDebug() && ProcessUtils.isMainProcess()) {
                ToastHelper.showToastWithDuration(this.context, errorMessage, true);
            }
            // On the first invalid result the count becomes 1, so the request runs again and the
            // method returns without notifying anyone. On the second it becomes 2 and control
            // falls through, reporting false below.
            int attempts = this.retryCount + 1;
            this.retryCount = attempts;
            if (attempts <= 1) {
                requestQueryId();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235091L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtil.logInfo(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
            handleQueryId(queryId);
        }
        NadusLoader nadusLoader = SdkBootstrap2.getAppConfig().getNadusLoader();
        if (nadusLoader != null) {
            // The session record's id is passed here, not the raw argument. For a valid id,
            // handleQueryId has just set it; for an invalid one, it is whatever was restored or
            // set earlier.
            nadusLoader.onQueryIdResult(valid, SdkBootstrap2.getSessionRecord().getQueryId());
        }
        InitStateHolder.setQueryIdReady(valid);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // An id equal to the session record's id is only logged. Because initSdk restores the last
        // submitted id, an id sent in an earlier run is not sent again.
        if (!queryId.equals(SdkBootstrap2.getSessionRecord().getQueryId())) {
            // The session id is updated before the user-info check, so even a parked id is already
            // recorded.
            SdkBootstrap2.setQueryId(queryId);
            if (AdModuleRegistry.getInstance(UserInfoProvider.class).getUserInfo() == null) {
                this.pendingQueryId = queryId;
                LogUtil.logWarn(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703229235091L) {
                    System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            submitQueryId(queryId);
        } else {
            LogUtil.logWarn(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 补发因用户信息未就绪而暂存的 QueryID。
     */
    public void flushPending() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is cleared right after the asynchronous submit starts, whatever its outcome,
        // so a second call does not resend the id.
        if (!TextUtils.isEmpty(this.pendingQueryId)) {
            submitQueryId(this.pendingQueryId);
            this.pendingQueryId = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化 SDK 并获取 QueryID。
     *
     * @param application application
     * @param adConfig3   SDK 初始化参数
     */
    public void initSdk(Application application, AdConfig3 adConfig3) {
        long currentTimeMillis = System.currentTimeMillis();
        String adLimit = adConfig3.getAdLimit();
        // With no adLimit, the config's loader is told the result is false and the method stops
        // early. context stays unset, and no QueryID is requested.
        if (TextUtils.isEmpty(adLimit)) {
            NadusLoader nadusLoader = adConfig3.getNadusLoader();
            if (nadusLoader != null) {
                nadusLoader.onQueryIdResult(false, null);
            }
            LogUtil.logWarn(null, StringCipher.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229235091L) {
                System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;
        PrefsStore prefsStore = new PrefsStore(application, StringCipher.decode(new byte[]{}, new byte[]{}));
        // A restored id becomes the session id that handleQueryId compares new ids against.
        String savedQueryId = prefsStore.getString(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(savedQueryId)) {
            SdkBootstrap2.setQueryId(savedQueryId);
        }
        // Main is initialised and configured before requestQueryId asks it for an id.
        Main.init(application, adLimit);
        Main.setConfig(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229235091L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
