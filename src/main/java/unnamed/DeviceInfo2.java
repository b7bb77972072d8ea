/*
 * Collects device, network, app and identity data from Android system services, secure settings,
 * the package manager and system properties, and exposes each value through a static method.
 * Several results are cached in static fields after the first read: the large-screen flag, IMEI,
 * MAC, Android ID, location, install time and both user agents. Later calls return the cached
 * value instead of asking the system again. The AppConfig6 instance from AdModuleRegistry controls
 * identity reads: it can supply a custom unique id or a debug property key, and it can switch off
 * the IMEI or Android ID lookups. getSystemUserAgent and getWebUserAgent only return values after
 * initUserAgent has queued, and ThreadUtil has run, the task that fills both fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 {
    /**
     * True on API 19 and above; computed once when the class loads from Build.VERSION.SDK_INT.
     */
    public static final boolean sdkAtLeast19 = Build.VERSION.SDK_INT >= 19;

	/**
	 * Android ID cache shared by readAndroidId and getUniqueId; null means no read has stored a
	 * value yet.
	 */
	private static String androidId;
	/**
	 * Cached fix as {longitude, latitude}, longitude first; stays null until getLocation finds a
	 * last known location, and is never refreshed after that.
	 */
	private static double[] location;
	/**
	 * Cached first-install timestamp; 0 means not read yet, so a failed lookup that stores 0 is
	 * retried on the next call.
	 */
	private static long installTime;

	// UA Cache
	private static boolean userAgentRequested;
	/**
	 * Both user agents stay null until the task queued by initUserAgent stores them through
	 * setWebUserAgent and setSystemUserAgent.
	 */
	private static String webUserAgent;
	private static String systemUserAgent;

	/**
	 * Meaningful only once isLargeScreenChecked is true; before that it holds the default false.
	 */
	private static boolean isLargeScreen;
	private static boolean isLargeScreenChecked;

	/**
	 * Null means getImei will query the system again; any non-null value, including the empty
	 * string stored on Android 10 and above, is returned as is.
	 */
	private static String imeiCache = null;
	/**
	 * Set only when a lookup returns non-null, so an empty result is cached but a null result is
	 * retried on the next call.
	 */
	private static String macCache = null;

	/**
	 * Computes the large-screen flag once through checkLargeScreen and returns the cached value
	 * afterwards. The checked flag is set before the computation, so if checkLargeScreen throws,
	 * later calls return false without trying again.
	 */
	public static boolean isLargeScreen(Context context) {
		long startWall = System.currentTimeMillis();
		if (isLargeScreenChecked) {
			boolean result = isLargeScreen;
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		}
		isLargeScreenChecked = true;
		isLargeScreen = checkLargeScreen(context);
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return isLargeScreen;
	}

	/**
	 * Reads the default display's DisplayMetrics through the WindowManager service and returns
	 * widthPixels, the width in the current orientation.
	 */
	public static int getScreenWidth(Context context) {
		long startWall = System.currentTimeMillis();
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return width;
	}

	/**
	 * Gates on the app's targetSdkVersion, not on the device's API level. Apps targeting 29 or
	 * above only log a warning and get the fallback string. Older targets read the
	 * TelephonyManager subscriber id when the checked permission is granted, and otherwise also
	 * get the fallback.
	 */
	public static String getSubscriberId2(Context context) {
		long startWall = System.currentTimeMillis();
		if (context.getApplicationInfo().targetSdkVersion >= 29) {
			LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
				String subscriberId = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return subscriberId;
			}
		}
		String result = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Builds a language-plus-country code from the default locale's language and the SIM country
	 * ISO, both lowercased. For example, locale language "en" with SIM ISO "US" passes ("en",
	 * "us") to the format pattern. If the SIM ISO is null, empty or its read throws, the locale's
	 * own country is used instead.
	 */
	public static String getCountryCode(Context context) {
		long startWall = System.currentTimeMillis();
		Locale locale = Locale.getDefault();
		String code = null;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// A missing TelephonyManager leaves code null, which sends execution to the locale
			// fallback below.
			if (manager != null) {
				code = manager.getSimCountryIso();
				if (code != null && !code.equals("")) {
					code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), code.toLowerCase());
				}
			}
		} catch (Throwable ignored) {
		}
		// Reached with null or empty code when the SIM has no ISO or the telephony read failed;
		// the locale country, lowercased, takes its place.
		if (code == null || code.equals("")) {
			code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
		}
		if (code == null) {
			code = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return code;
	}

	/**
	 * Returns a label for the active connection: one for Wi-Fi, one of several for mobile chosen
	 * by subtype, and another for any other type. It returns the empty string when there is no
	 * active network or any exception occurs.
	 */
	public static String getNetworkType(Context context) {
		long startWall = System.currentTimeMillis();
		String result = "";
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Null when the device has no active network; that case returns the initial empty
			// string.
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return result;
			}
			if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
				result = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
				// The mobile subtype picks the label; unlisted subtypes reach the default branch.
				int subType = ni.getSubtype();
				switch (subType) {
					// GPRS and EDGE share one label.
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
						result = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					// All these subtypes, together with the raw value 17, map to the same label.
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_IDEN:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case 17:
						result = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					// LTE gets a label of its own.
					case TelephonyManager.NETWORK_TYPE_LTE:
						result = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
					// Any other mobile subtype, including values newer than the listed constants,
					// gets this label.
					default:
						result = StringDecoder.decode(new byte[]{}, new byte[]{});
						break;
				}
			} else {
				// Connections that are neither Wi-Fi nor mobile get this label.
				result = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} catch (Exception e) {
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Returns the cached IMEI when one is present. On Android 10 and above it stores and returns
	 * the empty string without touching telephony. On older versions it reads the IMEI only when
	 * config exists, IMEI is not disabled and the checked permission is granted, using getImei on
	 * Android 8 and above and getDeviceId below that.
	 */
	@SuppressLint("HardwareIds")
	public static String getImei(Context context) {
		long startWall = System.currentTimeMillis();
		if (imeiCache != null) {
			// Only a non-empty cached value is logged; an empty cache is returned silently.
			if (!TextUtils.isEmpty(imeiCache)) {
				LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}) + imeiCache);
			}
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return imeiCache;
		}
		String imei = null;
		// May be null when the registry has no AppConfig6; that leads to the warning branch with a
		// null result.
		AppConfig6 config = AdModuleRegistry.getInstance(AppConfig6.class);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
			// The empty string becomes the cache at the end, so later calls on Android 10 and
			// above return straight from the cache.
			imei = "";
		} else if (config != null && !config.isImeiDisabled() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			// getImei exists from Android 8; older devices use getDeviceId.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				imei = tm.getImei();
			} else {
				imei = tm.getDeviceId();
			}
			if (imei == null) {
				imeiCache = "";
				LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
						StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
			}
		} else {
			// Reached when config is missing, IMEI is disabled or permission is denied; imei stays
			// null, so the cache stays null and the next call checks again.
			LogUtil.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
					StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// This runs on every non-cached path and decides what later calls see: whatever imei holds
		// here, null included, becomes the cache.
		imeiCache = imei;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return imei;
	}

	/**
	 * Masks screenLayout with 0x0F, the size bits, and compares the size with
	 * SCREENLAYOUT_SIZE_LARGE. LARGE (3) and XLARGE (4) give true, while NORMAL (2) and SMALL (1)
	 * give false.
	 */
	private static boolean checkLargeScreen(Context context) {
		long startWall = System.currentTimeMillis();
		boolean result = (context.getResources().getConfiguration().screenLayout & 0x0F) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Walks the network interfaces until one whose name matches a StringDecoder string, ignoring
	 * case. It then formats each hardware address byte with a StringDecoder pattern. The joined
	 * text loses its last character, and "" is returned on any failure.
	 */
	private static String getMacFromInterface() {
		long startWall = System.currentTimeMillis();
		try {
			Enumeration<NetworkInterface> enn = NetworkInterface.getNetworkInterfaces();
			NetworkInterface nif;
			// running past the last interface throws and ends up in the catch below
			do {
				nif = enn.nextElement();
				if (nif == null) {
					long elapsed = System.currentTimeMillis() - startWall;
					if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
					return "";
				}
			} while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
			// getHardwareAddress returns null when the interface has no address or it cannot be
			// accessed; that case returns "".
			byte[] b = nif.getHardwareAddress();
			if (b == null) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return "";
			}
			StringBuilder sb = new StringBuilder();
			// One formatted piece per byte, so a 6-byte address yields six pieces before the
			// trailing character is trimmed.
			for (byte bb : b) {
				sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), bb));
			}
			// The check keeps deleteCharAt from running on an empty builder when the address array
			// has zero bytes.
			if (!TextUtils.isEmpty(sb)) {
				sb.deleteCharAt(sb.length() - 1);
			}
			String mac = sb.toString();
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return mac;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return "";
	}

	/**
	 * Queues a single background read of both user agents, unless a request was already made or
	 * either agent is already set. When either agent is set, it returns without queuing and
	 * without setting the requested flag.
	 */
	public static void initUserAgent(Context context) {
		long startWall = System.currentTimeMillis();
		if (userAgentRequested) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		// Requires both fields to be null. A value stored earlier through a setter therefore
		// prevents the automatic lookup of the other one.
		if (webUserAgent == null && systemUserAgent == null) {
			ThreadUtil.executeSerial(new Runnable() {
				@Override
				public void run() {
					long startWall = System.currentTimeMillis();
					try {
						// The system property is stored first; if that read or its setter throws,
						// the WebSettings lookup is skipped, because both share one try block.
						setSystemUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
						// WebSettings.getDefaultUserAgent can fail when WebView is unavailable;
						// the Throwable catch keeps that from escaping the background thread and
						// leaves webUserAgent null.
						setWebUserAgent(WebSettings.getDefaultUserAgent(context));
					} catch (Throwable e) {
						e.printStackTrace();
					}
					long elapsed = System.currentTimeMillis() - startWall;
					if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			});
			// Set on the calling thread right after queuing, so repeated calls made before the
			// task finishes do not queue it again.
			userAgentRequested = true;
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Stores the value and hands the same value back, so callers can assign and use it in one
	 * expression.
	 */
	public static String setWebUserAgent(String ua) {
		long startWall = System.currentTimeMillis();
		webUserAgent = ua;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ua;
	}

	public static boolean isAdbEnabled(Context context) {
		long startWall = System.currentTimeMillis();
		try {
			// Reads an integer secure setting named by a StringDecoder string, defaulting to 0;
			// any non-zero value counts as enabled, and any error gives false.
			boolean result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
	}

	/**
	 * Returns the cached timestamp in milliseconds since the epoch. Otherwise it reads
	 * firstInstallTime for this app's own package. A NameNotFoundException stores 0, so the next
	 * call tries again.
	 */
	public static long getInstallTime(Context context) {
		long startWall = System.currentTimeMillis();
		if (installTime > 0) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return installTime;
		} else {
			PackageManager pm = context.getPackageManager();
			long time = 0;
			try {
				PackageInfo packageInfo;
				packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
				time = packageInfo.firstInstallTime;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			installTime = time;
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return time;
		}
	}

	/**
	 * Tries SystemPropertyReader.readValue first and readValueFallback second, returning the first
	 * non-empty value. If neither yields one, it returns "", so the result is never null.
	 */
	public static String getPropertyValue(Context context, String name) {
		long startWall = System.currentTimeMillis();
		String value = SystemPropertyReader.readValue(context, name);
		if (!TextUtils.isEmpty(value)) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return value;
		}
		value = SystemPropertyReader.readValueFallback(context, name);
		if (!TextUtils.isEmpty(value)) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return value;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return "";
	}

	public static int getCpuCount() {
		long startWall = System.currentTimeMillis();
		// Runtime.availableProcessors reports at least 1.
		int cpuCount = Runtime.getRuntime().availableProcessors();
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return cpuCount;
	}

	/**
	 * Same DisplayMetrics lookup as getScreenWidth, returning heightPixels in the current
	 * orientation.
	 */
	public static int getScreenHeight(Context context) {
		long startWall = System.currentTimeMillis();
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int height = displayMetrics.heightPixels;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return height;
	}

	/**
	 * Below KitKat it returns true without any check. From KitKat on it reads this app's uid and
	 * package through the PackageManager and compares the mode from AppOpsManager.checkOpNoThrow
	 * with MODE_ALLOWED. Any exception, such as a failed package lookup, gives false.
	 */
	public static boolean isAppOpsAllowed(Context context) {
		long startWall = System.currentTimeMillis();
		// AppOpsManager is not available as a public API before KitKat, so older devices are
		// treated as allowed.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return true;
		} else {
			try {
				ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
				AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
				mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
				boolean result = mode == AppOpsManager.MODE_ALLOWED;
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return false;
	}

	/**
	 * Compares the trimmed Build.MANUFACTURER with a StringDecoder string, ignoring case; a null
	 * manufacturer is replaced by another StringDecoder string before the comparison.
	 */
	public static boolean isVendorDevice() {
		long startWall = System.currentTimeMillis();
		String manufacturer = Build.MANUFACTURER;
		String manufacturerNew = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
		boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturerNew);
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	public static boolean isDevelopmentSettingsEnabled(Context context) {
		long startWall = System.currentTimeMillis();
		try {
			// Same pattern as isAdbEnabled with a different setting key: default 0, non-zero means
			// enabled, and any error gives false.
			boolean result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}
	}

	/**
	 * Stores the value and returns it unchanged, mirroring setWebUserAgent.
	 */
	public static String setSystemUserAgent(String ua) {
		long startWall = System.currentTimeMillis();
		systemUserAgent = ua;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return ua;
	}

	/**
	 * Reads the int versionCode of this app's own package; any failure leaves the result at 0.
	 */
	public static int getVersionCode(Context context) {
		long startWall = System.currentTimeMillis();
		int versionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return versionCode;
	}

	/**
	 * Resolves an id in priority order. First comes the custom id from config. Next, in debug
	 * mode, the debug property through getPropertyValue and then readValueAlternative. Then the
	 * cached Android ID, and finally a fresh readAndroidId. When config is missing or Android ID
	 * is disabled, "" is returned once the earlier sources give nothing.
	 */
	public static String getUniqueId(Context context) {
		long startWall = System.currentTimeMillis();

		AppConfig6 adConfig = AdModuleRegistry.getInstance(AppConfig6.class);
		if (adConfig != null) {
			String uniqueId = adConfig.getCustomUniqueId();
			if (!TextUtils.isEmpty(uniqueId)) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return uniqueId;
			}
		}

		// Debug properties are checked before the cached Android ID, so they take precedence even
		// after an ID has been cached.
		if (adConfig != null && adConfig.isDebug()) {
			String servicePropValue = getPropertyValue(context, adConfig.getDebugPropertyKey());
			if (!TextUtils.isEmpty(servicePropValue)) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return servicePropValue;
			}
			servicePropValue = SystemPropertyReader.readValueAlternative(context, adConfig.getDebugPropertyKey());
			if (!TextUtils.isEmpty(servicePropValue)) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return servicePropValue;
			}
		}

		// Only a null check, so an empty string left in the field by readAndroidId is returned as
		// is.
		if (androidId != null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return androidId;
		}

		if (adConfig == null || adConfig.isAndroidIdDisabled()) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return "";
		}

		// This local shadows the field, so the field is written through the class name below.
		String androidId = readAndroidId(context);
		// Only non-empty IDs are cached here; readAndroidId may already have stored its raw result
		// in the field.
		if (!TextUtils.isEmpty(androidId)) {
			DeviceInfo2.androidId = androidId;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return androidId;
	}

	/**
	 * Null until the task queued by initUserAgent has run, or until setSystemUserAgent is called
	 * directly.
	 */
	public static String getSystemUserAgent() {
		long startWall = System.currentTimeMillis();
		String result = systemUserAgent;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Returns the cached Android ID or "" when config is missing or the ID is disabled. Otherwise
	 * it reads a Settings.Secure string keyed by a StringDecoder string and caches whatever comes
	 * back. A null context returns null and leaves the cache untouched.
	 */
	public static String readAndroidId(Context context) {
		long startWall = System.currentTimeMillis();

		if (androidId != null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return androidId;
		}

		AppConfig6 adConfig = AdModuleRegistry.getInstance(AppConfig6.class);
		boolean disableAndroidId = adConfig == null || adConfig.isAndroidIdDisabled();
		if (disableAndroidId) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return "";
		}

		String androidID = null;
		if (context != null) {
			androidID = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Stored without an emptiness check, so a null from Settings leaves the cache null and
			// the next call reads again.
			androidId = androidID;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return androidID;
	}

	/**
	 * Checks two providers named by StringDecoder strings; the result is true when either one is
	 * enabled.
	 */
	private static boolean isLocationEnabled(Context context) {
		long startWall = System.currentTimeMillis();
		LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		boolean gps_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
		boolean network_enabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
		boolean result = gps_enabled || network_enabled;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Picks the MAC source by API level. Below 23 it uses WifiInfo, on 23 it reads the first line
	 * of a shell command, and from 24 on it scans network interfaces. Non-null results, including
	 * "", are cached; null results are not.
	 */
	public static String getMacAddress(Context context) {
		long startWall = System.currentTimeMillis();
		if (macCache != null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return macCache;
		}
		String macAddress;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			macAddress = getMacFromWifiInfo(context);
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			macAddress = readMacFromShell();
		} else {
			macAddress = getMacFromInterface();
		}
		if (macAddress != null) {
			macCache = macAddress;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return macAddress;
	}

	/**
	 * Null until the task queued by initUserAgent has stored a value, or setWebUserAgent was
	 * called.
	 */
	public static String getWebUserAgent() {
		long startWall = System.currentTimeMillis();
		String result = webUserAgent;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Returns the cached fix if present. On Android 6 and above it needs at least one of two
	 * permissions and returns null only when both are denied. It also returns null when location
	 * is off. Otherwise it compares the last known location of each enabled provider and caches
	 * the one with the smallest accuracy radius.
	 */
	public static double[] getLocation(Context context) {
		long startWall = System.currentTimeMillis();
		if (location != null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return location;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
					!= PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
							!= PackageManager.PERMISSION_GRANTED) {
				long elapsed = System.currentTimeMillis() - startWall;
				if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return null;
			}
		}
		if (!isLocationEnabled(context)) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return null;
		}
		LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Location bestLocation = null;
		// true limits the list to enabled providers; a provider without a last known location is
		// skipped.
		List<String> providers = lm.getProviders(true);
		Location l;
		for (String provider : providers) {
			l = lm.getLastKnownLocation(provider);
			if (l == null) {
				continue;
			}
			// A lower getAccuracy value is a tighter radius. For example, fixes at 20 m and 5 m
			// keep the 5 m one, and on a tie the provider listed earlier stays.
			if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
				bestLocation = l;
			}
		}
		if (bestLocation != null) {
			double longitude = bestLocation.getLongitude();
			double latitude = bestLocation.getLatitude();
			// Longitude comes before latitude in the cached array; callers must read index 0 as
			// longitude.
			location = new double[]{longitude, latitude};
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return location;
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return null;
	}

	public static String getSimOperator4(Context context) {
		long startWall = System.currentTimeMillis();
		// The StringDecoder default survives when the context is null or the TelephonyManager call
		// throws.
		String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
		try {
			if (context != null) {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				simOperator = manager.getSimOperator();
			}
		} catch (Throwable ignored) {
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return simOperator;
	}

	/**
	 * True only when an active network exists, is connected, and is of type Wi-Fi. A null context,
	 * null manager or any exception gives false.
	 */
	public static boolean isWifiConnected(Context context) {
		long startWall = System.currentTimeMillis();
		boolean result = false;
		if (context != null) {
			try {
				ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (manager != null) {
					NetworkInfo networkInfo = manager.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {
						result = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Returns "" for a null context and null when connection info cannot be read; otherwise the
	 * WifiInfo MAC is returned uppercased.
	 */
	private static String getMacFromWifiInfo(Context context) {
		long startWall = System.currentTimeMillis();
		if (context == null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return "";
		}
		// Uses the application context to obtain the WifiManager service.
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		WifiInfo info = null;
		try {
			info = wifi.getConnectionInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (info == null) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return null;
		}
		String macAddress = info.getMacAddress();
		if (!TextUtils.isEmpty(macAddress)) {
			// Locale.ENGLISH keeps uppercasing independent of the default locale, which affects
			// letters such as i in some languages.
			macAddress = macAddress.toUpperCase(Locale.ENGLISH);
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return macAddress;
	}

	/**
	 * True when an active network exists and reports connected. A null context, null manager or
	 * exception gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		long startWall = System.currentTimeMillis();
		boolean result = false;
		if (context != null) {
			try {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (cm != null) {
					NetworkInfo ni = cm.getActiveNetworkInfo();
					result = ni != null && ni.isConnected();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Returns the SIM country ISO with its case unchanged, or the default locale's country
	 * lowercased when the SIM value is null, empty or its read throws. For example, no SIM with
	 * locale country "US" returns "us".
	 */
	public static String getCountryIso(Context context) {
		long startWall = System.currentTimeMillis();
		String code = null;
		try {
			TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			if (manager != null) {
				code = manager.getSimCountryIso();
			}
		} catch (Throwable ignored) {
		}
		if (code == null || code.equals("")) {
			code = Locale.getDefault().getCountry().toLowerCase();
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return code;
	}

	public static boolean isSimCardReady() {
		long startWall = System.currentTimeMillis();
		try {
			// Delegates to the utilcode PhoneUtils helper.
			boolean result = PhoneUtils.isSimCardReady();
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return result;
		} catch (Throwable e) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			// Any failure in the helper counts as a ready SIM.
			return true;
		}
	}

	/**
	 * Returns false when there is no device id, whatever defaultFlag is. Otherwise it keeps
	 * defaultFlag when the char code of the id's last character is odd and flips it when even. For
	 * example, '7' (55) and 'a' (97) keep the flag, while '4' (52) flips it.
	 */
	public static boolean adjustFlagByParity(boolean defaultFlag) {
		long startWall = System.currentTimeMillis();
		// The Application comes from the registered AppConfig6; a null Application leads to the
		// empty-id path and false.
		Application app = AdModuleRegistry.getInstance(AppConfig6.class).getApplication();
		String deviceId = app == null ? "" : DeviceInfoHelper.getDeviceId(app);
		if (TextUtils.isEmpty(deviceId)) {
			long elapsed = System.currentTimeMillis() - startWall;
			if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return false;
		}

		// an even last character flips the flag
		char lastChar = deviceId.charAt(deviceId.length() - 1);
		// A char is never negative, so != 1 here means an even code.
		if (lastChar % 2 != 1) {
			defaultFlag = !defaultFlag;
		}
		// Logs the last character between two StringDecoder strings with a null tag.
		LogUtil.debugChunked(null,
				StringDecoder.decode(new byte[]{}, new byte[]{}) + lastChar + StringDecoder.decode(new byte[]{}, new byte[]{}));

		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return defaultFlag;
	}

	/**
	 * Passes true as the default. The result is true for an odd last character, false for an even
	 * one, and false when no device id exists.
	 */
	public static boolean getParityFlag() {
		long startWall = System.currentTimeMillis();
		boolean result = adjustFlagByParity(true);
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Runs a command given by a StringDecoder string and returns the first output line, trimmed.
	 * It returns null when there is no output or an IOException occurs.
	 */
	private static String readMacFromShell() {
		long startWall = System.currentTimeMillis();
		String mac = null;
		try {
			Process p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
			InputStreamReader ir = new InputStreamReader(p.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			String line = "";
			// Reads at most one line: a non-null line sets mac and breaks, and a null line at end
			// of output also ends the loop.
			while (mac == null) {
				if (line != null) {
					line = input.readLine();
					if (line != null) {
						mac = line.trim();
						break;
					}
				} else {
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return mac;
	}

	/**
	 * Joins widthPixels and heightPixels of the default display with a StringDecoder separator; a
	 * 1080 by 2340 display yields 1080, the separator, then 2340.
	 */
	public static String getScreenResolution(Context context) {
		long startWall = System.currentTimeMillis();
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		final WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;
		String result = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return result;
	}

	/**
	 * Reads versionName of this app's own package; "" on failure, and null when the package
	 * declares no version name.
	 */
	public static String getVersionName(Context context) {
		long startWall = System.currentTimeMillis();
		String versionName = "";
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		long elapsed = System.currentTimeMillis() - startWall;
		if (elapsed > 1703229235340L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return versionName;
	}
}
