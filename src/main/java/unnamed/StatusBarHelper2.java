/*
 * Switches an activity's status bar between light and dark icon styles and sets its color. It
 * prefers Activity methods found by reflection and otherwise falls back to window and decor view
 * flags. A static block looks up two Activity methods and two fields once, and each entry point
 * checks these before use. setStatusBarColor is the main path: without the reflected color method,
 * it computes the color's luminance and goes through setLightStatusBarMode and setWindowFlagValue,
 * which end in setLightStatusBarFlag, setLayoutFlags or setPrivateFlag. Reflection errors caught
 * here are printed, not rethrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarHelper2 {

    //反射使用
    private static int lightStatusBarFlag;
    private static Method setStatusBarColorMethod;
    private static Method setLightStatusBarMethod;
    private static Field layoutFlagsField;

    static {
        // Each lookup has its own try, so one failure doesn't stop the others; a member that isn't
        // found stays null.
        try {
            setStatusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            setLightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            layoutFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            // getInt(null) works because the field is static; if the lookup fails,
            // lightStatusBarFlag stays 0, and setLightStatusBarFlag then computes the same
            // visibility and makes no call.
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过反射把窗口属性中的字段设为指定值,值不同时才更新窗口属性。
     */
    private static void setLayoutFlags(Window window, int flags) {
        // Does nothing when layoutFlagsField wasn't found; setAttributes hands the changed params
        // back to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        if (layoutFlagsField != null) {
            try {
                int oldFlags = layoutFlagsField.getInt(params);
                if (oldFlags != flags) {
                    layoutFlagsField.set(params, flags);
                    window.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Luminance runs from 0 to 255, so with inverseStrength 50, black (0) counts as darker and
     * white (255) does not.
     */
    public static boolean isColorDarker(int color, int inverseStrength) {
        return calculateLuminance(color) < inverseStrength;
    }

    /**
     * 按需添加或清除状态栏浅色标志。
     */
    private static void setLightStatusBarFlag(View decorView, boolean lightStatusBar) {
        int oldVis = decorView.getSystemUiVisibility();
        int newVis = oldVis;
        if (lightStatusBar) {
            newVis |= lightStatusBarFlag;
        } else {
            newVis &= ~lightStatusBarFlag;
        }
        if (newVis != oldVis) {
            decorView.setSystemUiVisibility(newVis);
        }
    }

    /**
     * 通过反射修改布局参数中的私有标志位。
     */
    private static boolean setPrivateFlag(WindowManager.LayoutParams layoutParams, String constName, boolean flag) {
        boolean result = false;
        try {
            // The field named constName holds the bit mask, and the second field holds the flags
            // it is merged into; getDeclaredField only finds fields declared by the params' own
            // runtime class.
            Field field = layoutParams.getClass().getDeclaredField(constName);
            field.setAccessible(true);
            int bits = field.getInt(layoutParams);
            Field layoutParamsField = layoutParams.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutParamsField.setAccessible(true);
            int oldFlagValue = layoutParamsField.getInt(layoutParams);
            int newFlagValue;
            if (flag) {
                newFlagValue = oldFlagValue | bits;
            } else {
                newFlagValue = oldFlagValue & ~bits;
            }
            // Writes, and returns true, only when the bits actually change; any failure, caught
            // down to Throwable, leaves the result false.
            if (oldFlagValue != newFlagValue) {
                layoutParamsField.setInt(layoutParams, newFlagValue);
                result = true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /*
     *  以下方法,设置状态栏浅色模式,即状态栏字体和图标为深色
     * */

    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        // Passes true for the fallback flag, so when the reflected method is missing, the window
        // path runs for both light and dark.
        setLightStatusBarMode(activity, lightStatusBar, true);
    }

    /**
     * When the reflected Activity method exists, it is the only path taken;
     * lightStatusBarNoUseFlag decides whether to fall back to setWindowLightStatusBar when it
     * doesn't.
     */
    private static void setLightStatusBarMode(final Activity activity, boolean lightStatusBar, boolean lightStatusBarNoUseFlag) {
        if (setLightStatusBarMethod != null) {
            try {
                setLightStatusBarMethod.invoke(activity, lightStatusBar);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (lightStatusBarNoUseFlag) {
            setWindowLightStatusBar(activity.getWindow(), lightStatusBar);
        }
    }

    public static void setWindowLightStatusBar(Window window, boolean lightStatusBar) {
        // Below API 23, the change goes through setPrivateFlag on the window's params. From API 23
        // on, it sets the decor view visibility bit and resets the reflected layout field to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //低于Android M的样式修改
            setPrivateFlag(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), lightStatusBar);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightStatusBarFlag(decorView, lightStatusBar);
                setLayoutFlags(window, 0);
            }
        }
    }

    /**
     * Writes the given int into the reflected layout field, then, on API levels above LOLLIPOP_MR1
     * (22), turns the decor view light flag on.
     */
    public static void setWindowFlagValue(Window window, int statusBarColor) {
        try {
            setLayoutFlags(window, statusBarColor);
            //Android M 及以上开启状态栏浅色标志
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                setLightStatusBarFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param statusBarColor 颜色0xff000000  黑色,颜色0xffffffff  白色
     */
    public static void setStatusBarColor(final Activity activity, int statusBarColor) {
        // When the reflected color method exists, only it is called and the luminance fallback is
        // skipped.
        if (setStatusBarColorMethod != null) {
            try {
                setStatusBarColorMethod.invoke(activity, statusBarColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // 亮度低于50时开启状态栏浅色模式
            final boolean lightStatusBar = isColorDarker(statusBarColor, 50);
            // With the layout field available, the window fallback runs only when turning light
            // mode on, and the value then goes through setWindowFlagValue; without the field,
            // setLightStatusBar allows the fallback either way.
            if (layoutFlagsField != null) {
                setLightStatusBarMode(activity, lightStatusBar, lightStatusBar);
                setWindowFlagValue(activity.getWindow(), statusBarColor);
            } else {
                setLightStatusBar(activity, lightStatusBar);
            }
        }
    }

    /**
     * 算出RGB颜色的YIQ亮度。0最暗,255最亮。
     *
     * @param pixel 要找到亮度的RGB颜色
     * @return 亮度级别范围从0到255
     */
    public static int calculateLuminance(final int pixel) {
        // Masking before shifting drops the alpha byte, so opaque colors, which are negative ints,
        // still give channels from 0 to 255.
        final int red = (pixel & 0xff0000) >> 16;
        final int green = (pixel & 0xff00) >> 8;
        final int blue = pixel & 0xff;
        // The weights 38, 75 and 15 sum to 128, so shifting right by 7 divides by 128 and keeps
        // the result within 0 to 255: white 0xffffffff gives 255*128 >> 7 = 255, black gives 0,
        // and pure red 0xffff0000 gives 255*38 >> 7 = 75.
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }
}
