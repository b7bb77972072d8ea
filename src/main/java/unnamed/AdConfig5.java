/*
 * Holds process-wide constants that are fixed once the class is first initialized. A few strings
 * come from StringDecoder.decode, most values are read through
 * ApplicationProvider.getInstance().getConfig(), and the rest come from android.os.Build and the
 * system display metrics. Static initializers run in textual order, so a field may only build on
 * fields declared above it. If any config read throws during initialization, the JVM raises
 * ExceptionInInitializerError, and every later use of the class fails with NoClassDefFoundError.
 * Nested Fallback initializes on its own schedule.
 */
package unnamed;

public class AdConfig5 {

    /**
     * Each decoded string is computed once, from its pair of byte arrays, during class
     * initialization and is shared afterwards.
     */
    public static final String actionName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String eventName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String typeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String categoryName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String labelName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String groupName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String scopeName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String targetName = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Its fields are method results rather than compile-time constants, so reading one triggers
     * this nested class's own initialization. Its two config reads therefore happen only on first
     * use of Fallback, not when AdConfig5 initializes.
     */
    public static class Fallback {

        public static final String fallbackAppKey = ApplicationProvider.getInstance().getConfig().getFallbackAppKey();

        public static final int fallbackVersion = ApplicationProvider.getInstance().getConfig().getFallbackVersion();
    }

    /**
     * Each field below calls getInstance().getConfig() again and keeps the value returned at
     * initialization, so later config changes are not seen here. Code that needs current values
     * must read the config directly.
     */
    public static final int versionCode = ApplicationProvider.getInstance().getConfig().getVersionCode();

    public static final String packageName = ApplicationProvider.getInstance().getConfig().getPackageName();

    public static final String appName = ApplicationProvider.getInstance().getConfig().getAppName();

    public static final String sdkName = ApplicationProvider.getInstance().getConfig().getSdkName();

    public static final String deviceId = ApplicationProvider.getInstance().getConfig().getDeviceId();

    public static final String osName = ApplicationProvider.getInstance().getConfig().getOsName();

    public static final String requestUrl = ApplicationProvider.getInstance().getConfig().getRequestUrl();

    public static final String loadTimeout = ApplicationProvider.getInstance().getConfig().getLoadTimeout();

    public static final String retryUrl = ApplicationProvider.getInstance().getConfig().getRetryUrl();

    public static final String appVersion = ApplicationProvider.getInstance().getConfig().getAppVersion();

    public static final String adPlacement = ApplicationProvider.getInstance().getConfig().getAdPlacement();

    public static final String adUnitId = ApplicationProvider.getInstance().getConfig().getAdUnitId();

    public static final String reportUrl = ApplicationProvider.getInstance().getConfig().getReportUrl();

    public static final String errorMessage = ApplicationProvider.getInstance().getConfig().getErrorMessage();

    public static final String configVersion = ApplicationProvider.getInstance().getConfig().getConfigVersion();

    public static final String sessionId = ApplicationProvider.getInstance().getConfig().getSessionId();

    public static final String cacheKey = ApplicationProvider.getInstance().getConfig().getCacheKey();

    public static final String hostName = ApplicationProvider.getInstance().getConfig().getHostName();

    public static final String fallbackUrl = ApplicationProvider.getInstance().getConfig().getFallbackUrl();

    public static final String adSource = ApplicationProvider.getInstance().getConfig().getAdSource();

    public static final String logPrefix = ApplicationProvider.getInstance().getConfig().getLogPrefix();

    public static final String adFormat = ApplicationProvider.getInstance().getConfig().getAdFormat();

    public static final String adStyle = ApplicationProvider.getInstance().getConfig().getAdStyle();

    public static final String networkType = ApplicationProvider.getInstance().getConfig().getNetworkType();

    public static final String sceneId = ApplicationProvider.getInstance().getConfig().getSceneId();

    public static final String positionId = ApplicationProvider.getInstance().getConfig().getPositionId();

    /**
     * Stored as a long snapshot taken once, so it does not advance while the process runs.
     */
    public static final long startTime = ApplicationProvider.getInstance().getConfig().getStartTime();

    public static final String language = ApplicationProvider.getInstance().getConfig().getLanguage();

