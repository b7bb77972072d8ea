/*
 * Decides whether the current user should be shown a logout notice, checking a locally stored flag
 * first and a remote config otherwise. The singleton holds one ConfigApi built on the application
 * context. checkLogout reads the stored flag, and when it is not set it fetches config by GET,
 * saves the enabled, logout and expiry values, and passes the enabled value to the callback.
 * handleLogout runs this only when the launch controller reports privacy as not agreed, and opens
 * the logout activity on a true result. All values live in preference stores named by decoded
 * strings.
 */
package unnamed;

import com.android.volley.Response;
import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class SessionManager2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built from the application context rather than the caller's context, so the singleton keeps
     * no reference to an Activity.
     */
    private final ConfigApi configClient;
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile SessionManager2 instance;

    /**
     * 回调接口，用于返回检测结果
     */
    public interface SessionCallback {
        void onResult(boolean needLogout);
    }

    private SessionManager2(Context context) {
        this.configClient = new ConfigApi(context.getApplicationContext());
    }

    // 双重校验锁单例
    public static SessionManager2 getInstance(Context context) {
	    long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SessionManager2.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance. Once an instance exists, the context passed in later calls
                // is ignored.
                if (instance == null) {
                    instance = new SessionManager2(context);
                }
            }
        }
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
        return instance;
    }

    public boolean isEnabled() {
	    long startTime = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	    // A missing key reads as false.
	    boolean defaultValue = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
	    return defaultValue;
    }

    /**
     * 检查登出状态（优先读取本地存储）
     */
    public void checkLogout(SessionCallback callback) {
	    long startTime = System.currentTimeMillis();
        PrefsStore logoutPrefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
	    boolean isLogout = logoutPrefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // A stored true answers at once without any request, and the callback runs on the calling
        // thread.
        if (isLogout) {
            // 已为登出状态，直接回调
            callback.onResult(true);
        } else {
            // 未缓存登出状态，重新获取配置
            configClient.fetchJsonGet(
                response -> applyConfig(callback, response),
                null
            );
        }
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    /**
     * 应用配置并保存状态
     */
    private void applyConfig(SessionCallback callback, JSONObject response) {
	    long startTime = System.currentTimeMillis();
        boolean enabled = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean logout = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),  false);
        // With enabled true and an expiry of 5000 in the response, 5000 is saved. With enabled
        // false, 0 is saved whatever the response holds.
        long expire = enabled ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),  0L) : 0; // 仅有效状态下记录过期时间
        saveConfig(enabled, logout, expire);
        // The callback receives the enabled value, not the logout value read above.
        callback.onResult(enabled);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    /**
     * 保存配置到本地
     */
    public void saveConfig(boolean enabled, boolean logout, long expire) {
	    long startTime = System.currentTimeMillis();
        // Each save builds a new store wrapper on the application and writes the three values
        // under separate keys.
        PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        prefs.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), logout);
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    /**
     * 发起接口调用，获取配置
     * @param successListener 成功回调
     * @param errorListener 错误回调
     */
    public void fetchConfig(Response.Listener<JSONObject> successListener,
                            Response.ErrorListener errorListener) {
	    long startTime = System.currentTimeMillis();
        // Unlike checkLogout, this sends a POST and leaves the response to the caller's listeners,
        // and nothing is saved here.
        configClient.fetchJsonPost(successListener, errorListener);
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }

    public void handleLogout(final Activity activity) {
	    long startTime = System.currentTimeMillis();
        LaunchController.getInstance().handleLaunch(new PrivacyListener() {
            @Override
            public void onResult(boolean agreed) {
	            long startTime1 = System.currentTimeMillis();
                // An agreed result ends here with no logout check, and only a non-agreed result
                // goes on to checkLogout.
                if (agreed) {
	                long endTime1 = System.currentTimeMillis();
	                if (endTime1 - startTime1 > 1703229234737L) {
		                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	                }
                    return;
                }
                SessionManager2.this.checkLogout(needLogout -> {
	                long startTime2 = System.currentTimeMillis();
                    // Only a true result opens the notice screen, and false does nothing.
                    if (needLogout) {
                        LogoutTipActivity.start(activity);
                    }
	                long endTime2 = System.currentTimeMillis();
	                if (endTime2 - startTime2 > 1703229234737L) {
		                System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	                }
                });
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229234737L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
            }

            @Override
            public void onRetry() {
	            long startTime1 = System.currentTimeMillis();
	            long endTime1 = System.currentTimeMillis();
	            if (endTime1 - startTime1 > 1703229234737L) {
		            System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
	            }
            }
        });
	    long endTime = System.currentTimeMillis();
	    if (endTime - startTime > 1703229234737L) {
		    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	    }
    }
}
