/*
 * Builds the app's page and request addresses from a per-environment base string plus fixed path
 * pieces, and opens a few pages through routers. Most builders follow one path:
 * DebugConfig.getEnvironment() picks an environment key, DeviceInfoHelper3.lookupValue maps it to
 * a base string, a path constant and any arguments are appended, the whole string is URL-encoded,
 * and an unencoded prefix is put in front. The path constants are static fields filled once at
 * class initialization by StringDecoder.decode, and inline pieces come from the same call. Every
 * member is static and every field is a final String, so calls need no order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// URL 构建工具类
public class UrlBuilder {

    /**
     * Static fields are initialized in textual order when UrlBuilder is first used, so
     * StringDecoder.decode runs for each of them at that moment and must already work then; a
     * failure here fails class initialization for every method below.
     */
    public static final String uriScheme = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathSegmentOne = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String queryPathOne = StringDecoder.decode(new byte[]{},new byte[]{});

    private static final String namespace = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathQuery = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathHome = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathMenu = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathIndexPrefix = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathBanner = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathGallery = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathCourse = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathDetail = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathSearch = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathFeed = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Shared by buildMixedParamUrl and buildRecordUrl, which place it right after the environment
     * base and before their key/value pieces.
     */
    private static final String separatorKey = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathProfile = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathOrder = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathCart = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathSettings = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathHelp = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathAbout = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathVersion = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathPayment = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathRefund = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathFavorite = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathShare = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathNotify = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathPolicy = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathAccount = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathLanguage = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathRecord = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathSubmit = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathSort = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathFilter = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathUpdate = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathAddress = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathTrack = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final String pathLocale = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathCategory = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathCoupon = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathMember = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathRoot = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String pathMain = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Builds a plain, unencoded target of environment base plus a fixed suffix and hands it to
     * AdRouter.navigateWithParams with null parameters. Unlike the string builders, nothing here
     * is URL-encoded or prefixed.
     */
    public static void openHomePage() {
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment );
        String targetUrl = env + StringDecoder.decode(new byte[]{},new byte[]{});
        AdRouter.navigateWithParams(targetUrl , null);
    }
    /**
     * Appends each argument after its own inline key piece. StringBuilder.append(double) writes
     * the shortest decimal form, so 31.0 becomes "31.0" and 121.47 becomes "121.47"; the boolean
     * becomes "true" or "false"; a null appId is written as "null".
     */
    public static String buildMixedParamUrl(String appId, double lat, double lng, boolean isPromotion) {
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment );

        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append(env)
                .append(separatorKey)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(appId)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(lat)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(lng)
                .append(StringDecoder.decode(new byte[]{},new byte[]{})).append(isPromotion);

        // encode 参数串部分
        String paramString = paramBuilder.toString();
        // The one-argument URLEncoder.encode uses the platform default charset and encodes the
        // whole string, base included, so ':' '/' '?' '=' '&' turn into %3A %2F %3F %3D %26 and a
        // space into '+'. For example "a=1&b=2" becomes "a%3D1%26b%3D2".
        String encodedParam = URLEncoder.encode(paramString);

        StringBuilder finalUrl = new StringBuilder();
        // The prefix is added after encoding, so its own characters stay literal while everything
        // after it is escaped.
        finalUrl.append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(encodedParam);            // 参数编码

        return finalUrl.toString();
    }
    /**
     * Raw path is environment base plus pathVersion; buildFavoriteUrl starts from the same two
     * pieces and then adds a separator and a caller URL.
     */
    public static String buildRootUrl() {
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment );
        String rawUrl = env + pathVersion;
        String encoded = URLEncoder.encode(rawUrl);
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encoded;
    }
    /**
     * The index is appended in decimal straight after pathIndexPrefix, e.g. 7 gives "...7" and -1
     * gives "...-1". The caller's prefix sits outside the encoded part, between the leading piece
     * and two more inline pieces, so it reaches the result unescaped.
     */
    public static String buildIndexedUrl(String prefix,int index) { 
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment);
        String rawUrl = env + pathIndexPrefix + index;
        String encoded = URLEncoder.encode(rawUrl);

        StringBuffer finalUrl = new StringBuffer();
        finalUrl.append(StringDecoder.decode(new byte[]{},new byte[]{}))    // 请求前缀
                .append(prefix)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(encoded);                            // 编码后的接口路径

        return finalUrl.toString();
    }
    /**
     * Same shape as the other builders, but the path piece is an inline decoded value rather than
     * one of the fields above.
     */
    public static String buildFeedUrl(){
        String envVal = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String fullPath = envVal + StringDecoder.decode(new byte[]{},new byte[]{});
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(fullPath );
    }

    /**
     * Uses pathHelp as the path piece; the method name does not choose the path, the field does.
     */
    public static String buildUpdateUrl() {
        String environment = DebugConfig.getEnvironment();
        String base = DeviceInfoHelper3.lookupValue(environment);
        String joined = base + pathHelp;
        String encodedPart = URLEncoder.encode(joined);
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encodedPart;
    }

    /**
     * The caller's path is joined to pathSort with no separator between them, so any needed
     * separator must already be in the argument; a null argument is written as "null" and then
     * encoded.
     */
    public static String buildSortUrl(String path){
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String combined = env + pathSort + path;
        String encoded = URLEncoder.encode(combined);
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encoded;
    }

    /**
     * Path piece is pathFavorite; the result is prefix plus the encoded environment base and that
     * piece.
     */
    public static String buildQueryUrl() {
        // 环境配置值
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        // 构造路径（编码前）
        String rawPath = env + pathFavorite;

        // 对路径进行编码
        String encoded = URLEncoder.encode(rawPath);

        // 拼接为完整地址
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encoded;
    }

    /**
     * Path piece is pathProfile.
     */
    public static String buildSearchUrl() {
        // 环境配置信息
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        // 拼接功能路径
        String combinedPath = env + pathProfile;

        // 对目标地址进行编码
        String encoded = URLEncoder.encode(combinedPath);

        // 返回构造好的地址
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encoded;
    }

    /**
     * Picks one of two decoded strings by comparing the environment lookup result with a decoded
     * value. equals is called on the lookup result, so that result must not be null or a
     * NullPointerException is thrown.
     */
    public static String resolveAccountType() {
        if (DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() ).equals(StringDecoder.decode(new byte[]{},new byte[]{} ))){
            return StringDecoder.decode(new byte[]{},new byte[]{} );
        }else {
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * Chooses between two fixed encoded tails by DeviceInfoHelper3.isTargetRegion() alone; no
     * environment lookup takes part, so the result is the same in every environment of one region.
     */
    public static String buildPlatformUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        if(DeviceInfoHelper3.isTargetRegion()){
            baseUrl = baseUrl + URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            baseUrl = baseUrl + URLEncoder.encode(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return baseUrl;
    }

    /**
     * Raw path is environment base plus pathNotify; buildAboutUrl starts from the same pieces and
     * adds a seller part.
     */
    public static String buildHelpUrl() {
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String targetPath = env + pathNotify;
        return StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(targetPath);
    }

    /**
     * Note the order inside the path: reqTime is placed before refundId, each after its own inline
     * piece, even though the parameters are declared the other way round. Null values are written
     * as "null".
     */
    public static String buildRefundUrl(String refundId, String reqTime) {
        // 地址前缀
        String wsPrefix = StringDecoder.decode(new byte[]{},new byte[]{});
        // 获取当前环境配置
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );
        // 拼接环境、路径、参数
        String subPath = env + pathCoupon + StringDecoder.decode(new byte[]{},new byte[]{}) + reqTime + StringDecoder.decode(new byte[]{},new byte[]{}) + refundId;
        // 对路径部分进行 URL 编码
        String encodedPath = URLEncoder.encode(subPath);
        // 返回最终地址
        return wsPrefix + encodedPath;
    }

    /**
     * Returns the raw, unencoded and unprefixed path; buildRootEncodedUrl is the variant that
     * encodes it and adds a prefix.
     */
    public static String buildPolicyPath() {
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );
        String url = env + pathDetail;

        return url;
    }

    /**
     * Uses the two-argument URLEncoder.encode with a decoded charset name. If that name is not a
     * supported charset, the exception is only printed, encodedUrl stays null, and the returned
     * string ends with the text "null".
     */
    public static String buildPolicyUrl() {
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );
        // URL 编码，防止路径中的特殊字符导致传输问题
        String encodedUrl = null;
        try {
            encodedUrl = URLEncoder.encode(env + pathSearch, StringDecoder.decode(new byte[]{},new byte[]{} ));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = StringDecoder.decode(new byte[]{},new byte[]{}) + encodedUrl;
        return url;
    }

    public static String buildFavoriteUrl(String currentUrl) {
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        // 构造请求主路径
        String basePath = env + pathVersion + StringDecoder.decode(new byte[]{},new byte[]{}) + currentUrl;

        // URL 编码，防止路径中的特殊字符导致传输问题
        String encodedUrl = URLEncoder.encode(basePath);

        // 返回最终地址
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encodedUrl;
    }

    /**
     * Path piece is pathRefund; the prefix is kept in a local and added after encoding.
     */
    public static String buildSeparatorUrl() {
        // 地址前缀
        final String base = StringDecoder.decode(new byte[]{},new byte[]{});
        // 获取当前环境配置
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        // 拼接目标路径（环境路径 + 特定路径）
        String fullPath = env + pathRefund;
        // URL 编码处理
        String encodedPath = URLEncoder.encode(fullPath);
        // 组合完整地址返回
        return base + encodedPath;
    }

    /**
     * Path piece is pathSettings.
     */
    public static String buildMenuUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String envValue = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envValue + pathSettings;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * The seller part is built as an inline piece plus sellerId and joined to the notify path
     * before encoding, so the seller id is escaped together with the path.
     */
    public static String buildAboutUrl(String sellerId) {
        final String wsProtocol = StringDecoder.decode(new byte[]{},new byte[]{});
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String notifyPath = envPath + pathNotify;
        String sellerPath = StringDecoder.decode(new byte[]{},new byte[]{}) + sellerId;
        String encodedPath = URLEncoder.encode(notifyPath + sellerPath);

        return wsProtocol + encodedPath;
    }

    /**
     * Reuses buildPolicyPath, so this result always carries the same environment base and
     * pathDetail as that method, encoded and prefixed.
     */
    public static String buildRootEncodedUrl() {
        String encodedUrl = URLEncoder.encode(buildPolicyPath());
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encodedUrl;
    }

    /**
     * Path piece is pathHome.
     */
    public static String buildCoursePathUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String environment = DebugConfig.getEnvironment();
        String envValue = DeviceInfoHelper3.lookupValue(environment);
        String rawPath = envValue + pathHome;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * Same layout as buildMixedParamUrl but with a String lat and int values; lon and mode are
     * written in decimal and flag as "true" or "false" before the whole path is encoded once.
     */
    public static String buildRecordUrl(String lat, int lon, int mode, boolean flag) {
        StringBuffer urlBuilder = new StringBuffer();
        urlBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));

        StringBuffer pathBuilder = new StringBuffer();
        pathBuilder.append(DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()))
                .append(separatorKey)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(lat)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(lon)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(mode)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(flag);

        String encodedPath = URLEncoder.encode(pathBuilder.toString());
        urlBuilder.append(encodedPath);

        return urlBuilder.toString();
    }

    /**
     * The double is joined by string concatenation, which always shows a fractional part: 5 gives
     * "5.0" and 4.5 gives "4.5", so whole counts arrive with ".0".
     */
    public static String buildRatingUrl(double count) {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String rawPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()) + pathOrder + count;
        String encodedPath = URLEncoder.encode(rawPath);

        return baseUrl + encodedPath;
    }

    /**
     * Opens a route through ARouter with three boolean extras set to true, false and true and the
     * widget id as a string extra; navigation() is called without a Context, so ARouter uses its
     * own.
     */
    public static void openLoginPage(String widgetId) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), true).
                withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),false).
                withBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),true).
                withString(StringDecoder.decode(new byte[]{},new byte[]{}), widgetId).
                navigation();
    }

    /**
     * Returns an unencoded, unprefixed path with awemeId appended directly after pathRoot; a null
     * id becomes "null".
     */
    public static String buildNotifyPath(String awemeId) {
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String targetPath = env + pathRoot + awemeId;
        return targetPath;
    }

    /**
     * Same as buildNotifyPath's layout but with pathSubmit, then encoded and prefixed.
     */
    public static String buildSubmitUrl(String awemeId) {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String rawPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()) + pathSubmit + awemeId;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * The flag is written as 1 or 0, not as "true"/"false"; for page 2 and flag true the raw path
     * ends with the page piece "2", an inline piece, then "1".
     */
    public static String buildPagedUrl(int page, boolean flag) {
        String envPrefix = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String pathBase = envPrefix + pathPolicy + StringDecoder.decode(new byte[]{},new byte[]{}) + page + StringDecoder.decode(new byte[]{},new byte[]{}) + (flag ? 1 : 0);
        String encoded = URLEncoder.encode(pathBase);
        return StringDecoder.decode(new byte[]{},new byte[]{}) + encoded;
    }

    /**
     * Returns one of two decoded strings chosen only by region, with no environment lookup.
     */
    public static String resolveBaseUrl() {
        if(DeviceInfoHelper3.isTargetRegion()){
            return StringDecoder.decode(new byte[]{},new byte[]{});
        }
        else {
           return StringDecoder.decode(new byte[]{},new byte[]{});
        }
    }

    /**
     * Builds the same raw path as buildHomeQueryUrl (environment base plus pathQuery); the two
     * differ only in the prefix produced by their own decode call.
     */
    public static String buildQueryBaseUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});

        String envValue = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envValue + pathQuery;

        String encodedPath = URLEncoder.encode(rawPath);

        return baseUrl + encodedPath;
    }

    public static String buildHomeUrl() {
        String base = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );
        String rawPath = env + pathMember;
        String encodedPath = URLEncoder.encode(rawPath);
        return base + encodedPath;
    }

    /**
     * Passing null makes TextUtils.isEmpty true in buildFormattedUrl, so no version piece is
     * added.
     */
    public static String buildVersionUrl() {
        return buildFormattedUrl(null);
    }

    public static String buildHomeQueryUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});

        String envVersion = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        String rawMessage = envVersion + pathQuery;

        String encodedMessage = URLEncoder.encode(rawMessage);

        return baseUrl + encodedMessage;
    }

    /**
     * The result is prefix + encode(raw) + an inline piece + encode(prefix + raw); the second copy
     * also contains the prefix, so the prefix's own characters appear escaped there.
     */
    public static String buildSignedUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});

        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawMessage = env + pathLocale;

        String encodedMessage = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(baseUrl + rawMessage);

        return baseUrl + URLEncoder.encode(rawMessage) + encodedMessage;
    }

    /**
     * Same steps as openHomePage, differing only in the fixed suffix joined to the environment
     * base.
     */
    public static void openSettingsPage() {
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment );
        String targetUrl = env + StringDecoder.decode(new byte[]{},new byte[]{});
        AdRouter.navigateWithParams(targetUrl , null);
    }

    /**
     * Path piece is pathLanguage.
     */
    public static String buildMainUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envPath +  pathLanguage;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * Logs the final address at error level under a decoded tag with a decoded label in front,
     * then returns the same address; the encoding is computed twice with the same input, so the
     * logged and returned values match.
     */
    public static String logEncodedUrl() {
        String scheme = StringDecoder.decode(new byte[]{},new byte[]{});;
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());;
        String rawPath = envPath + queryPathOne;
        // 日志打印最终地址
        Log.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + scheme + URLEncoder.encode(rawPath));
        // 返回最终拼接的地址
        return scheme + URLEncoder.encode(rawPath);
    }

    /**
     * An empty or null version leaves out both the inline separator piece and the version;
     * otherwise they follow pathUpdate before encoding.
     */
    public static String buildFormattedUrl(String version) {
        String encodedVersionPath = TextUtils.isEmpty(version)? URLEncoder.encode(DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()) + pathUpdate)
                : URLEncoder.encode(DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()) + pathUpdate + StringDecoder.decode(new byte[]{},new byte[]{}) + version);

        // The encoded path is passed as the only format argument, so the decoded template needs
        // one string conversion to take it in; without any, String.format leaves it out of the
        // result.
        String fullEncodedPath = String.format(StringDecoder.decode(new byte[]{},new byte[]{}), encodedVersionPath);

        // The formatted string is encoded a second time, so every '%' from the first pass becomes
        // "%25": a "/" appears as "%2F" in the first part and as "%252F" in this part.
        String finalUrl = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(fullEncodedPath);

        // Returns the once-encoded formatted string followed by the prefix and its twice-encoded
        // copy.
        return fullEncodedPath + finalUrl;
    }

    /**
     * Appends AdConfig5.buildType directly after pathFeed with no separator, then encodes the
     * whole.
     */
    public static String buildProfileUrl() {
        // 地址前缀
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});

        // 环境+路径
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());;
        String feedPath = envPath + pathFeed;

        // 拼接构建类型
        String subscribeType = AdConfig5.buildType;
        String rawPath = feedPath + subscribeType;

        // URL 编码资源路径
        String encodedPath = URLEncoder.encode(rawPath);

        // 拼出完整地址
        return baseUrl + encodedPath;
    }

    /**
     * Path piece is pathPayment.
     */
    public static String buildMemberUrl() {
        String scheme = StringDecoder.decode(new byte[]{},new byte[]{});;
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envPath + pathPayment;
        return scheme + URLEncoder.encode(rawPath);

    }

    /**
     * The page number is written in decimal directly after pathRecord.
     */
    public static String buildOrderUrl(int page) {
        String wsScheme = StringDecoder.decode(new byte[]{},new byte[]{});

        String envValue = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envValue + pathRecord + page;

        String encodedPath = URLEncoder.encode(rawPath);

        return wsScheme + encodedPath;
    }

    /**
     * Path piece is pathCart.
     */
    public static String buildCouponUrl() {
        String base = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );
        String rawPath = env + pathCart;
        String encodedPath = URLEncoder.encode(rawPath);
        return base + encodedPath;
    }

    /**
     * Path piece is pathAccount.
     */
    public static String buildAccountUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envPath + pathAccount;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * Path piece is pathTrack.
     */
    public static String buildTrackUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String envPath = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = envPath + pathTrack;
        String encodedPath = URLEncoder.encode(rawPath);
        return baseUrl + encodedPath;
    }

    /**
     * Path piece is pathAbout.
     */
    public static String buildSettingsUrl() {
        String scheme = StringDecoder.decode(new byte[]{},new byte[]{});
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment);
        String path = env + pathAbout;
        String encoded = URLEncoder.encode(path);
        return scheme + encoded;
    }

    /**
     * The decoded template receives five arguments in order: environment base, pathMain,
     * versionName, level and index. Uri.encode, unlike URLEncoder, writes a space as %20 rather
     * than '+', so this result differs in form from the other builders.
     */
    public static String buildShareUrl(String versionName, String level, long index) {
        final String prefix = StringDecoder.decode(new byte[]{},new byte[]{});
        final String template = StringDecoder.decode(new byte[]{},new byte[]{});
        return prefix + Uri.encode(String.format(template,
                DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment()),
                pathMain,
                versionName,
                level,
                index));
    }

    /**
     * The version is joined to pathGallery through an inline piece; the result repeats the path a
     * second time with the prefix included, as in buildSignedUrl.
     */
    public static String buildAddressUrl(int version) {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String envPrefix = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String subPath = pathGallery + StringDecoder.decode(new byte[]{},new byte[]{}) + version;
        String fullPath = envPrefix + subPath;

        String encodedPath = URLEncoder.encode(fullPath);
        String additionalEncoded = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(baseUrl + fullPath);

        return baseUrl + encodedPath + additionalEncoded;
    }

    /**
     * Same composition as buildAddressUrl, with index in place of version.
     */
    public static String buildCategoryUrl(int index) {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment() );

        String rawPath = env + pathGallery + StringDecoder.decode(new byte[]{},new byte[]{}) + index;
        String encodedPath = URLEncoder.encode(rawPath);

        String extra = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(baseUrl + rawPath);

        return baseUrl + encodedPath + extra;
    }

    /**
     * Path piece is pathShare.
     */
    public static String buildLanguageUrl() {
        String scheme = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DebugConfig.getEnvironment();
        String base = DeviceInfoHelper3.lookupValue(env);
        String raw = base + pathShare;
        String encoded = URLEncoder.encode(raw);
        return scheme + encoded;
    }

    /**
     * courseId is written in decimal after pathCourse and an inline piece.
     */
    public static String buildCourseIdUrl(int courseId) {
        String p = StringDecoder.decode(new byte[]{},new byte[]{});

        String v = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String target = v + pathCourse + StringDecoder.decode(new byte[]{},new byte[]{}) + courseId;

        String encoded = URLEncoder.encode(target);


        return p + encoded;
    }

    /**
     * Same steps as openHomePage with its own fixed suffix.
     */
    public static void openProfilePage() {
        String environment = DebugConfig.getEnvironment();
        String env = DeviceInfoHelper3.lookupValue(environment);
        String targetUrl = env + StringDecoder.decode(new byte[]{},new byte[]{});
        AdRouter.navigateWithParams(targetUrl, null);
    }

    /**
     * Path piece is pathBanner.
     */
    public static String buildBannerUrl() {
        final String scheme = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String rawPath = env + pathBanner;
        String encodedPath = URLEncoder.encode(rawPath);
        return scheme + encodedPath;
    }

    /**
     * pathAddress is also the text containsAddressKey looks for.
     */
    public static String buildAddressPathUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String env = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());
        String fullPath = env + pathAddress;
        String encodedPath = URLEncoder.encode(fullPath);
        return baseUrl + encodedPath;
    }

    /**
     * Same composition as buildSignedUrl, with pathCategory as the path piece.
     */
    public static String buildCategorySignedUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});

        String envValue = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        String rawMessage = envValue + pathCategory;

        String encodedSignature = StringDecoder.decode(new byte[]{},new byte[]{}) + URLEncoder.encode(baseUrl + rawMessage);

        return baseUrl + URLEncoder.encode(rawMessage) + encodedSignature;
    }

    /**
     * Path piece is pathMenu.
     */
    public static String buildMenuPathUrl() {
        String scheme = StringDecoder.decode(new byte[]{},new byte[]{});

        String environmentInfo = DeviceInfoHelper3.lookupValue(DebugConfig.getEnvironment());

        String rawPath = environmentInfo + pathMenu;

        // 对资源路径进行 URL 编码
        String encodedPath = URLEncoder.encode(rawPath);

        // 返回最终地址
        return scheme + encodedPath;
    }

    /**
     * No environment lookup: AdConfig5.buildType is wrapped between two inline pieces, then
     * URL-encoded with no other transform and prefixed.
     */
    public static String buildRootPathUrl() {
        String baseUrl = StringDecoder.decode(new byte[]{},new byte[]{});
        String base64 = StringDecoder.decode(new byte[]{},new byte[]{}) + AdConfig5.buildType + StringDecoder.decode(new byte[]{},new byte[]{});
        String encodedUrl = URLEncoder.encode(base64);
        return baseUrl + encodedUrl;
    }

    //携带了两个参数的页面传参
    public static void openRatingPage(int orderId, int rating) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{},new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}), orderId)
                .withInt(StringDecoder.decode(new byte[]{},new byte[]{}), rating)
                .navigation();
    }

    /**
     * Plain substring test on raw text; a null input throws NullPointerException. An encoded
     * address matches only if encoding left every character of pathAddress unchanged.
     */
    public static boolean containsAddressKey(String input) {
        return input.contains(pathAddress);
    }
}
