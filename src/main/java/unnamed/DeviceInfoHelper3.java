/*
 * Builds JSON objects that describe the device and app (model, OS level, app versions, channel,
 * time zone, screen, network, manufacturer, advertising identifiers), plus a timestamp and an MD5
 * signature over a string made from the build type, an optional device identifier and that
 * timestamp. buildDeviceInfo fills a fresh object on each call unless setCacheEnabled(true) sends
 * it to buildCachedDeviceInfo. That path keeps one shared static object, fills its fixed fields
 * once, refreshes the changing ones on each call and returns a reparsed copy. The other helpers
 * nest or flag-wrap that object, or build token strings from a source, vendor or carrier name
 * chosen from a debug preference or from build constants.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Build Args.
 */
public class DeviceInfoHelper3 {
    /**
     * Holds the result of convertDeviceId for the cached path; it is set only while empty, so it
     * is converted once and then reused until clearCache resets it to an empty string.
     */
    private static String cachedDeviceId;
    /**
     * Shared object for the cached path, created on the first cached build that has a non-null
     * context; it is private, and nothing in this class sets it back to null, so its fixed fields
     * last for the life of the process.
     */
    private static JSONObject cachedJson;
    /**
     * Defaults to false, so buildDeviceInfo builds a fresh object until setCacheEnabled(true) is
     * called.
     */
    private static boolean cacheEnabled;
    private static StringBuilder cachedStringBuilder;

