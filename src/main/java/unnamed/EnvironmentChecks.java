/*
 * Answers yes/no questions about the device: its ROM family and version, its brand, model and
 * board, whether its screen is large, whether an app op is allowed, and whether it looks like an
 * emulator or rooted. A static initializer reads two system properties once, lowercases them and
 * caches them in primaryProp and secondaryProp. It reads them from a properties file under the
 * system root below SDK 26, and otherwise through a reflected static getter. The ROM checks
 * compare these cached values with decoded markers. The brand, model, emulator and root checks
 * read Build fields, files and properties directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static check helper.
 */
@SuppressLint("PrivateApi")
public class EnvironmentChecks {

    private static final String primaryOne    = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String primaryTwo    = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propName      = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String romMarker     = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modelMarker   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String boardMarker   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String brandMarker   = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Exact Build.BOARD values accepted by boardMatches; comparison is case-sensitive.
     */
    private static final String[] boardList   = {};

    /**
     * Stay null when reflection setup fails or neither source holds the key; most checks then
     * answer false, but isNewRomVersion falls back to isBoardListed alone.
     */
    private static String primaryProp;
    private static String secondaryProp;
    /**
     * Memo for isLargeScreenCached; once set, the first Context's answer is returned on every
     * later call even if the configuration changes.
     */
    private static boolean largeScreenCached = false;
    private static boolean largeScreenValue = false;

    /**
     * Lowercased once at class load with the default locale; the brand checks below use contains,
     * so a marker matches anywhere inside the brand.
     */
    private static final String brandLower = Build.BRAND.toLowerCase();

    static {
        Properties props;
        FileInputStream fis;
        try {
            props = new Properties();
            // Only below SDK 26 is the file loaded; on newer versions props stays empty, so every
            // key goes to the reflected getter.
            if (Build.VERSION.SDK_INT < 26) {
                fis = null;
                try {
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    props.load(fis);
                } catch (Exception e) {
                    // A missing or unreadable file is only logged, and the reflected lookup below
                    // still runs with whatever was loaded.
                    ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    CommonUtils.closeQuietly(fis);
                }
            }
            try {
                // The getter is invoked with a null receiver in readProperty, so the reflected
                // method must be static and take one String.
                Class sysProp = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Method get = sysProp.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                primaryProp = readProperty(props, get, StringDecoder.decode(new byte[]{}, new byte[]{}));
                secondaryProp = readProperty(props, get, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                ErrorLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable fault) {
            throw fault;
        }
    }

    @Nullable
    private static String readProperty(Properties props, Method reflectFallback, String key) {
        // A key present in the file wins; the reflected getter is asked only when the file lacks
        // it, and any reflection failure leaves val null.
        String val = props.getProperty(key);
        if (val == null) {
            try {
                val = (String) reflectFallback.invoke(null, key);
            } catch (Exception ignored) {
                // no-op
            }
        }
        // Lowercasing here is why every comparison below uses lowercase markers; null passes
        // through unchanged.
        return val != null ? val.toLowerCase() : val;
    }

    public static boolean hasPrimaryProp() {
        return !TextUtils.isEmpty(primaryProp);
    }

    /**
     * Each isPrimary method compares the whole lowercased primary property with one decoded name;
     * calling equals on the decoded string makes a null property give false.
     */
    public static boolean isPrimaryOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isPrimaryTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isPrimaryThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isPrimaryFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    public static boolean isPrimaryFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(primaryProp);
    }

    // Listed board whose ROM major version is below 8.
    public static boolean isOldRomVersion() {
        String ver = secondaryProp;
        String major = null;
        if (ver != null && !ver.equals("")) {
            // The pattern and split separator are decoded on every call; find takes the first
            // match anywhere in secondaryProp.
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(secondaryProp);
            if (m.find()) {
                major = m.group();
            }
            if (major != null && !major.equals("")) {
                String[] parts = major.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first part is parsed, and a non-numeric part throws
                // NumberFormatException to the caller; parts 7 and 1 give 7 < 8, so the result
                // becomes isBoardListed().
                boolean verLow = parts.length >= 1 && Integer.parseInt(parts[0]) < 8;
                return isBoardListed() && verLow;
            }
        }
        return false;
    }

    // Listed board whose ROM version is at least 5.2.4, or cannot be parsed.
    public static boolean isNewRomVersion() {
        String ver = secondaryProp;
        if (ver == null || ver.equals("")) {
            // A missing or empty version counts as new, leaving only the board check.
            return isBoardListed();
        }

        Matcher m = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(secondaryProp);
        boolean matched = false;

        if (m.find()) {
            String group = m.group();
            if (group != null && !group.equals("")) {
                String[] parts = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A match that does not split into exactly three parts counts as new.
                if (parts.length == 3) {
                    int major = Integer.parseInt(parts[0]);
                    // Traced: parts 5, 2, 4 or 5, 3, 0 or 6, 0, 0 give true; 5, 2, 3 or 5, 1, 9 or
                    // 4, 9, 9 give false.
                    if (major >= 5) {
                        if (major == 5) {
                            int minor = Integer.parseInt(parts[1]);
                            if (minor >= 2) {
                                if (minor == 2) {
                                    int patch = Integer.parseInt(parts[2]);
                                    matched = patch >= 4;
                                } else {
                                    matched = true;
                                }
                            }
                        } else {
                            matched = true;
                        }
                    }
                } else {
                    matched = true;
                }
            } else {
                matched = true;
            }
        } else {
            // No match at all also counts as new.
            matched = true;
        }

        // The board check is evaluated only after parsing, so a parse exception surfaces even on
        // unlisted boards.
        return isBoardListed() && matched;
    }

    public static boolean isBoardListed() {
        // Either an exact board match or the ROM marker inside the secondary property is enough.
        return boardMatches(boardList) || hasRomMarker();
    }

    private static boolean boardMatches(String[] options) {
        String board = Build.BOARD;
        if (board == null) return false;
        for (String opt : options) {
            if (board.equals(opt)) return true;
        }
        return false;
    }

    public static boolean hasRomMarker() {
        // Substring test on the already lowercased secondary property.
        return !TextUtils.isEmpty(secondaryProp) && secondaryProp.contains(romMarker);
    }

    public static boolean hasBrandMarker() {
        return brandLower.contains(brandMarker);
    }

    public static boolean hasBrandMarker2() {
        // Either of two decoded markers found in the brand is enough.
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
               brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasAltBrandMarkers() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
               brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContains() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isBoardMarked() {
        String model = Build.MODEL;
        // Matches boardMarker against the lowercased Build.MODEL; a null model gives false.
        return model != null && model.toLowerCase().contains(boardMarker);
    }

    public static boolean isModelMarked() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelMarker);
    }

