/*
 * The host reaches the main business module only through this contract. MainActivity calls
 * onMainActivityCreated, then createMainFragment, then checkPermission, and later forwards
 * onResume, onPause, onActivityResult, back presses and onMainActivityDestroyed. Implementations
 * are looked up as ARouter providers, so one instance serves every caller.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.FragmentParams;
import unnamed.ItemConfig;
import unnamed.PageConfig;
import unnamed.PermissionCallback;

/**
 * 主业务服务（ARouter 服务，宿主 MainActivity 通过它创建主页面并转交生命周期）
 */
public interface IMainBusinessService extends IProvider {

    boolean isReviewMode();

    boolean isTargetChannel();

    /**
     * A boxed Boolean, so null is possible and must be checked before unboxing.
     */
    Boolean getImmersiveFlag();

    /**
     * A boxed Boolean, so null is possible and must be checked before unboxing.
     */
    Boolean getLightStatusBarFlag();

    void onAppStart();

    void onAppExit();

    void hideStatusBar(Activity activity);

    void showStatusBar(Activity activity);

    void resetUsageState(Activity activity);

    void onUserChanged();

    boolean hasCustomSplash();

    void loadSplashAd(Activity activity, Runnable adLoadTimeOutRunnable, Runnable hasClickClickRunnable);

    /**
     * The fragment arrives through the listener rather than as a return value, so the caller has
     * to show it inside onResult.
     */
    void createMainFragment(Activity activity, FragmentParams fragmentParams,
                            OnGetMainFragmentResultListener onGetMainFragmentResultListener);

    LayoutBaseFragment createSecondaryFragment(FragmentParams fragmentParams);

    DebugModel getDebugModel();

    /**
     * The outcome is reported through the callback's onGranted or onDenied;
     * PermissionResultCallback is one adapter that does this.
     */
    void checkPermission(PermissionCallback callback);

    /**
     * Returning true means the service consumed the press, and MainActivity then skips the default
     * back handling.
     */
    boolean handleBackPressed();

    boolean interceptExit();

    void prepare(Activity activity, Runnable runnable);

    boolean isTabSupported(String name);

    boolean isBottomTabEnabled();

    String getDefaultTabName();

    void handleExtraConfig(JSONObject json);

    void handleUserGroupConfig(JSONObject json);

    void applyItemConfig(ItemConfig itemConfig);

    PageConfig getPageConfig();

    void onRefresh(boolean refresh);

    void onResume();

    void onPause();

    void onActivityCreated(Activity activity, Bundle bundle);

    void onMainActivityCreated(Activity activity);

    void onMainActivityDestroyed(Activity activity);

    void onNewIntent(Activity activity, Intent fromIntent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    interface OnGetMainFragmentResultListener {

        void onResult(LayoutBaseFragment fragment);
    }
}
