/*
 * Reads the version code, version name and label of the installed package once, at construction.
 * Locale, time zone, CPU ABI, user agent, cache path and channel are read again on each call.
 * Every other getter returns a fixed empty string or zero.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's build configuration, as {@link ApplicationProvider#getConfig()} hands it to {@link AdConfig5}.
 * What the device and the installed package tell is read from them; keys, ids and addresses that the
 * build would fill in are not in the first commit and stay empty (zero for numbers).
 */
public class AppBuildConfig {

    /**
     * Kept for the getters that query the application on each call: package name, channel and
     * cache folder.
     */
    private final Application application;
    private final int versionCode;
    private final String versionName;
    private final String appName;

    public AppBuildConfig(Application application) {
        this.application = application;
        PackageInfo info = null;
        try {
            info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Exception ignored) {
        }
        // When the package lookup throws, info stays null, giving version code 0 and version name
        // "".
        this.versionCode = info == null ? 0 : info.versionCode;
        this.versionName = info == null || info.versionName == null ? "" : info.versionName;
        // The label is turned into text once here; later changes to it are not seen.
        this.appName = String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    public String getFallbackAppKey() {
        return "";
    }

    /**
     * The same installed version code that getVersionCode returns.
     */
    public int getFallbackVersion() {
        return versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return application.getPackageName();
    }

    public String getAppName() {
        return appName;
    }

    public String getSdkName() {
        return "";
    }

    public String getDeviceId() {
        return "";
    }

    public String getOsName() {
        return "Android";
    }

    public String getRequestUrl() {
        return "";
    }

    public String getLoadTimeout() {
        return "";
    }

    public String getRetryUrl() {
        return "";
    }

    public String getAppVersion() {
        return versionName;
    }

    public String getAdPlacement() {
        return "";
    }

    public String getAdUnitId() {
        return "";
    }

    public String getReportUrl() {
        return "";
    }

    public String getErrorMessage() {
        return "";
    }

    public String getConfigVersion() {
        return "";
    }

    public String getSessionId() {
        return "";
    }

    public String getCacheKey() {
        return "";
    }

    public String getHostName() {
        return "";
    }

    public String getFallbackUrl() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getLogPrefix() {
        return "";
    }

    public String getAdFormat() {
        return "";
    }

    public String getAdStyle() {
        return "";
    }

    public String getNetworkType() {
        return "";
    }

    public String getSceneId() {
        return "";
    }

    public String getPositionId() {
        return "";
    }

    /**
     * A fixed zero, not a clock reading.
     */
    public long getStartTime() {
        return 0;
    }

    /**
     * The default locale's language at call time, e.g. "en"; a changed default shows on the next
     * call.
     */
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getTagName() {
        return "";
    }

    public String getDataSource() {
        return "";
    }

    /**
     * The default locale's country, which is empty when that locale names none.
     */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Asks ChannelUtils on each call; getAppChannel returns the same value.
     */
    public String getChannelId() {
        return ChannelUtils.getChannel(application);
    }

    public String getAppSecret() {
        return "";
    }

    public String getAppChannel() {
        return ChannelUtils.getChannel(application);
    }

    public int getMaxRetry() {
        return 0;
    }

    /**
     * The default time zone's id at call time, e.g. "Europe/Berlin".
     */
    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    public String getLogTag() {
        return "";
    }

    public String getCachePath() {
        return application.getCacheDir().getPath();
    }

    /**
     * The "http.agent" system property, or "" when it is not set.
     */
    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public String getCallbackUrl() {
        return "";
    }

    public String getProtocol() {
        return "";
    }

    public String getEndpoint() {
        return "";
    }

    public String getRegion() {
        return "";
    }

    public String getUploadUrl() {
        return "";
    }

    public String getProxyHost() {
        return "";
    }

    public String getMediaType() {
        return "";
    }

    public String getImeiHash() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public String getAppKey() {
        return "";
    }

    public String getTemplateId() {
        return "";
    }

    public String getPkgSignature() {
        return "";
    }

    public String getVendorId() {
        return "";
    }

    public String getHardwareId() {
        return "";
    }

    /**
     * The first supported ABI is the device's preferred one; an empty list gives "".
     */
    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public String getGpuRenderer() {
        return "";
    }

    public String getBootId() {
        return "";
    }

    public String getLastError() {
        return "";
    }

    public String getTraceId() {
        return "";
    }

    public int getSampleRate() {
        return 0;
    }

    public String getPublisherId() {
        return "";
    }

    public String getNameSuffix() {
        return "";
    }
}
