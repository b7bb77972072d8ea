/*
 * Holds the ad SDK's start-up settings in one mutable object filled through Builder. Builder
 * writes into a single instance created with it, and build returns that same instance. Many
 * getters return the same field under several names. Others derive a value: flags from int codes,
 * and strings from ints, booleans or a list. Only ignoreSsl and sessionToken have setters, so they
 * are the only values that change after building.
 */
package unnamed;

import java.util.List;
import java.util.function.Supplier;

import com.talratra.guang.base.log.LogConfigE;

/**
 * The ad SDK's start-up configuration, made once by SdkConfigManager.buildRequest from the app's
 * AdParams and build constants (AdConfig5) and kept by SdkBootstrap2. The callers read it under other
 * names than the builder writes it: each getter says which value it gives.
 */
public class AdConfig3 {

    /** Told when the SDK's privacy step completes (PrivacyManager). */
    public interface InitCallback {
        void onComplete();
    }

    /**
     * Returned by getAppId and getAppKeyValue.
     */
    private String appId;
    /**
     * Returned raw by getCacheTimeout. It also acts as a code: the value 2, together with
     * debugMode, makes isTestEnvironment true.
     */
    private int regionType;
    private String reportUrl;
    private String hostName;
    private String fallbackUrl;
    private String backupUrl;
    /**
     * Returned by getSignature, getConfigKey and getSdkKey.
     */
    private String configKey;
    private String buildType;
    /**
     * Returned by getChannel and getSubIdValue.
     */
    private String channel;
    private String traceId;
    /**
     * Returned raw by getTtl. Any value above 0 turns isLogEnabled on; 0 or a negative value turns
     * it off.
     */
    private int sampleRate;
    /**
     * getVersionNumber returns it as an int, and getMinVersionValue returns it as text, so 57
     * becomes "57".
     */
    private int versionCode;
    /**
     * Returned by getName, getPartnerName and getAdTitleValue.
     */
    private String appName;
    /**
     * Called again on every getInfo. A null supplier yields null instead of throwing.
     */
    private Supplier<?> infoSupplier;
    private String packageName;
    private Supplier<?> deviceInfoSupplier;
    private String modelName;
    private String osVersion;
    private String screenSize;
    private String imeiHash;
    private String oaid;
    private String adCode;
    /**
     * Returned by getGroupTag and getPlacementCode.
     */
    private String tagName;
    private String metaData;
    private String cpuAbi;
    private String extraConfig;
    private int displayMode;
    /**
     * Read by isDebug, turned into "true" or "false" by getDebugLog, and required by
     * isTestEnvironment.
     */
    private boolean debugMode;
    /**
     * Returned by both isEnabled and isConfigFetchEnabled.
     */
    private boolean enabled;
    /**
     * Returned by getServiceClass.
     */
    private Class<? extends AdProvider> eventHandlerClass;
    private boolean allowedChannel;
    /**
     * Only 0 makes isAltSignEnabled true; every other value makes it false.
     */
    private int chinaRegion;
    /**
     * The codes 0, 1 and 2 each turn on exactly one of isPreloadFlag, isUseMemoryFlag and
     * isFetchPending, and any other code turns on none. getMinVersion returns the raw code.
     */
    private int strategyMode;
    /**
     * Returned as-is by getProxy and comma-joined by getSupportGroupPackages, which gives "" when
     * the list is null.
     */
    private List<String> packageList;
    /**
     * Returned by getLoginHandler, and by getNadusLoader only when it is a NadusLoader.
     */
    private ConfigCallbackHost settingsLoader;
    private InitCallback callback;
    private String vendor;
    private String brandCode;
    private LogConfigE[] logTags;
    /**
     * getAdCallbackFromClass returns the class itself, and getAdActivityClassValue returns its
     * fully qualified name, or null when no class is set.
     */
    private Class<?> launchActivity;
    /**
     * Builder never sets this field, so it stays null until setSessionToken writes it after build.
     */
    private String sessionToken;
    /** Set once the SDK is ready and a position starts loading (AdPositionManager); gates its request stats. */
    private boolean ignoreSsl;