    public static boolean isLargeScreenCached(Context ctx) {
        // Returns the stored answer after the first call without touching ctx.
        if (largeScreenCached) return largeScreenValue;

        largeScreenValue = hasLargeScreen(ctx);
        largeScreenCached = true;
        return largeScreenValue;
    }

    private static boolean hasLargeScreen(Context ctx) {
        Configuration cfg = ctx.getResources().getConfiguration();
        // The mask keeps only the size bits; sizes 3 and 4 (large and xlarge in Configuration)
        // pass, while undefined, small and normal fail.
        return (cfg.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    public static boolean isManufacturer() {
        // Exact equality on the lowercased manufacturer, unlike the brand checks that use
        // contains.
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isDebuggable(Context ctx) {
        // On SDK 19 and up the answer comes from app op 24 for the calling uid and this package;
        // earlier versions test a single bit of ApplicationInfo.flags, because the mask and the
        // compared value are the same number.
        if (Build.VERSION.SDK_INT >= 19) {
            return checkAppOp(ctx, 24);
        } else {
            try {
                return (ctx.getApplicationInfo().flags & 0x8000000) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOp(Context ctx, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager aom = (AppOpsManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // The reflected method takes op code, uid and package name and must return an
                // Integer mode; any reflection or cast failure is printed and gives false.
                Method method = aom.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class, int.class, String.class);
                // Binder.getCallingUid() returns this process's own uid when not inside an
                // incoming binder call.
                int result = (Integer) method.invoke(aom, op, Binder.getCallingUid(), ctx.getPackageName());
                // Only MODE_ALLOWED counts; ignored, errored or default modes all give false.
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    // Emulator and root checks that DeviceInfoUtils asks for
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"};

    public static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        // String.valueOf turns a null field into the text null, so no check throws; any single
        // signal is enough, except the last, which needs both brand and device to start with
        // generic.
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /** Whether the ROM is signed with test keys (a self-built, usually rooted ROM). */
    public static boolean isTestKeysRom() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isSuspiciousBuild() {
        // Looks for the same marker as isTestKeysRom, but in the fingerprint instead of
        // Build.TAGS.
        return String.valueOf(Build.FINGERPRINT).contains("test-keys");
    }

    public static boolean hasSuspiciousFiles() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    public static boolean hasSuspiciousPackages() {
        // Either the APK file or the directory existing is enough.
        return new File("/system/app/Superuser.apk").exists() || new File("/system/app/SuperSU").exists();
    }

    public static boolean hasSuspiciousProperties() {
        // Putting the constant first makes a null result from readValue count as no match; either
        // condition alone is enough.
        return "1".equals(SystemPropertyReader.readValue(null, "ro.debuggable"))
                || "0".equals(SystemPropertyReader.readValue(null, "ro.secure"));
    }

    public static boolean hasSuspiciousPaths() {
        // Tests whether this process can write to the /system directory.
        return new File("/system").canWrite();
    }
}
