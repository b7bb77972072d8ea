/*
 * Declares the host app's answers to the ad SDK as abstract members, and maps each alternative
 * name onto one of them through default methods, so an implementation supplies only the abstract
 * set. Some defaults derive their value: version numbers become text, two flags come from isDebug,
 * and the privacy and activity switches are inverted.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * The ad SDK's view of the host app (its module in AdModuleRegistry; SdkBridge implements it).
 * Some callers ask under other names: the default methods answer those from the same members.
 */
public interface AppConfig6 extends AdModule {
    List<String> getList();
    boolean isHolderNull();
    boolean isReady();
    int getVersionNumber();
    Class<? extends AdProvider> getServiceClass();
    boolean isEnabled();
    boolean isFlagSet();
    JSONObject getJsonConfig();
    String getAppKey();
    String getChannel();
    String getDeviceId();
    int getSDKVersionCode();
    String getTrackingId();
    String getUserId();
    String getDefaultString();
    String getName();
    void storeValue(Context context, String json);
    void report(String parameters, JSONObject obj);
    boolean isDebug();
    int getVersionCode();
    boolean isPrivacyAccepted();
    String getTag();
    String getSessionToken();
    String getRegion();
    int getChannelId();
    String getUuid();
    boolean isCollecting();
    String getAccountId();
    void sendEvent(JSONObject event);
    String getSessionId();
    boolean isActive();
    String getSignature();

    default String getAppId() { return getAppKey(); }
    default String getAppSecret() { return getSignature(); }
    default String getAppName() { return getName(); }
    /**
     * The version code as decimal text, e.g. 42 gives "42".
     */
    default String getAppVersion() { return String.valueOf(getVersionCode()); }
    default int getVersionInfo() { return getVersionCode(); }
    default String getCustomTag() { return getTag(); }
    default String getUserTag() { return getTag(); }
    default String getCustomUniqueId() { return getUuid(); }
    default String getDebugPropertyKey() { return getDefaultString(); }
    /** 0: the production servers; 1: the test servers (debug builds). */
    default int getEnvironment() { return isDebug() ? 1 : 0; }
    /**
     * The same 1 or 0 as getEnvironment.
     */
    default int getFlag() { return isDebug() ? 1 : 0; }
    default List<String> getWhitelist() { return getList(); }
    default Class<? extends AdProvider> getProviderClass() { return getServiceClass(); }
    /**
     * True only when getServiceClass returns null.
     */
    default boolean useDefaultProvider() { return getServiceClass() == null; }
    /**
     * Both device-id switches follow consent: disabled while isPrivacyAccepted is false.
     */
    default boolean isImeiDisabled() { return !isPrivacyAccepted(); }
    default boolean isAndroidIdDisabled() { return !isPrivacyAccepted(); }
    default boolean isTrackingEnabled() { return isCollecting(); }
    /**
     * Uploads stay blocked while isActive returns false.
     */
    default boolean isUploadBlocked() { return !isActive(); }
    default void recordEvent(String event, JSONObject data) { report(event, data); }
    /**
     * Always false unless an implementation overrides it.
     */
    default boolean useFixedDeviceId() { return false; }
    default String getProductId() { return getAppKey(); }
    default String getActivityChannel() { return getChannel(); }
    default String getSdkVersionName() { return String.valueOf(getSDKVersionCode()); }
    default int getAppVersionCode() { return getVersionCode(); }
    /**
     * Empty unless an implementation overrides it, as with getSceneId.
     */
    default String getStartFrom() { return ""; }
    default String getAdvertisingId() { return getDeviceId(); }
    /**
     * Answered from getUserId.
     */
    default String getUserAgent() { return getUserId(); }
    default String getSceneId() { return ""; }
    default String getAccessToken() { return getSessionToken(); }
}
