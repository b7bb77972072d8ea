/*
 * Serves as the answer module's main business service, registered with ARouter under a fixed
 * service path. Most hooks are empty or return fixed defaults. The working parts are the channel
 * check, status-bar control, the usage-state reset, routing to the main or onboarding fragment,
 * permission checks and user-group parsing. Route paths, extra keys and JSON keys are produced by
 * StringDecoder at each call. A resumed flag is kept locally, and the group lists are written into
 * the shared UserGroupTestManager instance.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.AdConfig5
import unnamed.AppSettings
import unnamed.ChannelUtils
import unnamed.FragmentParams
import unnamed.IntentHelper
import unnamed.ItemConfig
import unnamed.PageConfig
import unnamed.PermissionCallback
import unnamed.BooleanStore
import unnamed.StateInfo
import unnamed.StringDecoder
import unnamed.UsageStore
import unnamed.WindowCutoutHelper

/**
 * 答题模块
 */
@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * True from onResume until the next onPause; false before the first resume.
     */
    private var resumed = false

    override fun init(context: Context?) {

    }

    override fun isReviewMode(): Boolean {
        return false
    }

    /**
     * Short-circuits left to right, so if the flag stored in AppSettings is false, neither the
     * build type nor the channel is read. All three conditions must hold: the flag is set, the
     * build type starts with one decoded string, and the application's channel equals another
     * decoded string exactly.
     */
    override fun isTargetChannel(): Boolean {
        return AppSettings.getInstance()
            .isFlagStored && AdConfig5.buildType.startsWith(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtils.getChannel(IntentHelper.getApplication())
    }

    override fun getImmersiveFlag(): Boolean? {
        return null
    }

    override fun onAppStart() {

    }

    /**
     * Unlike showStatusBar, this applies the notch settings to the activity before it changes bar
     * visibility.
     */
    override fun hideStatusBar(activity: Activity) {
        WindowCutoutHelper.applyNotchSettings(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun showStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Sets BooleanStore to false only when a saved record exists with a positive totalCount, for
     * example 3. A null record or a count of 0 leaves it unchanged. The usage record is cleared in
     * every case, and the activity argument is not used.
     */
    override fun resetUsageState(activity: Activity?) {
        val state: StateInfo? = UsageStore.loadRecord()
        if (state != null && state.totalCount > 0) {
            BooleanStore.value = false
        }
        UsageStore.clear()
    }

    override fun onUserChanged() {

    }

    override fun hasCustomSplash(): Boolean {
        return false
    }

    /**
     * Both branches build the same decoded route with the same extra keys and differ only in the
     * URL. It comes from onboardingUrl when AppSettings says onboarding should show, and from
     * mainUrl otherwise. A null fragmentParams or a null URL becomes an empty string.
     */
    override fun createMainFragment(
        activity: Activity?, fragmentParams: FragmentParams?,
        onGetMainFragmentResultListener: IMainBusinessService.OnGetMainFragmentResultListener?
    ) {
        if (AppSettings.getInstance().shouldShowOnboarding()) {
            val url = fragmentParams?.onboardingUrl ?: ""
            val ret = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // The listener is called only when navigation returns a LayoutBaseFragment and a
            // listener was given. Any other result, including null, is dropped without notifying
            // anyone.
            if (ret is LayoutBaseFragment && onGetMainFragmentResultListener != null) {
                onGetMainFragmentResultListener.onResult(ret)
            }
        } else {
            val url = fragmentParams?.mainUrl ?: ""
            val ret = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (ret is LayoutBaseFragment && onGetMainFragmentResultListener != null) {
                onGetMainFragmentResultListener.onResult(ret)
            }
        }
    }

    override fun createSecondaryFragment(fragmentParams: FragmentParams?): LayoutBaseFragment? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    /**
     * When a request is needed, onRequestStart is sent before the request launches, and the
     * callback is wrapped in PermissionResultCallback. A null callback does not stop the request.
     * Otherwise onGranted fires at once, synchronously.
     */
    override fun checkPermission(callback: PermissionCallback?) {
        if (AnswerCheckPermissionActivity.needRequestPermission(IntentHelper.getApplication())) {
            callback?.onRequestStart()
            AnswerCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        } else {
            callback?.onGranted()
        }
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Runs the runnable immediately on the calling thread, with nothing done first.
     */
    override fun prepare(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun isTabSupported(name: String?): Boolean {
        return false
    }

    override fun handleExtraConfig(json: JSONObject?) {
    }

    override fun onResume() {
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun getDefaultTabName(): String {
        return ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * Reads all three lists from one nested object found under a decoded key. A missing list key
     * sets that list to an empty string. A null json or a missing nested object leaves all three
     * lists at their previous values.
     */
    override fun handleUserGroupConfig(json: JSONObject?) {
        //处理分组
        json?.let {
            it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.apply {
                UserGroupTestManager.instance.primaryGroupList =
                    optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.tertiaryGroupList =
                    optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.instance.secondaryGroupList =
                    optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
    }

    override fun getLightStatusBarFlag(): Boolean? {
        return null
    }

    override fun onMainActivityDestroyed(activity: Activity?) {
    }

    override fun onAppExit() {

    }

    override fun onMainActivityCreated(activity: Activity?) {
    }

    override fun loadSplashAd(
        activity: Activity?,
        adLoadTimeOutRunnable: Runnable?,
        hasClickClickRunnable: Runnable?
    ) {
    }

    override fun applyItemConfig(itemConfig: ItemConfig?) {
    }

    override fun onRefresh(refresh: Boolean) {
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Returns a fixed true, while the other fixed boolean hooks here all return false.
     */
    override fun isBottomTabEnabled(): Boolean {
        return true
    }

    override fun onNewIntent(activity: Activity?, fromIntent: Intent?) {
    }

    override fun interceptExit(): Boolean {
        return false
    }

    override fun getPageConfig(): PageConfig? {
        return null
    }
}
