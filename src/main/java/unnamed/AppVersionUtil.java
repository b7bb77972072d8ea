/*
 * Reads the app's version name from the package manager once and caches it. It also caches the
 * integers parsed from the name's first three parts, split on a decoded separator. It exposes the
 * raw name, the patch part and a key built from the major and minor parts. Each getter fills its
 * static field on first use and reuses it after that, with -1 marking a part not yet parsed and
 * null marking a name not yet read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    private static int majorVersion = -1;
    private static int minorVersion = -1;
    private static int patchVersion = -1;
    private static String versionName = null;
    private static String versionKey = null;

    public static String getVersionKey(Context context) {
        if (versionKey == null || versionKey.equals("")) {
            // The key joins major and minor with the decoded separator. If either part could not
            // be parsed, that -1 becomes part of the key and stays cached.
            versionKey = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return versionKey;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersion == -1) {
            String versionNameStr = getVersionName(context);
            String[] v = versionNameStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (v.length >= 3) {
                // A part that is not numeric makes Integer.parseInt throw NumberFormatException to
                // the caller. Fewer than three parts leaves the field at -1, so the next call
                // splits the name again.
                patchVersion = Integer.parseInt(v[2]);
            }
        }
        return patchVersion;
    }

    public static String getVersionName(Context context) {
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                // A failed lookup is only printed and versionName stays null, so a later call
                // tries again while callers get an empty string meanwhile.
                versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionName == null ? "" : versionName;
    }

    private static int getMinorVersion(Context context) {
        if (minorVersion == -1) {
            String versionNameStr = getVersionName(context);
            String[] v = versionNameStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (v.length >= 2) {
                minorVersion = Integer.parseInt(v[1]);
            }
        }
        return minorVersion;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersion == -1) {
            String versionNameStr = getVersionName(context);
            String[] v = versionNameStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (v.length != 0) {
                majorVersion = Integer.parseInt(v[0]);
            }
        }
        return majorVersion;
    }

}
