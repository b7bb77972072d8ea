/*
 * Gives each caller an object for a component interface without a direct dependency between
 * modules. Each getter asks ARouter for a registered provider and, when none is found, returns an
 * anonymous object that uses the interface's default methods. Most getters look up by class
 * through find; the ad, track and config getters then try their route path through findAt, and the
 * main service is looked up only by path and can be null. Both lookups turn any exception into
 * null, so a failing lookup yields the fallback instead of a crash, and fallbacks are new objects
 * on each call with no state.
 */
package com.syvetor.basis.componentprovider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean
import org.json.JSONObject

/**
 * 组件服务入口：各组件以 ARouter 服务（IProvider）注册实现；没有注册实现的组件用空实现，
 * 其取值为 null（调用方回退到自己的默认值），其操作不做任何事。
 */
class ComponentManager private constructor() {

    companion object {
        /**
         * Must equal MainActivity.MAIN_SERVICE_PATH, because the application registers the main
         * service under that constant.
         */
        private const val MAIN_SERVICE_PATH = "/main_business/service/main"
        const val AD_COMPONENT_PATH = "/ad/service/component"
        const val AD_SERVICE_PATH = "/ad/service/sdk"
        const val TRACK_PROVIDER_PATH = "/basis/provider/track"
        const val CONFIG_SERVICE_PATH = "/basis/service/config"

        /**
         * lazy creates the single instance on the first getInstance call, with synchronized
         * initialisation by default.
         */
        private val manager: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = manager
    }

    /**
     * navigation(Class) returns null when no provider is known for the type, and exceptions also
     * become null, so callers only ever see present or absent.
     */
    private fun <T : IProvider> find(service: Class<T>): T? = try {
        ARouter.getInstance().navigation(service)
    } catch (e: Exception) {
        null
    }

    /** A provider by its route path: navigation(Class) reads only the generated provider index, which no APK scan fills here. */
    private inline fun <reified T : IProvider> findAt(path: String): T? = try {
        // The as? cast turns a provider of another type at this path into null rather than a
        // ClassCastException; reified T lets the cast check the real type.
        ARouter.getInstance().build(path).navigation() as? T
    } catch (e: Exception) {
        null
    }

    /**
     * There is no class lookup and no fallback here, so callers must handle null.
     */
    fun getMainProvider(): IMainBusinessService? = findAt(MAIN_SERVICE_PATH)

    /**
     * Class lookup first, then the path QuizApplication registers; the fallback's createAd returns
     * null.
     */
    fun getAdProvider(): IAdComponent = find(IAdComponent::class.java) ?: findAt(AD_COMPONENT_PATH) ?: object : IAdComponent {}

    /**
     * Another name for getAdProvider.
     */
    fun getAdComponent(): IAdComponent = getAdProvider()

    /**
     * With the fallback, loadAd returns null and isAdAvailable returns false, so ad loading yields
     * nothing.
     */
    fun getAdService(): IAdService = find(IAdService::class.java) ?: findAt(AD_SERVICE_PATH) ?: object : IAdService {}

    fun getAppProvider(): IAppProvider = find(IAppProvider::class.java) ?: object : IAppProvider {}

    fun getActivityComponent(): IActivityComponent =
        find(IActivityComponent::class.java) ?: object : IActivityComponent {}

    fun getAppStateComponent(): IAppStateComponent =
        find(IAppStateComponent::class.java) ?: object : IAppStateComponent {}

    fun getUserProvider(): IUserProvider = find(IUserProvider::class.java) ?: object : IUserProvider {}

    fun getAccountProvider(): IUserProvider = getUserProvider()

    fun getUserService(): IUserService = find(IUserService::class.java) ?: object : IUserService {}

    fun getEventService(): IEventService = find(IEventService::class.java) ?: object : IEventService {}

    /**
     * The fallback's fetchConfig does nothing.
     */
    fun getConfigService(): IConfigService =
        find(IConfigService::class.java) ?: findAt(CONFIG_SERVICE_PATH) ?: object : IConfigService {}

    fun getLaunchService(): IInitService = find(IInitService::class.java) ?: object : IInitService {}

    /**
     * Returns the launch service, an IInitService, not the IDeviceProvider from getDeviceProvider.
     */
    fun getDeviceService(): IInitService = getLaunchService()

    fun getAppService(): IAppService = find(IAppService::class.java) ?: object : IAppService {}

    fun getExtraService(): IExtraService = find(IExtraService::class.java) ?: object : IExtraService {}