    /**
     * A null context returns an empty object. A JSONException stops filling and returns whatever
     * was put before it. needSourceIdInfo has an effect only when needDeviceId is also true.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean needSourceIdInfo, boolean needDeviceId) {
        if (cacheEnabled) {
            return buildCachedDeviceInfo(context, needSourceIdInfo, needDeviceId);
        }

        // elapsedRealtime is monotonic, so the later cost is not affected by wall-clock changes.
        long startTime = SystemClock.elapsedRealtime();
        JSONObject infoJson = new JSONObject();
        if (context != null) {
            try {
                // The version code comes from a debug setting in debug builds, otherwise from the
                // build constant (see getAppVersionCode).
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                if (needSourceIdInfo && needDeviceId) {
                    // device id
                    infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }

                if (needDeviceId) {
                    // If the provider throws while converting, the raw identifier is put under the
                    // same key instead, so the key is present whenever needDeviceId is true.
                    try {
                        infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceProvider().convertDeviceId(getDeviceIdentifier(context))); // 设备唯一标识
                    } catch (Exception e) {
                        infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context)); // 设备唯一标识
                    }
                }

                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);// 手机型号
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));// 应用版本号
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));// 应用版本名称
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));// 应用渠品包
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppConfig().getConfigCode());
                // API
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                // Android版本号，如'5.1.1'
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // Four separate keys always get the fixed value -1.
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig5.buildType);// buildType
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneName());
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));// 设备屏幕像素
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkChannel());
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));// 网络类型
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);// 手机厂商
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));

                // OAID and CDID are added only when the bean and each value are non-null; a
                // missing value leaves its key absent instead of putting null.
                final MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (null != mdidInfoBean) {
                    if (null != mdidInfoBean.getOaid()) {
                        infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getOaid());
                    }
                    if (null != mdidInfoBean.getCdid()) {
                        infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                // Screen info is read through the application's resources from IntentHelper, not
                // through the passed context.
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils3.getInstance().getScreenInfo(IntentHelper.getApplication().getResources()));

                // One timestamp is used for both the field and the signature input, so the two
                // always agree.
                final long currentTimeMillis = System.currentTimeMillis();
                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);

                // sign
                StringBuilder sb1 = new StringBuilder();
                // The signature input is a decoded segment, the build type, a segment, the
                // identifier only when needDeviceId is true, then a segment, the timestamp and two
                // more segments; its MD5 is then lowercased.
                sb1.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(AdConfig5.buildType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needDeviceId) {
                    sb1.append(getDeviceIdentifier(context));
                }
                sb1.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(currentTimeMillis)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                infoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(sb1.toString()).toLowerCase());
            } catch (JSONException e) {
                // The exception is only printed, so the caller gets a partly filled object rather
                // than an error.
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = SystemClock.elapsedRealtime();
        // Cost is the difference in milliseconds between the two readings; for example, readings
        // of 120 and 135 give 15.
        long cost = endTime - startTime;

        String costErr = StringDecoder.decode(new byte[]{}, new byte[]{}) + cost;

        return infoJson;
    }


    /**
     * 获取设备标识符
     */
    public static String getDeviceIdentifier(Context context) {
        // In debug builds a stored non-empty override wins. Otherwise the Android ID is returned
        // only when the AppSettings flag is set, and an empty string in every other case. The
        // cached path treats that empty string as having no identifier and skips conversion.
        if (DebugConfig.isDebugEnabled()) {
            final String movieId = MediaStoreProps.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(movieId)) {
                return movieId;
            }
        }
        if (AppSettings.getInstance().isStoredFlagDefaultFalse()) {
            return DeviceInfoUtils.getAndroidId(context);
        } else {
            return "";
        }
    }

    public static String getSdkChannel() {                    //获取渠道标识
        // Read from the app config on each call; nothing is cached here.
        return ComponentManager.Companion.getInstance().getAppConfig().getSdkChannel();
    }

    /**
     * Synchronized on the class, so concurrent cached builds do not interleave their changes to
     * cachedJson and cachedDeviceId. The non-cached path in buildDeviceInfo takes no lock.
     */
    public static synchronized JSONObject buildCachedDeviceInfo(Context context, boolean needSourceIdInfo, boolean needDeviceId) {
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // These fields are written only once, when the object is first created; later
                // calls do not refresh them, so a changed time zone or screen resolution is not
                // picked up here.
                if (cachedJson == null) {
                    cachedJson = new JSONObject();

                    // 相对固定的属性
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppVersionCode());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);// 手机型号
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionCode(context, context.getPackageName()));// 应用版本号
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getVersionName(context, context.getPackageName()));// 应用版本名称
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));// 应用渠品包
                    // API
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    // Android版本号，如'5.1.1'
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfig5.buildType);// buildType
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneName());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getTimeZoneId());
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenResolution(context));// 设备屏幕像素
                    // 手机厂商
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each remove clears a key in the shared object before the step that may refill
                // it. Without it, a value put under that key by an earlier call with other flags
                // would stay in the returned copy.
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (needSourceIdInfo && needDeviceId) {
                    // device id
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (needDeviceId) {
                    final String deviceId = getDeviceIdentifier(context);
                    // Conversion runs only while no converted value is held and the raw identifier
                    // is non-empty; after that, calls reuse the first result even if the raw
                    // identifier changes, until clearCache.
                    if (TextUtils.isEmpty(cachedDeviceId) && !TextUtils.isEmpty(deviceId)) {
                        cachedDeviceId = ComponentManager.Companion.getInstance().getDeviceProvider().convertDeviceId(deviceId);
                    }
                    // If putting the converted value throws, the raw identifier goes under the
                    // same key instead.
                    try {
                        // 设备特征码
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
                    } catch (Exception e) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }

                // Config code and SDK channel are fetched only when their key is missing or empty,
                // so the first non-empty value stays for later calls.
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppConfig().getConfigCode());
                }
                if (TextUtils.isEmpty(cachedJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkChannel());
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network type and channel are replaced on each call, because they can change
                // between requests.
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));// 网络类型
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));

                // OAID and CDID are put only when non-null, so a value from an earlier call stays
                // in the shared object if the provider now returns none.
                final MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (null != mdidInfoBean) {
                    if (null != mdidInfoBean.getOaid()) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getOaid());
                    }
                    if (null != mdidInfoBean.getCdid()) {
                        cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ScreenUtils3.getInstance().getScreenInfo(IntentHelper.getApplication().getResources()));

                // A fresh timestamp replaces the previous call's value and feeds the signature
                // below.
                final long currentTimeMillis = System.currentTimeMillis();
                cachedJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);

                // sign
                StringBuilder signBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdConfig5.buildType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The signature input here is a segment, the build type, a segment, the optional
                // identifier, a segment, the timestamp and one trailing segment, then MD5
                // lowercased.
                if (needDeviceId) {
                    signBuilder.append(getDeviceIdentifier(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(currentTimeMillis)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                cachedJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(signBuilder.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        final long endTime = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // Reparsing the string gives the caller an independent object, so changes to it do not
            // reach the shared cache; if parsing fails, the shared object itself is returned.
            copy = new JSONObject(cachedJson.toString());
        } catch (JSONException e) {
            return cachedJson;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Cost is measured from before the fill to after it; the copy is made after endTime is
        // read, so its time is not counted.
        long costTime = endTime - startTime;

        String costErr = StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime;

        return copy;
    }

    /**
     * 设置是否启用缓存
     */
    public static void setCacheEnabled(boolean cached) {
        // Takes effect on the next buildDeviceInfo call; turning it off leaves the cached object
        // and identifier in place, and they are reused if caching is turned on again.
        cacheEnabled = cached;
    }

    public static String buildSignedTokenWithPrefix(String str, String str2, boolean debug) {
        // buildSignedToken puts its third argument before its second, so str2 lands before str:
        // the result is source name + str2 + str + flags + time.
        return buildSignedToken(getSourceName(debug), str, str2, debug);
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Nests the device info under one key, with the device identifier included and the
        // source-ID field left out.
        return wrapDeviceInfo(context, true);
    }

    public static String buildDefaultToken(int i, String str, boolean debug) {
        // Same token layout as buildToken, but the prefix is the fixed placeholder instead of a
        // source name.
        return buildTimestampedToken(i, str, getNullPlaceholder(debug), debug);
    }

    public static String buildSuffixedToken(int i, String str) {
        // The source name follows the current debug setting rather than a passed flag; then str,
        // two segments, i, two segments and the current time are appended.
        return getSourceName(DebugConfig.isDebugEnabled()) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildToken(int i, String str, boolean debug) {
        return buildTimestampedToken(i, str, getSourceName(debug), debug);
    }

    public static String buildCarrierToken(int i, String str, boolean debug) {
        return buildTimestampedToken(i, str, getCarrierName(debug), debug);
    }

    public static String prependSourceName(String str, boolean debug) {
        return getSourceName(debug) + str;
    }

    public static JSONObject getDeviceInfoFull(Context context, boolean needSourceIdInfo) {
        // Always asks for the device identifier; needSourceIdInfo decides whether the extra
        // raw-identifier field is added.
        return buildDeviceInfo(context, needSourceIdInfo, true);
    }

    public static boolean isOverseasRegion() {
        // An exact, case-sensitive match of the current source name against one decoded constant.
        return getSourceName(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void clearCache() {
        // Resets only the converted identifier, so the next cached build with an identifier
        // converts again; the cached JSON fields are kept.
        cachedDeviceId = "";
    }

    public static String getVendorName(boolean debug) {
        // In debug, the stored preference is used, with one decoded value mapped to another; an
        // empty result falls through to the build's country code, as do release builds.
        if (debug) {
            String oVendor = PreferenceStore.getInstance().getValue();
            String str007 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (str007.equals(oVendor)) {
                oVendor = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!oVendor.isEmpty()) {
                return oVendor;
            }
        }
        return AdConfig5.countryCode;
    }

    public static String appendTimestamp(String str) {
        // The separator and time are added only when the marker is absent, so calling this twice
        // appends them once; null is returned unchanged.
        if (str != null && !str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        }
        return str;
    }

    public static SignedRequest buildSignedRequest(SignedRequest param, boolean debug) {
        // Wraps param with an int 0, a flag that is 1 for non-debug and 0 for debug, and param
        // itself; if any put throws, the original param is returned unwrapped.
        SignedRequest result = new SignedRequest();
        try {
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), !debug ? 1 : 0);
            result.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (Exception e) {
            e.printStackTrace();
            return param;
        }
        return result;
    }

    public static String buildTimestampedToken(int i, String str, String str2, boolean debug) {
        // The layout is prefix str2, then str, two segments, i, a segment, the release flag, a
        // segment, "0", a segment and the time; for example, i=3 with debug false gives the digits
        // 3, 1 and 0 in that order before the time.
        return str2
                + str
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + i + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (!debug ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();

    }

    public static String getNullPlaceholder(boolean debug) {
        // The debug flag is ignored; the same decoded value is returned either way.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean isTargetRegion() {
        // Same pattern as isOverseasRegion, compared against a different decoded constant.
        return getSourceName(DebugConfig.isDebugEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isMainlandRegion() {
        String locale = getSourceName(DebugConfig.isDebugEnabled());
        return locale.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getSourceName(boolean debug) {
        // In debug, a non-empty stored preference wins, else a decoded default; release builds
        // always use the country code constant.
        if (debug) {
            String sv = PreferenceStore.getInstance().getValue();
            if (!sv.isEmpty()) {
                return sv;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AdConfig5.countryCode;
    }

    public static String getCarrierName(boolean debug) {
        if (debug) {
            String sVendor = PreferenceStore.getInstance().getValue();
            // The substring checks run in order and the first match wins; an empty value, no match
            // or a release build falls back to the brand name constant.
            if (!sVendor.isEmpty()) {
                if (sVendor.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sVendor.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sVendor.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    return StringDecoder.decode(new byte[]{}, new byte[]{});

            }
        }
        return AdConfig5.brandName;
    }

    public static JSONObject getDeviceInfoSimple(Context context) {
        // Identifier included, but without the extra source-ID field.
        return getDeviceInfoFull(context, false);
    }

    public static String buildSignedToken(String str, String str2, String str3, boolean debug) {
        // The layout is str + str3 + str2, a segment, the release flag (1 when not debug), a
        // segment, "0", a segment and the current time.
        return str + str3 + str2 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (!debug ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0"
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis();

    }

    public static JSONObject wrapDeviceInfo(Context context, boolean needDeviceId) {
        JSONObject result = new JSONObject();
        try {
            // Always built without the source-ID field; on a JSONException the outer object is
            // returned empty.
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, needDeviceId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONObject wrapPayload(JSONObject params, boolean debug) {
        // Same wrapping as buildSignedRequest but on a JSONObject: 0, the release flag and params
        // under three keys, or params itself if a put throws.
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !debug ? 1 : 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (Exception e2) {
            e2.printStackTrace();
            return params;
        }
        return result;
    }

    public static int getAppVersionCode() {
        // Debug builds read the parsed int setting, so a tester can change the reported version;
        // release builds use the build constant.
        return !DebugConfig.isDebugEnabled() ? AdConfig5.versionCode : AppSettings.getInstance().getParsedIntSetting();
    }

}
