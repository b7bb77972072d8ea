package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfoUtils {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_EMULATOR = 2;
    public static final int STATE_ROOTED = 3;
    public static final int STATE_LEVEL_4 = 4;
    public static final int STATE_LEVEL_5 = 5;
    public static final int STATE_LEVEL_6 = 6;

    private static int cachedStatusBarHeight = -1;
    private static String cachedAndroidId = "";
    private static String cachedDeviceId = null;

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
                StringDecoder.decode(new byte[] { }, new byte[] { }),
                StringDecoder.decode(new byte[] { }, new byte[] { }),
                StringDecoder.decode(new byte[] { }, new byte[] { })
        );

        if (resourceId != 0) {
            int resId = context.getResources().getIdentifier(
                    StringDecoder.decode(new byte[] { }, new byte[] { }),
                    StringDecoder.decode(new byte[] { }, new byte[] { }),
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );
            result = context.getResources().getDimensionPixelSize(resId);
        }

        return result;
    }

    public static String getSimOperator3(Context context) {
        String operator = StringDecoder.decode(new byte[] { }, new byte[] { });

        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                );
                operator = tm.getSimOperator();
            } catch (Throwable t) {
                // Silently handle exception
            }
        }

        return operator;
    }

    public static CharSequence getClipboardText(Context context) {
        CharSequence text = null;
        try {
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService(
                            StringDecoder.decode(new byte[] { }, new byte[] { })
                    );
            text = clipboard.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    public static String getNetworkType(Context context) {
        String networkType = "";
        try {
            android.net.ConnectivityManager cm =
                    (android.net.ConnectivityManager) context.getSystemService(
                            StringDecoder.decode(new byte[] { }, new byte[] { })
                    );
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();

            if (info == null) return networkType;

            if (info.getType() == android.net.ConnectivityManager.TYPE_WIFI) {
                networkType = StringDecoder.decode(new byte[] { }, new byte[] { });
            } else if (info.getType() == android.net.ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = StringDecoder.decode(new byte[] { }, new byte[] { });
                        break;

                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = StringDecoder.decode(new byte[] { }, new byte[] { });
                        break;

                    default:
                        networkType = StringDecoder.decode(new byte[] { }, new byte[] { });
                        break;
                }
            } else {
                networkType = StringDecoder.decode(new byte[] { }, new byte[] { });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkType;
    }

    public static void requestPermission(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 23) {
            int permissionStatus = ContextCompat.checkSelfPermission(
                    activity.getApplicationContext(),
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );

            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[] { };
                ActivityCompat.requestPermissions(activity, permissions, 0);
            }
        }
    }

    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(cachedAndroidId)) {
            return cachedAndroidId;
        }

        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );
            cachedAndroidId = androidId;
        }

        return androidId;
    }

    // Reads a dimension resource id from a field of a class loaded by name, then caches its pixel size.
    public static int getReflectedDimension(Context context) {
        if (cachedStatusBarHeight != -1) {
            return cachedStatusBarHeight;
        }

        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );
            Object instance = clazz.newInstance();
            Field field = clazz.getField(
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );
            int resourceId = Integer.parseInt(field.get(instance).toString());
            cachedStatusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedStatusBarHeight;
    }

    public static int getNetworkStateCode() {
        if (EnvironmentChecks.isEmulator()) {
            return STATE_EMULATOR;
        } else if (EnvironmentChecks.isTestKeysRom()) {
            return STATE_ROOTED;
        } else {
            return STATE_NORMAL;
        }
    }

    public static void setViewHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = getReflectedDimension(context);

            if (lp != null) {
                lp.height = height;
                view.setLayoutParams(lp);
            }
        }
    }

    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String countryCode = null;

        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(
                            StringDecoder.decode(new byte[] { }, new byte[] { })
                    );
            if (tm != null) {
                countryCode = tm.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) {
                    countryCode = String.format(
                            StringDecoder.decode(new byte[] { }, new byte[] { }),
                            locale.getLanguage().toLowerCase(),
                            countryCode.toLowerCase()
                    );
                }
            }
        } catch (Throwable t) {
            // Silently handle exception
        }

        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(
                    StringDecoder.decode(new byte[] { }, new byte[] { }),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase()
            );
        }

        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[] { }, new byte[] { });
        }

        return countryCode;
    }

    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                );
        clipboard.setText(text);
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static String getScreenSize(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm =
                (WindowManager) context.getSystemService(
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                );
        wm.getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels +
                StringDecoder.decode(new byte[] { }, new byte[] { }) +
                metrics.heightPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            try {
                Context appContext = context.getApplicationContext();
                ConnectivityManager cm =
                        (ConnectivityManager) appContext.getSystemService(
                                StringDecoder.decode(new byte[] { }, new byte[] { })
                        );
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    isAvailable = info != null && info.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isAvailable;
    }

    private static String invokeReflectiveString(String param1, String param2) {
        try {
            Class<?> clazz = Class.forName(
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            );
            Method method = clazz.getMethod(
                    StringDecoder.decode(new byte[] { }, new byte[] { }),
                    String.class,
                    String.class
            );
            return (String) method.invoke(clazz, param1, param2);
        } catch (Exception e) {
            return param2;
        }
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm =
                (WindowManager) context.getSystemService(
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                );
        return wm.getDefaultDisplay().getWidth();
    }

    public static boolean isEmulatorOrRooted() {
        return EnvironmentChecks.isSuspiciousBuild()
                || EnvironmentChecks.hasSuspiciousFiles()
                || EnvironmentChecks.hasSuspiciousPackages()
                || EnvironmentChecks.isTestKeysRom()
                || EnvironmentChecks.hasSuspiciousProperties()
                || EnvironmentChecks.hasSuspiciousPaths()
                || EnvironmentChecks.isEmulator();
    }

    public static boolean isWifiConnected(Context context) {
        boolean hasWifi = false;
        if (context != null) {
            try {
                ConnectivityManager cm =
                        (ConnectivityManager) context.getSystemService(
                                StringDecoder.decode(new byte[] { }, new byte[] { })
                        );
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    hasWifi = info != null
                            && info.isConnected()
                            && info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasWifi;
    }

    public static String getDeviceId(Context context) {
        if (Build.VERSION.SDK_INT >= 29 || AppSettings.getInstance().hasStoredKey()) {
            return "";
        }

        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                );
        if (tm != null) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    StringDecoder.decode(new byte[] { }, new byte[] { })
            ) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = tm.getDeviceId();
            }
        }

        return cachedDeviceId;
    }

    public static String getSimCountryCode(Context context) {
        String countryCode = null;

        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(
                            StringDecoder.decode(new byte[] { }, new byte[] { })
                    );
            if (tm != null) {
                countryCode = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
            // Silently handle exception
        }

        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        return countryCode;
    }
}