    /**
     * With the fallback, trackEvent drops every event.
     */
    fun getTrackProvider(): ITrackProvider =
        find(ITrackProvider::class.java) ?: findAt(TRACK_PROVIDER_PATH) ?: object : ITrackProvider {}

    fun getTaskProvider(): ITaskProvider = find(ITaskProvider::class.java) ?: object : ITaskProvider {}

    fun getInfoProvider(): IInfoProvider = find(IInfoProvider::class.java) ?: object : IInfoProvider {}

    fun getProvider(): IInfoProvider = getInfoProvider()

    fun getSplashProvider(): ISplashProvider = find(ISplashProvider::class.java) ?: object : ISplashProvider {}

    fun getDeviceProvider(): IDeviceProvider = find(IDeviceProvider::class.java) ?: object : IDeviceProvider {}

    fun getAppConfig(): IAppConfig = find(IAppConfig::class.java) ?: object : IAppConfig {}

    /**
     * IPushService gives IProvider's init no body, so this fallback must supply one itself.
     */
    fun getPushService(): IPushService = find(IPushService::class.java) ?: object : IPushService {
        override fun init(context: android.content.Context?) {}
    }
}

/** 设备标识：换算设备号（默认不变）、移动安全联盟标识 */
interface IDeviceProvider : IProvider {
    fun convertDeviceId(deviceId: String?): String? = deviceId
    fun getMdidInfo(): MdidInfoBean? = null
    /**
     * Each interface here gives IProvider's init an empty body, which is what lets the object : X
     * {} fallbacks compile with no members.
     */
    override fun init(context: android.content.Context?) {}
}

/** 宿主应用的状态：渠道、是否已同意协议、是否海外启动（null 表示未知） */
interface IAppProvider : IProvider {
    fun getChannel(): String? = null
    /**
     * Nullable Boolean gives three states: null means unknown, so callers must not read it as
     * false.
     */
    fun isAgreed(): Boolean? = null
    fun isForeignBoot(): Boolean? = null
    fun refreshState() {}
    override fun init(context: android.content.Context?) {}
}

/** 不计入前后台切换的页面 */
interface IActivityComponent : IProvider {
    fun getExcludedActivityName(): String? = null
    override fun init(context: android.content.Context?) {}
}

/** 应用前后台状态；宿主是否拦下某广告位的广告 */
interface IAppStateComponent : IProvider {
    /**
     * The defaults block nothing.
     */
    fun isRouteBlocked(): Boolean = false
    fun isAdBlocked(placementId: String?): Boolean = false
    fun onAppForeground() {}
    fun onAppBackground() {}
    override fun init(context: android.content.Context?) {}
}

/**
 * Looked up separately from IUserService, which has its own getUserId, so the two can answer
 * differently.
 */
interface IUserProvider : IProvider {
    fun getUserId(): String? = null
    override fun init(context: android.content.Context?) {}
}

interface IUserService : IProvider {
    fun getUserId(): String? = null
    fun getChannel(): String? = null
    fun refresh() {}
    override fun init(context: android.content.Context?) {}
}

interface IEventService : IProvider {
    fun openApp() {}
    fun reportLogin() {}
    override fun init(context: android.content.Context?) {}
}

interface IConfigService : IProvider {
    fun fetchConfig() {}
    override fun init(context: android.content.Context?) {}
}

interface IInitService : IProvider {
    /**
     * This overload takes the Application; the init(Context?) below is the one ARouter calls when
     * it creates the provider.
     */
    fun init(application: Application) {}
    override fun init(context: android.content.Context?) {}
}

/**
 * Inherits both init bodies from IInitService.
 */
interface IAppService : IInitService {
    fun refreshStatus() {}
}

interface IExtraService : IProvider {
    fun start() {}
    override fun init(context: android.content.Context?) {}
}

interface ITrackProvider : IProvider {
    fun trackEvent(eventId: String?, properties: JSONObject?) {}
    override fun init(context: android.content.Context?) {}
}

interface ITaskProvider : IProvider {
    fun execute() {}
    override fun init(context: android.content.Context?) {}
}

interface IInfoProvider : IProvider {
    /**
     * Untyped, so callers must cast the result.
     */
    fun getInfo(): Any? = null
    fun getInfoValue(): String? = null
    override fun init(context: android.content.Context?) {}
}

interface ISplashProvider : IProvider {
    fun reloadSplash() {}
    fun onSplashFinished(loadSuccess: Boolean, timeOver: Boolean) {}
    override fun init(context: android.content.Context?) {}
}

interface IAppConfig : IProvider {
    fun getConfigCode(): String? = null
    fun getSdkChannel(): String? = null
    override fun init(context: android.content.Context?) {}
}
