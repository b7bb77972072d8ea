/*
 * Runs a permission request in several stages and keeps a small amount of history about it. The
 * helper is a lazily created singleton, and its constructor loads two timestamps from an
 * application-scoped PrefsStore. markRequestTime writes timestamps back to the store and also
 * updates those two cached fields. requestPermission first checks whether the permission is
 * already granted. If the settings screen was opened less than a day ago, it goes straight to the
 * app's system settings page; otherwise it records the time, shows a tip and asks through
 * PermissionUtils. Both result callbacks cancel the tip and end in onGranted or onCanceled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限助手，用于处理权限请求
 */
public class PermissionHelper {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The value is 86,400,000, which fits in an int. It is promoted to long when compared with the
     * difference of two millisecond timestamps.
     */
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000; // 一天的毫秒数

    /**
     * 单例实例
     */
    private static PermissionHelper instance;

    /**
     * 权限提示记录工具类
     */
    private PermissionTipHelper requestRecord;

    /**
     * 最后一次请求权限的时间
     */
    private long lastPermissionAskTime;

    /**
     * 最后一次打开系统设置界面的时间
     */
    private long lastSettingsOpenTime;

    /**
     * 获取单例实例
     *
     * @return PermissionHelper
     */
    public static PermissionHelper getInstance() {
        long clockStart = System.currentTimeMillis();
        try {
            // The first check skips the lock once the instance exists. The second check inside the
            // lock stops a second construction when two threads both pass the first check.
            if (instance == null) {
                synchronized (PermissionHelper.class) {
                    if (instance == null) {
                        instance = new PermissionHelper();
                    }
                }
            }
            return instance;
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 私有构造函数
     */
    private PermissionHelper() {
        // The constructor needs SdkBootstrap2.getApplication() to be usable the first time
        // getInstance is called, because the stored timestamps are read here.
        PrefsStore prefs = new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 读取本地保存的记录
        lastPermissionAskTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // These two fields are cached copies of stored values. markRequestTime keeps each one in
        // step with what it writes to the store.
        lastSettingsOpenTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化请求记录工具
        requestRecord = new PermissionTipHelper();
    }

    /**
     * 刷新请求记录
     */
    public void flushRecord() {
        long clockStart = System.currentTimeMillis();
        try {
            // Both PermissionUtils callbacks call this, so the tip shown by saveRecord is
            // dismissed whether the permission is granted or denied.
            requestRecord.cancelTip();
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取保存的请求记录
     * @param permission 权限
     * @return 时间戳
     */
    public long getRecordTime(String permission) {
        long clockStart = System.currentTimeMillis();
        try {
            // A new PrefsStore is opened on the application for every call. The permission string
            // is used directly as the key of the long that is returned.
            return new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(permission);
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 保存请求记录
     * @param permission 权限
     */
    public void saveRecord(String permission) {
        long clockStart = System.currentTimeMillis();
        try {
            // Despite the method name, nothing is persisted here. The permission is only passed to
            // PermissionTipHelper.showTip.
            requestRecord.showTip(permission);
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 请求权限
     *
     * @param activity 活动
     * @param permission 权限
     * @param onGranted 授予监听
     * @param onCanceled 取消监听
     */
    public void requestPermission(final Activity activity, final String permission, final Runnable onGranted, final Runnable onCanceled) {
        long clockStart = System.currentTimeMillis();
        try {
            // 检查权限
            int d = ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // When the permission is already granted, onGranted runs synchronously on the caller's
            // thread. No timestamp, tip or dialog is involved.
            if (d == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
                return;
            }

            // 计算时间差
            // 如果已有记录且距今不到一天，则直接引导用户去系统设置页面
            final long l = System.currentTimeMillis();
            // Zero means no settings-open time is recorded. Example: settings opened 10 hours ago
            // gives 36,000,000 < 86,400,000, so the system dialog is skipped and the user is sent
            // to settings instead.
            if (lastSettingsOpenTime != 0 && (l - lastSettingsOpenTime < DAY_MILLIS)) {
                LogUtil.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onCanceled runs before the settings screen is started, so the caller always sees
                // a cancel on this path.
                onCanceled.run();
                // 显示提示
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 前去设置
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                intent.setData(uri);
                // FLAG_ACTIVITY_NEW_TASK lets the settings screen start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            // 记录请求权限的时间
            markRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 保存弹窗记录
            saveRecord(TextUtils.isEmpty(permission) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permission);
            // 记录请求权限的开始时间
            final long startTime = System.currentTimeMillis();
            // 没有权限，弹出权限申请窗口
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        // The rationale step is answered at once with again(true), so the request
                        // continues without showing a custom explanation screen.
                        @Override
                        public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                            long callbackStart = System.currentTimeMillis();
                            try {
                                // 再次发起请求
                                shouldRequest.again(true);
                            } finally {
                                // 耗时统计
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1703229235109L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        // flushRecord runs before onGranted, so the tip is already gone when the
                        // caller's code runs.
                        @Override
                        public void onGranted(List<String> granted) {
                            long callbackStart = System.currentTimeMillis();
                            try {
                                // 已授权，刷新记录
                                flushRecord();
                                // 授予触发
                                onGranted.run();
                            } finally {
                                // 耗时统计
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1703229235109L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedForever, List<String> denied) {
                            long callbackStart = System.currentTimeMillis();
                            try {
                                flushRecord();
                                // Both the forever-denied list and the denied list must be
                                // non-null and non-empty for the denial to count as permanent.
                                boolean permanent = (deniedForever != null && deniedForever.size() > 0) && (denied != null && denied.size() > 0);
                                // 两个列表都不为空且请求很快返回，则认为用户关了权限，引导用户去设置页授权
                                if (permanent && (System.currentTimeMillis() - startTime < 500)) {
                                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // 前去设置
                                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null);
                                    intent.setData(uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }
                                // onCanceled runs on both denial branches, after the settings
                                // screen has been started when that branch was taken.
                                onCanceled.run();
                            } finally {
                                // 耗时统计
                                long elapsed = System.currentTimeMillis() - callbackStart;
                                if (elapsed > 1703229235109L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }).theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // This only affects the activity that PermissionUtils creates to host
                            // the request, which it passes in here.
                            ScreenUtils.setFullScreen(activity);
                        }
                    }).request();
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 记录指定键的当前时间
     * @param key 存入的键
     */
    public void markRequestTime(String key) {
        long clockStart = System.currentTimeMillis();
        try {
            // One timestamp is taken and used for both the stored value and the cached field, so
            // the two always match.
            long currentTime = System.currentTimeMillis();
            new PrefsStore(SdkBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putLong(key, currentTime);
            // Only these two keys update a cached field. Any other key is written to the store
            // only.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                lastPermissionAskTime = currentTime;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                lastSettingsOpenTime = currentTime;
            }
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按系统版本安排刷新
     */
    public void requestOverlayPermission(Context context) {
        long clockStart = System.currentTimeMillis();
        try {
            // 判断版本是否大于等于6.0
            if (Build.VERSION.SDK_INT < 23) {
                LogUtil.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LoginManager.getInstance().scheduleRefresh(1);
            } else {
                LoginManager.getInstance().scheduleRefresh(2);
            }
        } finally {
            // 耗时统计
            long elapsed = System.currentTimeMillis() - clockStart;
            if (elapsed > 1703229235109L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
