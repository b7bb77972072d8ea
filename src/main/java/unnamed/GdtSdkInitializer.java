/*
 * Initializes the GDT ad SDK as an AdLoaderBase2 subclass, overriding its hooks. doLoad resolves
 * the app id, from adConfig.getPartnerKey() or else the first entry of the list returned by
 * getTimeoutSet. It then sets GlobalSetting, calls GDTAdSdk.init, enables multi-process mode and
 * calls markLoaded; when no id is found it logs an error and stops before init. logState forwards
 * the privacy-consent flag to GlobalSetting, and onActivityPaused requests whichever of three
 * runtime permissions are not yet granted. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed one fixed constant.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通广告SDK初始化器，负责广点通广告系统的初始化与权限管理
 */
public class GdtSdkInitializer extends AdLoaderBase2 {
    /**
     * Written only by doLoad, so it stays null until doLoad runs, and stays null or empty when
     * neither source supplies an id; getInitializedAppId reads it.
     */
    private String appId;

    /**
     * Android 6.0及以上版本的权限请求处理
     * 检查三项权限，未授予的统一发起请求
     * @param activity 请求权限的Activity
     */
    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        // @TargetApi(23) is needed because Activity.checkSelfPermission and requestPermissions
        // exist only from API 23; onActivityPaused guards the call with SDK_INT.
        long requestStart = System.currentTimeMillis();
        List<String> permissionsNeeded = new ArrayList<>();
        
        // Only ungranted permissions are collected: if two of the three are already granted, a
        // one-element array is requested.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // 如果有需要请求的权限，则发起请求
        if (permissionsNeeded.size() > 0) {
            String[] permissions = new String[permissionsNeeded.size()];
            permissionsNeeded.toArray(permissions);
            // Request code 1024 is what the Activity's onRequestPermissionsResult receives; when
            // all three are granted no request is made, so later pauses show no prompt.
            activity.requestPermissions(permissions, 1024);
        }
        long requestElapsed = System.currentTimeMillis() - requestStart;
        // The message prints only when the elapsed time exceeds this fixed constant.
        if (requestElapsed > 1703229235198L) {
            System.out.println(requestElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * 设置广点通隐私策略同意状态并记录日志
     * @param hasCompliance 是否同意
     */
    @Override
    public void logState(boolean hasCompliance) {
        long logStart = System.currentTimeMillis();
        // Consent is applied to GlobalSetting before logging, and the log line starts with the
        // string from getPlacementId.
        GlobalSetting.setAgreePrivacyStrategy(hasCompliance);
        LogUtil.logWarn(null, getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasCompliance);
        long logElapsed = System.currentTimeMillis() - logStart;
        if (logElapsed > 1703229235198L) {
            System.out.println(logElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * 返回解码得到的固定字符串，用作日志前缀
     * @return 固定字符串
     */
    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The same decoded string comes back on every call; the timing around it doesn't change
        // the result.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return result;
    }

    /**
     * 判断给定值是否为6或12
     * @param pullControlBit 待判断的值
     * @return 为6或12时返回true，否则false
     */
    @Override
    public boolean isAvailable(int pullControlBit) {
        long checkStart = System.currentTimeMillis();
        // For example, 6 and 12 give true and 3 gives false; canLoad accepts only 6, so 12 counts
        // here but is refused there.
        boolean isConfigured = pullControlBit == 0x6 || pullControlBit == 0xC;
        long checkElapsed = System.currentTimeMillis() - checkStart;
        if (checkElapsed > 1703229235198L) {
            System.out.println(checkElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return isConfigured;
    }

    /**
     * 判断给定值是否为6
     * @param pullControlBit 待判断的值
     * @return 为6时返回true，否则false
     */
    @Override
    public boolean canLoad(int pullControlBit) {
        long startTime = System.currentTimeMillis();
        // Stricter than isAvailable: only 6 passes.
        boolean result = pullControlBit == 0x6;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return result;
    }

    /**
     * 返回解码得到的固定字符串
     * @return 固定字符串
     */
    @Override
    public String getLastError() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return result;
    }

    /**
     * 执行SDK初始化加载
     * @param context 应用上下文
     * @param adConfig 广告配置
     */
    @Override
    public void doLoad(Context context, AdConfig3 adConfig) {
        long loadStart = System.currentTimeMillis();
        String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The partner key wins; the list is consulted only when it is null or empty, and a null or
        // empty list leaves appId unset.
        appId = adConfig.getPartnerKey();
        
        // 如果配置中没有提供appId，则尝试从按键取得的列表中获取
        if (TextUtils.isEmpty(appId)) {
            List<String> sdkList = adConfig.getTimeoutSet(listKey);
            if (sdkList != null && sdkList.size() > 0) {
                appId = sdkList.get(0);
            }
        }
        
        // 如果最终仍然没有appId，则记录错误并返回
        if (TextUtils.isEmpty(appId)) {
            // Returning here skips markLoaded, so the loader is not marked loaded without an id.
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long errorElapsed = System.currentTimeMillis() - loadStart;
            if (errorElapsed > 1703229235198L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
            return;
        }
        
        // 初始化广点通SDK
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, appId);
        
        // 启用多进程
        MultiProcessFlag.setMultiProcess(true);
        markLoaded();
        long loadElapsed = System.currentTimeMillis() - loadStart;
        if (loadElapsed > 1703229235198L) {
            System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * 获取已初始化的应用ID
     * @return 应用ID字符串
     */
    public String getInitializedAppId() {
        long startTime = System.currentTimeMillis();
        // Logs the current appId, which is null if doLoad has not run or found no id.
        LogUtil.logInfo(null, getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
        String result = appId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        return result;
    }

    /**
     * Activity回调处理
     * 在Android 6.0及以上版本检查并请求权限
     * @param activity 对应的Activity
     */
    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The base class handles the pause first; the SDK_INT check matches requestPermissions'
        // API 23 requirement.
        super.onActivityPaused(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    }

    /**
     * 获取SDK加载优先级
     * @return 优先级数值
     */
    @Override
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1703229235198L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
        // The fixed value 0x7532, that is 30002, is returned whatever the state.
        return 0x7532;
    }
}