    /**
     * Each call gives a fresh Builder with its own empty AdConfig3.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    public String getName() { return appName; }
    public String getPartnerName() { return appName; }
    public int getVersionNumber() { return versionCode; }
    public String getSuffix() { return buildType; }
    public String getTrackingId() { return traceId; }
    public String getSignature() { return configKey; }
    public String getConfigKey() { return configKey; }
    public boolean isDebug() { return debugMode; }
    public boolean isEnabled() { return enabled; }
    public boolean isConfigFetchEnabled() { return enabled; }
    /**
     * Both conditions are needed: debugMode false with regionType 2 gives false, and so does
     * debugMode true with regionType 1.
     */
    public boolean isTestEnvironment() { return debugMode && regionType == 2; }
    public boolean isFlagSet() { return allowedChannel; }
    public boolean isAltSignEnabled() { return chinaRegion == 0; }
    public boolean isLogEnabled() { return sampleRate > 0; }
    public boolean isUseMemoryFlag() { return strategyMode == 1; }
    public boolean isFetchPending() { return strategyMode == 2; }
    public boolean isPreloadFlag() { return strategyMode == 0; }
    public boolean isIgnoreSsl() { return ignoreSsl; }
    public void setIgnoreSsl(boolean ignoreSsl) { this.ignoreSsl = ignoreSsl; }
    public int getCacheTimeout() { return regionType; }
    public int getTtl() { return sampleRate; }
    public int getMinVersion() { return strategyMode; }
    public int getDisplayMode() { return displayMode; }
    public List<String> getProxy() { return packageList; }
    public ConfigCallbackHost getLoginHandler() { return settingsLoader; }
    public InitCallback getCallback() { return callback; }
    public Class<? extends AdProvider> getServiceClass() { return eventHandlerClass; }
    public Class<?> getAdCallbackFromClass() { return launchActivity; }
    public String getAdActivityClassValue() { return launchActivity == null ? null : launchActivity.getName(); }
    public String getGroupTag() { return tagName; }
    public String getUserIdValue() { return metaData; }
    public String getAdLimit() { return extraConfig; }
    /**
     * The instanceof check means a settingsLoader of another ConfigCallbackHost type, or a null
     * one, gives null here.
     */
    public NadusLoader getNadusLoader() { return settingsLoader instanceof NadusLoader ? (NadusLoader) settingsLoader : null; }
    public LogConfigE[] getLogTags() { return logTags; }
    /**
     * The supplier runs on every call, so each call may return a different object.
     */
    public Object getInfo() { return infoSupplier == null ? null : infoSupplier.get(); }
    public Object getDeviceInfo() { return deviceInfoSupplier == null ? null : deviceInfoSupplier.get(); }
    public String getSessionToken() { return sessionToken; }
    public void setSessionToken(String token) { this.sessionToken = token; }

    // the ad networks' app ids: the build's own keys
    public String getPartnerId() { return hostName; }
    public String getPartnerKey() { return fallbackUrl; }
    public String getCacheFlag() { return backupUrl; }
    public String getLoadKey() { return reportUrl; }
    public String getAdFormatValue() { return adCode; }
    /**
     * getSdkVersion and getAdTimestamp both return imeiHash.
     */
    public String getSdkVersion() { return imeiHash; }
    public String getAdTimestamp() { return imeiHash; }
    /**
     * clearLocalData only returns oaid, the same value as getUserId; it changes nothing.
     */
    public String clearLocalData() { return oaid; }
    public String getUserId() { return oaid; }
    public String getSecureValue() { return modelName; }
    public String getRootPath() { return osVersion; }
    public String getRootDir() { return screenSize; }
    public String getAdCallbackKey() { return cpuAbi; }
    public String getAdKey() { return vendor; }
    public String getUserAgent2() { return brandCode; }
    public String getLegacyFlag() { return packageName; }
    public String getAppKeyValue() { return appId; }
    public String getSubIdValue() { return channel; }
    public String getMinVersionValue() { return String.valueOf(versionCode); }
    public String getPlacementCode() { return tagName; }
    public String getSdkKey() { return configKey; }
    public String getAdTitleValue() { return appName; }
    public String getTokenValue() { return sessionToken; }
    public String getDebugLog() { return String.valueOf(debugMode); }
    /** The package groups the app supports, comma-joined as the config request carries them. */
    public String getSupportGroupPackages() { return packageList == null ? "" : String.join(",", packageList); }

