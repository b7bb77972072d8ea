/*
 * Works out a numeric channel id for the app and caches it in the static field channel. getChannel
 * tries, in order, a stored debug value, the cached value, AppSourceUtils.getPackageValue and then
 * the name of an APK entry that scanApkChannel finds, taking the second token after a split. Any
 * result that does not parse as an int is replaced by defaultChannel. Separately, saveChannel and
 * writeChannel store an int under prefsKey in the default SharedPreferences, and readSavedChannel
 * reads it back; these methods never touch the static channel field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取打包信息
 */
public class ChannelUtils {

    private static final String prefsKey = lIIl.iIiil1(new byte[]{}, new byte[]{});
    /**
     * Null means the APK has not been scanned yet. After a scan it holds the last matching entry
     * name or "", so later calls skip the scan.
     */
    private static String channelEntryName;
    private static int defaultChannel = AdConfig5.maxRetry;

    public static String channel;

    /**
     * The synchronized modifier serialises scans of the APK file. The entry name is kept in
     * channelEntryName rather than returned.
     */
    private static synchronized void scanApkChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        final String channelEntryPrefix = lIIl.iIiil1(new byte[]{}, new byte[]{});
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<?> entries = apkFile.entries();
            // Every entry is visited, so if several names start with the prefix, the last one
            // wins.
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String apkEntryName = entry.getName();
                // An entry containing this marker ends the scan through the catch block. Any name
                // matched before that entry is kept.
                if (apkEntryName.contains(lIIl.iIiil1(new byte[]{}, new byte[]{}))) {
                    throw new Exception(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                } else if (apkEntryName.startsWith(channelEntryPrefix)) {
                    channelEntryName = apkEntryName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // This runs even after an exception, so channelEntryName is never null once this
            // method returns.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }

    public static String getChannel(Context context) {
        // In debug mode the stored debug value is read again on every call, skipping the cache and
        // the APK scan. It still passes through the integer check below.
        if (DebugConfig.isDebugEnabled()) {
            channel = MediaStoreProps.getInstance().getString(lIIl.iIiil1(new byte[]{}, new byte[]{}), "");
        } else {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            } else {
                channel = AppSourceUtils.getPackageValue(context);
                if (TextUtils.isEmpty(channel)) {
                    if (channelEntryName == null) {
                        scanApkChannel(context);
                    }
                    // A name without the separator yields a single element, and "" yields [""]. In
                    // both cases channel stays "" and falls through to the default below.
                    String[] nameArray = channelEntryName.split(lIIl.iIiil1(new byte[]{}, new byte[]{}));
                    channel = "";
                    if (nameArray.length >= 2) {
                        channel = nameArray[1];
                    }
                }
            }
        }
        // Values such as "" or "abc" fail parseInt and are replaced by defaultChannel. The default
        // is also cached in channel, so later non-debug calls return it at once.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannel);
        }
        return channel;
    }

    private static int readSavedChannel(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns defaultChannel when nothing has been stored under prefsKey yet.
        return prefs.getInt(prefsKey, defaultChannel);
    }

    /**
     * 保存渠道参数
     *
     * @param context 操作环境
     * @param channel 渠道参数；-1 时写入默认值
     */
    public static void saveChannel(Context context, int channel) {
        // -1 is a sentinel meaning "store defaultChannel"; every other value, including other
        // negatives, is stored as given.
        if (channel == -1) {
            writeChannel(context, defaultChannel);
        } else {
            writeChannel(context, channel);
        }
    }

    private static void writeChannel(Context context, int channel) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(prefsKey, channel);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readSavedChannel sees the new value right away.
        editor.apply();
    }
}
