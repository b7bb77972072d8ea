/*
 * Static helpers that size the status bar and set its colour, translucency and icon shade for an
 * Activity or Window. The height comes from a three-step fallback: a reflective resource-id
 * lookup, then `Resources.getIdentifier`, then 36 dp converted to pixels. The first positive
 * result is stored in a static cache shared by all callers and reused whatever Resources is passed
 * later. The colour and transparency methods branch on SDK level: from 21 the window draws its own
 * bar background, on 19–20 the bar is made translucent, and below 19 nothing changes.
 * `setStatusBarLightMode`, `getStatusBarHeightIfSupported` and `applyStatusBarHeight` all delegate
 * to these core methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

/**
 * 状态栏工具类
 * 封装状态栏相关操作，提供统一的API
 */
public class StatusBarUtils {
    
    // 缓存状态栏高度，避免重复获取
    private static int cachedStatusBarHeight;
    
    // 默认状态栏高度（dp）
    private static final int DEFAULT_HEIGHT_DP = 36;
    
    /**
     * 获取状态栏高度
     * 
     * @param res Resources资源
     * @return 状态栏高度（像素）
     */
    public static int getStatusBarHeight(Resources res) {
        long start = System.currentTimeMillis();
        // A null Resources returns the default without touching the cache, so a later call with
        // real Resources can still look the height up.
        if (res == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }
        
        // Only resolves while the cache is unset; once positive it is returned directly, even for
        // a different Resources.
        if (cachedStatusBarHeight <= 0) {
            try {
                // 通过反射读取资源ID
                Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = clazz.newInstance();
                Field field = clazz.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int x = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Only reached when the reflective path failed or gave a non-positive size; a return of -1
        // keeps the cache unset.
        if (cachedStatusBarHeight <= 0) {
            // 尝试其他方式获取状态栏高度
            cachedStatusBarHeight = getStatusBarHeightFromResources(res);
        }
        
        // The default is also cached, so once the lookups fail every later call returns 36 dp in
        // pixels without retrying them.
        if (cachedStatusBarHeight <= 0) {
            // 使用默认值
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        
        int height = cachedStatusBarHeight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    
    /**
     * 获取默认状态栏高度
     * 
     * @return 默认状态栏高度（像素）
     */
    private static int getDefaultStatusBarHeight() {
        long start = System.currentTimeMillis();
        int height = DensityUtils.dpToPx(DEFAULT_HEIGHT_DP);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    
    /**
     * 设置状态栏颜色
     * 
     * @param activity Activity实例
     * @param isWhitePage 是否白色背景（决定图标颜色）
     * @param newColor 新颜色（Android 6.0+）
     * @param oldColor 旧颜色（Android 6.0-）
     */
    public static void setStatusBarColor(@NonNull Activity activity, boolean isWhitePage,
                                         int newColor, int oldColor) {
        long start = System.currentTimeMillis();
        Window window = activity.getWindow();
        // From 21, the documented `setStatusBarColor` needs FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, hence this order of flag changes. The layout
        // flags let content extend under the bar.
        if (Build.VERSION.SDK_INT >= 21) {
            //5.0以上
            //清除原先透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //View.SYSTEM_UI_FLAG_LAYOUT_STABLE和
            //View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN使内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏背景颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // On 21–22 `newColor` and `isWhitePage` are ignored: `oldColor` is used, and the
            // light-status-bar flag only exists from 23.
            if (Build.VERSION.SDK_INT >= 23) {
                //6.0以上
                window.setStatusBarColor(newColor);
                //设置化状态栏上按钮样式
                if (isWhitePage) {    //白色背景
                    // Must run after the `setSystemUiVisibility` call above, because it ORs onto
                    // the current flags; called earlier, that replacement would wipe the dark-icon
                    // bit.
                    setStatusBarIconDark(activity);
                }
            } else {
                //5.0~6.0
                window.setStatusBarColor(oldColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            //4.4以上
            //设置透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏背景颜色
            SystemBarTintHelper tintManager;
            // On 19–20 any helper failure is swallowed, which leaves the bar translucent but
            // uncoloured.
            try {
                tintManager = new SystemBarTintHelper(activity);
                tintManager.setStatusBarVisible(true);
                tintManager.setBarColor(oldColor);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置状态栏图标黑色
     * 
     * @param activity Activity实例
     */
    public static void setStatusBarIconDark(Activity activity) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 23) {
            //6.0以上
            int rgb = activity.getWindow().getDecorView().getSystemUiVisibility();
            rgb |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(rgb);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取状态栏高度（如果支持）
     * 
     * @param res Resources资源
     * @return 状态栏高度（像素），不支持时返回0
     */
    public static int getStatusBarHeightIfSupported(Resources res) {
        long start = System.currentTimeMillis();
        int height = 0;
        // Below 19 this returns 0, matching the other methods, which only make the bar translucent
        // or transparent from 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            height = getStatusBarHeight(res);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
    
    /**
     * 设置状态栏高度
     * 
     * @param context Context上下文
     * @param statusBar 状态栏View
     */
    public static void applyStatusBarHeight(Context context, View statusBar) {
        long start = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            // If the view has no layout params yet, the height is still computed and cached but
            // not applied; a null `statusBar` throws here.
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                statusBar.setLayoutParams(layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置状态栏文字颜色
     * 
     * @param activity Activity实例
     * @param isDarkMode 是否深色模式（false时使用深色图标）
     */
    public static void setStatusBarLightMode(Activity activity, boolean isDarkMode) {
        long start = System.currentTimeMillis();
        if (activity == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 使用现有的setStatusBarColor方法
        int defaultBgColor = Color.TRANSPARENT;
        // Example: `isDarkMode` false gives `isWhitePage` true (dark icons on 23+) and `oldColor`
        // 0x33000000, black at alpha 0x33 (51 of 255), used on 19–22. `isDarkMode` true gives 0,
        // fully transparent, and leaves the icons unchanged. On 23+ the colour is always
        // transparent.
        int oldColor = !isDarkMode ? 0x33000000 : 0x00000000;
        setStatusBarColor(activity, !isDarkMode, defaultBgColor, oldColor);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 使状态栏透明（沉浸式状态栏）
     * 
     * @param activity Activity实例
     */
    public static void makeStatusBarTransparent(Activity activity) {
        long start = System.currentTimeMillis();
        // A null activity or window makes this a no-op instead of a crash.
        if (activity == null || activity.getWindow() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703229235390L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            //清除原先透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //View.SYSTEM_UI_FLAG_LAYOUT_STABLE和
            //View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN使内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //设置状态栏背景颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A transparent bar over content laid out beneath it by the fullscreen layout flags
            // gives the immersive look.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4以上
            // 启用透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 设置全屏模式（隐藏状态栏）
     * 
     * @param window Window实例
     */
    public static void setFullScreen(Window window) {
        long start = System.currentTimeMillis();
        // Below 19 the bar is hidden outright. From 19 it stays visible but translucent, with
        // content drawn beneath it. `setFlags` with the same value and mask sets only that bit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 按资源标识符获取状态栏高度（作为备选方案）
     * 
     * @param res Resources资源
     * @return 状态栏高度（像素），失败时返回-1
     */
    private static int getStatusBarHeightFromResources(Resources res) {
        long start = System.currentTimeMillis();
        // `getIdentifier` returns 0 when nothing matches, hence the `> 0` guard. The -1 result
        // keeps the caller's `<= 0` test true, so the default applies.
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        int height = -1;
        if (resourceId > 0) {
            height = res.getDimensionPixelSize(resourceId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703229235390L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }
}
