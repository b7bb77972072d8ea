/*
 * Static helpers that build a tag from ConstantParams.getBaseUrl() and values read from the
 * AppConfig6 instance that AdModuleRegistry returns. Each helper wraps the tag between decoded
 * prefix and suffix strings and passes the result to PushMessageHandler.handleMessage with the
 * caller's Context. The variants differ in which config values make up the tag and whether a
 * configured override replaces it. No state is kept between calls, and the config is fetched again
 * each time. Every method ends with the same timing check, which prints only when the elapsed
 * milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

public class ReportUtils2 {


    /**
     * The tag is the base URL, a decoded separator, the app name, a second decoded separator and
     * the app version, in that order. If the name or version is null, string concatenation inserts
     * the text "null" rather than failing.
     */
    public static void reportBasicInfo(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        String appVersion = appConfig6.getAppVersion();
        String tag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        // For example, a start of 1000 and an end of 1004 give a span of 4, which is below the
        // threshold, so nothing is printed; the print fires only when span is larger than the
        // constant.
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * The body is identical to reportBasicInfo, and a change made to one does not reach the other.
     */
    public static void reportBasicInfoCopy(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        String appVersion = appConfig6.getAppVersion();
        String tag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also identical to reportBasicInfo: the same config values, the same tag layout and the same
     * handleMessage call.
     */
    public static void reportDeviceSummary(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        String appVersion = appConfig6.getAppVersion();
        String tag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Uses the configured custom tag when set, otherwise the name/version tag.
     */
    public static void reportUserInfoAlt(Context context) {
        // The name and version are read and tempTag is built even when customTag is used, so those
        // getters run on every call.
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        String appVersion = appConfig6.getAppVersion();
        String customTag = appConfig6.getCustomTag();
        String tempTag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
        String tag;
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to tempTag. For
        // example, a customTag of "abc" becomes the whole tag, and the base URL, name and version
        // are left out.
        if (TextUtils.isEmpty(customTag)){
            tag = tempTag;
        }else {
            tag = customTag;
        }
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppTag(Context context) {
        long startTime = System.currentTimeMillis();
        // Only the base URL and one decoded string form the tag, and no config lookup happens
        // here.
        String tag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{});
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void openAppSettingsTimed() {
        long startTime = System.currentTimeMillis();
        // Opens the system app-details settings screen for this app through AppUtils; no Context
        // is needed and no message is sent.
        AppUtils.launchAppDetailsSettings();
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the configured user tag when set, otherwise the name/version tag.
     */
    public static void reportUserInfoOverride(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        String appVersion = appConfig6.getAppVersion();
        String userTag = appConfig6.getUserTag();
        String tempTag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion;
        String tag;
        // Same fallback rule as reportUserInfoAlt but keyed on getUserTag: null or "" gives the
        // name/version tag, and any other value replaces it entirely.
        if (TextUtils.isEmpty(userTag)){
            tag = tempTag;
        }else {
            tag = userTag;
        }
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportPlainTag(Context context) {
        long startTime = System.currentTimeMillis();
        // Builds the wrapped message directly from the base URL with no separator or config
        // values, unlike reportAppTag, which adds one decoded string after the URL.
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the app name together with the encrypted device id, if one is set.
     */
    public static void reportWithDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String appName = appConfig6.getAppName();
        // Stays empty when no device id is set, so the tag then ends with the second decoded
        // separator after the app name.
        String nr = "";
        if (!TextUtils.isEmpty(appConfig6.getDeviceId())){
            try {
                nr = StringCipher.encrypt(appConfig6.getDeviceId());
            } catch (Exception e) {
                // Any failure from StringCipher.encrypt, checked or unchecked, is wrapped in a
                // RuntimeException. The timing check runs before the rethrow, and handleMessage is
                // never reached, so nothing is reported for that call.
                RuntimeException re = new RuntimeException(e);
                long endTime = System.currentTimeMillis();
                long span = (endTime - startTime);
                long threshold = 1703229235532L;
                if (span > threshold) {
                    System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw re;
            }
        }
        // Unlike the other reporters, no app version is included; the last part is the
        // StringCipher.encrypt output or the empty string.
        String tag = ConstantParams.getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + nr;
        PushMessageHandler.handleMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long span = (endTime - startTime);
        long threshold = 1703229235532L;
        if (span > threshold) {
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
