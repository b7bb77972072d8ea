/*
 * Everything lives in static fields. init stores the application and config, copies one config
 * value into the shared session record, registers the activity tracker and only then raises the
 * ready flag. Before init, the config-based getters return false or "", and getApplication and
 * getAppConfig return null. setQueryId and openSessionById change the single session record in
 * place.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's global state: the application, the start-up configuration (AdConfig3), the debug flag,
 * the channel and the device session (ids the SDK learns after start). Set once by {@link #init}.
 */
public class SdkBootstrap2 {

    /**
     * This instance holds no state of its own; all data sits in static fields reached through
     * static methods.
     */
    private static final SdkBootstrap2 INSTANCE = new SdkBootstrap2();
    /**
     * getSessionRecord and getIdProvider both return this one record, so any change made through
     * the setters is seen by every caller that holds it.
     */
    private static final SessionRecord SESSION = new SessionRecord();
    private static Application application;
    private static AdConfig3 appConfig;
    /**
     * Declared volatile, so a thread that reads true also sees the application and config that
     * init wrote before setting it.
     */
    private static volatile boolean sdkReady;

    protected SdkBootstrap2() {
    }

    /** The device ids the SDK holds (the id DeviceIdManager gets, the OAID). */
    public static class SessionRecord {
        private String sessionId;
        private String uuid;
        private String accountId;
        private String region;
        private String oaid;
        private int loginType;
        private String queryId;

        public String getSessionId() { return sessionId; }
        public String getUuid() { return uuid; }
        public String getAccountId() { return accountId; }
        public String getRegion() { return region; }
        public String getOaid() { return oaid; }
        public int getLoginType() { return loginType; }
        public String getQueryId() { return queryId; }
    }

    public static void init(Application app, AdConfig3 config) {
        application = app;
        appConfig = config;
        if (config != null) {
            // With a null config this line is skipped, and the oaid keeps its previous value.
            SESSION.oaid = config.clearLocalData();
        }
        ActivityTracker.getInstance().register(app);
        // Set last, so isSdkReady reports true only after the tracker has been registered and both
        // fields have been stored.
        sdkReady = true;
    }

    public static SdkBootstrap2 getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return application;
    }

    public static AdConfig3 getAppConfig() {
        return appConfig;
    }

    public static boolean isDebug() {
        return appConfig != null && appConfig.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isSdkReady() {
        return sdkReady;
    }

    public static boolean isPremiumEnabled() {
        return appConfig != null && appConfig.isEnabled();
    }

    public static boolean isAllowed() {
        return appConfig != null && appConfig.isFlagSet();
    }

    public static String getAppKey() {
        return appConfig == null ? "" : appConfig.getAppId();
    }

    public static String getConfigString() {
        return appConfig == null ? "" : appConfig.getConfigKey();
    }

    public static String getChannelOrDefault() {
        String channel = appConfig == null ? null : appConfig.getChannel();
        // Both a null channel and an empty one come back as "", so callers never receive null.
        return TextUtils.isEmpty(channel) ? "" : channel;
    }

    /** The device query id that SdkBootstrap got (or had stored). */
    public static void setQueryId(String queryId) {
        SESSION.queryId = queryId;
    }

    public static SessionRecord getSessionRecord() {
        return SESSION;
    }

    public static SessionRecord getIdProvider() {
        return SESSION;
    }

    public static String getOaid() {
        return SESSION.oaid;
    }

    public static String getAdvertisingId(Context context) {
        // Prefers the uuid set by openSessionById and falls back to the oaid until then; the
        // result can still be null if neither has been set.
        return TextUtils.isEmpty(SESSION.uuid) ? SESSION.oaid : SESSION.uuid;
    }

    public static String getUserAgent() {
        return SESSION.accountId;
    }

    public static int getLoginType() {
        return SESSION.loginType;
    }

    /** The device id the SDK got (DeviceIdManager) opens the session under that id. */
    public static void openSessionById(String id) {
        // Both fields get the same id, so getSessionId and getUuid agree after this call.
        SESSION.uuid = id;
        SESSION.sessionId = id;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }

    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in this process's importance; lower numbers mean more important,
        // so the foreground and visible levels pass the test and background levels fail it.
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** The app's identity for reports: app id, channel, version, package. */
    public static JSONObject buildReportJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("appId", getAppKey());
            json.put("channel", getChannelOrDefault());
            // versionCode and appName are added only when a config exists, and packageName only
            // when the application is set; a report built before init still carries appId and
            // channel as "".
            if (appConfig != null) {
                json.put("versionCode", appConfig.getVersionNumber());
                json.put("appName", appConfig.getName());
            }
            if (application != null) {
                json.put("packageName", application.getPackageName());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
