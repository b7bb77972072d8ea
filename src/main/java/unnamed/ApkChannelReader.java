/*
 * Works out a numeric channel id for the running app and caches it in the static channelId.
 * getChannel first asks AppSourceUtils.getPackageValue. Only if that is empty does it scan the
 * installed APK's zip entries for a name with a given prefix, split that name and keep the second
 * piece. A fallback result that Integer.parseInt rejects becomes empty. The scan result is kept in
 * cachedApkEntry, so later calls reuse it instead of reopening the APK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * apk 渠道信息加载器
 *
 */
public class ApkChannelReader {

    /**
     * Public and mutable. Once non-empty, getChannel returns it directly without consulting the
     * package value or the APK again.
     */
    public static String channelId;

    /**
     * Null means not yet scanned. After a scan it holds the last matching entry name, or an empty
     * string.
     */
    private static String cachedApkEntry;

    private static final String CHANNEL_ENTRY_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});


    private static synchronized void scanApkEntries(Context context) {
        long a = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String iv_start = StringDecoder.decode(new byte[] {}, new byte[] {});
        ZipFile file = null;
        try {
            file = new ZipFile(sourceDir);

            Enumeration<? extends ZipEntry> entries = file.entries();
            // The loop does not stop at the first match, so when several entries share the prefix,
            // the one enumerated last is kept.
            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                String entryName = ze.getName();
                if (entryName.startsWith(iv_start))
                    cachedApkEntry = entryName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set in finally so that a failed or matchless scan is still recorded, and getChannel
            // never calls split on null.
            if (cachedApkEntry == null) {
                cachedApkEntry = "";
            }
            long time = System.currentTimeMillis() - a;
            if (time > 1703229235003L)
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static String getChannel(Context context) {
        long a_ive_et = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            String middle_key = channelId;
            long chu_ive = System.currentTimeMillis() - a_ive_et;
            if (chu_ive > 1703229235003L)
                System.out.println(chu_ive + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return middle_key;
        }
        // An empty outcome is not treated as final. While channelId stays empty, every call
        // repeats this lookup.
        channelId = AppSourceUtils.getPackageValue(context);
        if (TextUtils.isEmpty(channelId)) {
            if (cachedApkEntry == null) {
                scanApkEntries(context);
            }
            String[] array = cachedApkEntry.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            channelId = "";
            // A name without the separator yields one piece and leaves the id empty. With two or
            // more pieces, only the second is used.
            if (array.length >= 2) {
                channelId = array[1];
            }

            try {
                // This is only a check and the parsed number is discarded. A non-numeric piece
                // such as abc, or one beyond int range, clears the id. The package value above
                // skips this check.
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        String result = channelId;
        long b_ive = System.currentTimeMillis() - a_ive_et;
        if (b_ive > 1703229235003L)
            System.out.println(b_ive + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