    /** Further ids of an ad network: the build names one id a network only. */
    public List<String> getTimeoutSet(String key) {
        // Returns null for every key, so callers must check for null before using the list.
        return null;
    }

    /**
     * Each setter writes straight into the one AdConfig3 created with this Builder and returns the
     * Builder so calls can be chained. Any field that is never set keeps its Java default: null, 0
     * or false.
     */
    public static class Builder {
        /**
         * Because this instance is the one build hands out, calling a setter after build changes
         * the object already returned.
         */
        private final AdConfig3 c = new AdConfig3();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder regionType(int v) { c.regionType = v; return this; }
        public Builder reportUrl(String v) { c.reportUrl = v; return this; }
        public Builder hostName(String v) { c.hostName = v; return this; }
        public Builder fallbackUrl(String v) { c.fallbackUrl = v; return this; }
        public Builder backupUrl(String v) { c.backupUrl = v; return this; }
        public Builder configKey(String v) { c.configKey = v; return this; }
        public Builder buildType(String v) { c.buildType = v; return this; }
        public Builder channel(String v) { c.channel = v; return this; }
        public Builder traceId(String v) { c.traceId = v; return this; }
        public Builder sampleRate(int v) { c.sampleRate = v; return this; }
        public Builder versionCode(int v) { c.versionCode = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        public Builder infoSupplier(Supplier<?> v) { c.infoSupplier = v; return this; }
        public Builder packageName(String v) { c.packageName = v; return this; }
        public Builder deviceInfoSupplier(Supplier<?> v) { c.deviceInfoSupplier = v; return this; }
        public Builder modelName(String v) { c.modelName = v; return this; }
        public Builder osVersion(String v) { c.osVersion = v; return this; }
        public Builder screenSize(String v) { c.screenSize = v; return this; }
        public Builder imeiHash(String v) { c.imeiHash = v; return this; }
        public Builder oaid(String v) { c.oaid = v; return this; }
        public Builder setAdCode(String v) { c.adCode = v; return this; }
        public Builder tagName(String v) { c.tagName = v; return this; }
        public Builder metaData(String v) { c.metaData = v; return this; }
        public Builder cpuAbi(String v) { c.cpuAbi = v; return this; }
        public Builder extraConfig(String v) { c.extraConfig = v; return this; }
        public Builder displayMode(int v) { c.displayMode = v; return this; }
        public Builder debugMode(boolean v) { c.debugMode = v; return this; }
        public Builder enabled(boolean v) { c.enabled = v; return this; }
        public Builder eventHandlerClass(Class<? extends AdProvider> v) { c.eventHandlerClass = v; return this; }
        public Builder allowedChannel(boolean v) { c.allowedChannel = v; return this; }
        public Builder chinaRegion(int v) { c.chinaRegion = v; return this; }
        public Builder strategyMode(int v) { c.strategyMode = v; return this; }
        public Builder packageList(List<String> v) { c.packageList = v; return this; }
        public Builder settingsLoader(ConfigCallbackHost v) { c.settingsLoader = v; return this; }
        public Builder callback(InitCallback v) { c.callback = v; return this; }
        public Builder vendor(String v) { c.vendor = v; return this; }
        public Builder brandCode(String v) { c.brandCode = v; return this; }
        public Builder logTags(LogConfigE[] v) { c.logTags = v; return this; }
        public Builder launchActivity(Class<?> v) { c.launchActivity = v; return this; }

        /**
         * Returns the same instance on every call, without checking which fields were set.
         */
        public AdConfig3 build() {
            return c;
        }
    }
}
