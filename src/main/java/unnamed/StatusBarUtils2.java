/*
 * Status bar helpers for an Activity. They switch behaviour by API level: the window API from
 * Lollipop, SystemBarTintHelper on KitKat, and nothing below. One static pixel height is cached
 * and shared across all activities. It is filled lazily by initStatusBarHeight, and the padding,
 * height and margin helpers rely on it. setLightStatusBar, clearLightStatusBar and
 * isLightStatusBar toggle and read the light-status-bar flag on the decor view.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

  /**
   * Pixel height shared by every caller. A value of 0 or less means not yet known, and it is never
   * refreshed once positive.
   */
  private static int statusBarHeight = 0;

  /**
   * 设置透明状态栏。
   *
   * @param activity 调用的activity
   */
  public static void setTransparentStatusBar(Activity activity) {
    // Below KitKat nothing happens. On Lollipop and above, setSystemUiVisibility replaces every
    // visibility flag, so a light-status-bar flag set earlier is cleared.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Window window = activity.getWindow();
        // 清除半透明状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
      } else {
        try {
          SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
          // On KitKat the tint helper's bar is hidden. Exceptions from it are only printed.
          tintHelper.setStatusBarVisible(false);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }


  /**
   * 将指定视图的顶部padding设置为状态栏高度，其余padding保持不变。
   *
   * @param activity 调用方法的activity
   * @param view     需要设置顶部padding的View
   */
  public static void setViewPadding(Activity activity, View view) {
    // Replaces the top padding rather than adding to it, so repeated calls leave the same padding.
    try {
      int statusBarHeight = getStatusBarHeight(activity);
      view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
      view.requestLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * 将状态栏高度添加到指定视图的原有高度上。
   *
   * @param activity        调用方法的activity
   * @param view            需要调整高度的view
   * @param originalHeightDp 该view原有的高度
   */
  public static void setViewHeight(Activity activity, View view, int originalHeightDp) {
    try {
      // The argument is added directly to the pixel height, so it must already be in pixels. For
      // example, 48 + 63 gives 111. A null LayoutParams throws, and the exception is caught and
      // printed.
      int statusBarHeight = getStatusBarHeight(activity);
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = originalHeightDp + statusBarHeight;
      view.setLayoutParams(layoutParams);
      view.requestLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * 将当前View的顶部Margin设置为状态栏高度。
   *
   * @param activity 调用方法的activity
   * @param view     需要设置顶部margin的view
   */
  public static <T extends ViewGroup.MarginLayoutParams> void setViewMargin(Activity activity, View view) {
    try {
      // A view whose LayoutParams are not MarginLayoutParams throws a ClassCastException here,
      // which is caught. The margin is written in place, and no layout request is made.
      int statusBarHeight = getStatusBarHeight(activity);
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
      layoutParams.topMargin = statusBarHeight;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 将当前View的高度设置为状态栏高度。
   *
   * @param activity 调用方法的activity
   * @param view     需要重置高度的view
   */
  public static void resetViewHeight(Activity activity, View view) {
    // An original height of 0 makes the view exactly as tall as the status bar.
    setViewHeight(activity, view, 0);
  }

  /**
   * 获取statusBar的高度值。通过{@link #initStatusBarHeight(Activity)}初始化高度
   *
   * @return 状态栏的高度
   **/
  public static int getStatusBarHeight(Activity activity) {
    // Retries the lookup on every call until a positive height is found.
    if (statusBarHeight <= 0) {
      initStatusBarHeight(activity);
    }
    return statusBarHeight;
  }

  /**
   * 设置状态栏颜色，4.4上通过SystemBarTintHelper设置
   *
   * @param activity 调用的 activity
   * @param color    颜色值 （全色透明设置为Color.TRANSPARENT）
   */
  public static void setStatusBarColor2(Activity activity, int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Below KitKat the call does nothing. On KitKat the color value is passed to the tint
        // helper's setBarResource.
        activity.getWindow().setStatusBarColor(color);
      } else {
        try {
          SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
          tintHelper.setStatusBarVisible(true);
          tintHelper.setBarResource(color);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 为contentview中的第一个child设置顶部margin为状态栏高度。
   *
   * @param activity 调用的Activity
   */
  public static void applyContentTopMargin(Activity activity) {
    int statusBarHeight = getStatusBarHeight(activity);
    //找到@android:id/content
    View contentView = activity.findViewById(android.R.id.content);
    // Nothing happens when the content view is missing or is not a ViewGroup.
    if (!(contentView instanceof ViewGroup)) {
      return;
    }
    View rootView = ((ViewGroup) contentView).getChildAt(0);
    //getLayoutParams为FrameLayout.LayoutParams
    if (rootView != null) {
      // Assumes the content view is a FrameLayout, so its child's params cast to
      // FrameLayout.LayoutParams. The top margin is set, not added to, so calling this twice gives
      // the same margin.
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
      layoutParams.topMargin = statusBarHeight;
      rootView.setLayoutParams(layoutParams);
    }
  }

  /**
   * 从contentview中第一个child的顶部margin中减去状态栏高度。
   *
   * @param activity 调用的Activity
   */
  public static void removeContentTopMargin(Activity activity) {
    int statusBarHeight = getStatusBarHeight(activity);
    //找到@android:id/content
    View contentView = activity.findViewById(android.R.id.content);
    if (contentView instanceof ViewGroup) {
      View rootView = ((ViewGroup) contentView).getChildAt(0);
      if (rootView != null) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // Subtracts only when the margin can absorb it, so the margin never goes negative. For
        // example, 80 becomes 17 with a height of 63, while 40 is left alone. A second call after
        // apply leaves 0 in place.
        if (layoutParams != null && layoutParams.topMargin >= statusBarHeight) {
          layoutParams.topMargin = layoutParams.topMargin - statusBarHeight;
          rootView.setLayoutParams(layoutParams);
        }
      }
    }
  }

  /**
   * 设置windows为黑字模式
   * 6.0以前无效
   */
  public static void setLightStatusBar(Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    View decorView = activity.getWindow().getDecorView();
    int vis = decorView.getSystemUiVisibility();
    // OR keeps the other visibility flags already set.
    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decorView.setSystemUiVisibility(vis);
  }


  /**
   * 通过可见区域或系统资源值来获取statusBar的高度。
   */
  public static void initStatusBarHeight(Activity activity) {
    if (statusBarHeight <= 0) {
      Rect frame = new Rect();
      // The visible frame's top is 0 before the window is laid out, or when it draws under the
      // status bar. That case falls through to the resource lookup.
      activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
      statusBarHeight = frame.top;

      if (statusBarHeight <= 0) {
        //获得状态栏高度
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{},
            new byte[]{}),
            StringDecoder.decode(new byte[]{},
            new byte[]{}));
        // getIdentifier returns 0 when nothing matches. getDimensionPixelSize then throws
        // Resources.NotFoundException, which reaches callers that do not catch it.
        statusBarHeight = resources.getDimensionPixelSize(resourceId);
      }
    }
  }

  /**
   * 是否为6.0以上并且状态栏为黑字模式
   */
  public static boolean isLightStatusBar(Activity activity) {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = activity.getWindow().getDecorView();
      int systemUiVisibility = decorView.getSystemUiVisibility();
      // Tests only the light-status-bar bit of the decor view's flags.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
          (systemUiVisibility & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
              == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    return false;

  }

  /**
   * 设置状态栏
   */
  public static void setStatusBar(@NonNull Activity activity, boolean fullScreen, int lollipopStatusBarColor, int beforeLollipopStatusBarColor) {
    // fullScreen only chooses whether light mode is set on Marshmallow and above. Because
    // setSystemUiVisibility resets all flags, light mode ends up cleared when fullScreen is false.
    Window window = activity.getWindow();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // 清除半透明状态栏标志
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // 布局延伸到状态栏下方
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
          | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.setStatusBarColor(lollipopStatusBarColor);
        if (fullScreen) {
          setLightStatusBar(activity);
        }
      } else {
        // Lollipop through API 22 use the second color, as KitKat does.
        window.setStatusBarColor(beforeLollipopStatusBarColor);
      }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // On KitKat the window is made translucent and the tint helper colors the bar. Its
      // exceptions are ignored without logging.
      window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      try {
        SystemBarTintHelper tintHelper = new SystemBarTintHelper(activity);
        tintHelper.setStatusBarVisible(true);
        tintHelper.setBarColor(beforeLollipopStatusBarColor);
      } catch (Exception e) {
      }
    }
  }

  /**
   * 清除黑字模式
   */
  public static void clearLightStatusBar(Activity activity) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    View decorView = activity.getWindow().getDecorView();
    int systemUiVisibility = decorView.getSystemUiVisibility();
    // AND with the complement clears only the light-status-bar bit.
    systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decorView.setSystemUiVisibility(systemUiVisibility);

  }

}