    public static final String tagName = ApplicationProvider.getInstance().getConfig().getTagName();

    public static final String dataSource = ApplicationProvider.getInstance().getConfig().getDataSource();

    public static final String countryCode = ApplicationProvider.getInstance().getConfig().getCountryCode();

    public static final String channelId = ApplicationProvider.getInstance().getConfig().getChannelId();

    public static final String appSecret = ApplicationProvider.getInstance().getConfig().getAppSecret();

    public static final String appChannel = ApplicationProvider.getInstance().getConfig().getAppChannel();

    /**
     * Read as an int at initialization; callers using it as a retry bound get whatever the config
     * held then.
     */
    public static final int maxRetry = ApplicationProvider.getInstance().getConfig().getMaxRetry();

    public static final String timezone = ApplicationProvider.getInstance().getConfig().getTimezone();

    public static final String logTag = ApplicationProvider.getInstance().getConfig().getLogTag();

    public static final String cachePath = ApplicationProvider.getInstance().getConfig().getCachePath();

    public static final String userAgent = ApplicationProvider.getInstance().getConfig().getUserAgent();

    public static final String callbackUrl = ApplicationProvider.getInstance().getConfig().getCallbackUrl();

    public static final String protocol = ApplicationProvider.getInstance().getConfig().getProtocol();

    public static final String endpoint = ApplicationProvider.getInstance().getConfig().getEndpoint();

    public static final String region = ApplicationProvider.getInstance().getConfig().getRegion();

    public static final String uploadUrl = ApplicationProvider.getInstance().getConfig().getUploadUrl();

    public static final String proxyHost = ApplicationProvider.getInstance().getConfig().getProxyHost();

    public static final String mediaType = ApplicationProvider.getInstance().getConfig().getMediaType();

    public static final String imeiHash = ApplicationProvider.getInstance().getConfig().getImeiHash();

    public static final String oaid = ApplicationProvider.getInstance().getConfig().getOaid();

    public static final String appKey = ApplicationProvider.getInstance().getConfig().getAppKey();

    public static final String templateId = ApplicationProvider.getInstance().getConfig().getTemplateId();

    public static final String pkgSignature = ApplicationProvider.getInstance().getConfig().getPkgSignature();

    public static final String vendorId = ApplicationProvider.getInstance().getConfig().getVendorId();

    public static final String hardwareId = ApplicationProvider.getInstance().getConfig().getHardwareId();

    public static final String cpuAbi = ApplicationProvider.getInstance().getConfig().getCpuAbi();

    public static final String gpuRenderer = ApplicationProvider.getInstance().getConfig().getGpuRenderer();

    public static final String bootId = ApplicationProvider.getInstance().getConfig().getBootId();

    public static final String lastError = ApplicationProvider.getInstance().getConfig().getLastError();

    public static final String traceId = ApplicationProvider.getInstance().getConfig().getTraceId();

    /**
     * Like maxRetry, an int snapshot taken at initialization.
     */
    public static final int sampleRate = ApplicationProvider.getInstance().getConfig().getSampleRate();

    public static final String publisherId = ApplicationProvider.getInstance().getConfig().getPublisherId();

    // the app build's own values the callers read beside the configured ones
    public static final String NAME_SUFFIX = ApplicationProvider.getInstance().getConfig().getNameSuffix();

    /**
     * A literal, so buildType and BUILD_TYPE are compile-time constants that javac inlines into
     * callers; a change here takes effect only once those callers are recompiled.
     */
    public static final String buildType = "release";
    public static final String BUILD_TYPE = buildType;
    /**
     * Depends on versionCode having already been initialized above. Moving this line above
     * versionCode's declaration would leave defaultValue at 0, because the config read would not
     * yet have run.
     */
    public static final int defaultValue = versionCode;
    /**
     * Build fields are supplied by the OS and need no config access.
     */
    public static final String modelName = android.os.Build.MODEL;
    public static final String brandName = android.os.Build.BRAND;
    public static final String osVersion = android.os.Build.VERSION.RELEASE;
    /**
     * Width and height are joined with an "x", so a 1080 by 2340 display yields "1080x2340". They
     * are captured once, so a later rotation or display change is not reflected.
     */
    public static final String screenSize = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels
            + "x" + android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
}
