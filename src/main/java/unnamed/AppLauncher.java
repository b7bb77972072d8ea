/*
 * Static helpers that turn a URI string or a package name into an Intent and start it, reporting
 * the outcome as a boolean instead of throwing. openUri, openUriWithPrefix and openWithFallback
 * take their Intent action and URI text from StringDecoder.decode, then send the Intent through
 * startActivitySafely, which turns any exception from startActivity into false. openWithFallback
 * chains the two URI paths: when its first start fails it calls openUriWithPrefix. The class holds
 * no fields, so calls share no state and need no order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * 应用启动工具类，用于统一管理应用启动、外部跳转、URL处理等功能
 */
public class AppLauncher {
    /**
     * 通过URI启动对应的Intent
     *
     * @param context 上下文
     * @param uri      URI地址
     * @return 是否成功启动
     */
    public static boolean openUri(Context context, String uri) {
        // A null context or a null or empty uri returns false before any parsing, the same signal
        // callers get from a failed start.
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        
        Uri uriObj = Uri.parse(uri);
        if (uriObj == null) {
            return false;
        }
        
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriObj);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity Context, such as an application context,
        // start an activity; without it that start throws, which startActivitySafely would report
        // as false.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    /**
     * 在URI前拼接解码得到的前缀后启动对应的Intent
     *
     * @param context 上下文
     * @param uri     不带前缀的URI地址
     * @return 是否成功启动
     */
    public static boolean openUriWithPrefix(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        
        // The decoded prefix is joined with no separator, so uri must be exactly the text that
        // follows it; unlike openUri, the parsed Uri is not null-checked here.
        String fullUri = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        Uri uriObj = Uri.parse(fullUri);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uriObj);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivitySafely(context, intent);
    }

    /**
     * 启动指定应用包
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return 是否成功启动
     */
    public static boolean launchPackage(Context context, String packageName) {
        // Whatever getLaunchIntentForPackage returns goes straight to startActivity; a null
        // context or any exception thrown while starting ends in the catch and returns false.
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 尝试用解码得到的URI启动Intent，失败时改用带前缀的方式打开
     *
     * @param context 上下文
     */
    public static void openWithFallback(Context context) {
        String targetUri = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Unlike openUri, this first Intent gets no FLAG_ACTIVITY_NEW_TASK; if starting it throws,
        // the fallback through openUriWithPrefix does set the flag.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(targetUri));
        if (!startActivitySafely(context, intent)) {
            openUriWithPrefix(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将编码后的链接与其余参数套入解码得到的模板进行格式化，结果不被使用
     *
     * @param srcLink       原始链接地址
     * @param blockClass    第二个格式参数
     * @param finish        布尔格式参数
     * @param internal      布尔格式参数
     * @param disableGesture 布尔格式参数
     * @param singleTask    布尔格式参数
     * @param sendPepper    布尔格式参数
     */
    public static void formatWithEncodedArg(String srcLink, String blockClass,
                             boolean finish, boolean internal, boolean disableGesture,
                             boolean singleTask, boolean sendPepper) {
    String template = StringDecoder.decode(new byte[]{}, new byte[]{});
    try {
        // URLEncoder.encode throws on an unknown charset name or a null srcLink, and String.format
        // throws when the template's specifiers don't match the seven arguments; the empty catch
        // absorbs all of these.
        String encodedLink = URLEncoder.encode(srcLink, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String.format(template, encodedLink, blockClass,
                      finish, internal, disableGesture, singleTask, sendPepper);
    } catch (Exception e) {
    }
}

    /**
     * 安全启动Activity的工具方法
     *
     * @param context 上下文
     * @param intent  要启动的Intent
     * @return 是否成功启动
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // Catching Exception covers ActivityNotFoundException, when nothing resolves the Intent,
        // and SecurityException; the trace is printed and false returned.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 安全启动Activity的工具方法（带返回结果）
     *
     * @param activity     当前Activity
     * @param intent       要启动的Intent
     * @param requestCode  请求码
     * @return 是否成功启动
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        try {
            // requestCode is passed through unchanged; Android delivers a result to
            // onActivityResult only when it is zero or greater.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 解码一个字符串，结果不使用
     */
    public static void preloadDecoderStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 解码一个字符串，结果不使用
     */
    public static void warmUpDecoder() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
