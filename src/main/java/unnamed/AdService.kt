/*
 * Component entry point found through ARouter at the ad service path. All start-up work runs in
 * preInit, which first sets up the SDK globals with a request built from the params, then starts
 * feature flags, then starts ad preloading.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.IAdService

/** 广告 SDK 的组件服务：启动时按 AdParams 预初始化 SDK 全局，再启动广告配置管理（平台配置、本地广告位、远程配置）与广告预加载 */
@Route(path = ComponentManager.AD_SERVICE_PATH)
class AdService : IAdService {
    /** 全局用持有者的 Application，即 buildRequest 读取渠道、应用名所用的那个 */
    override fun preInit(application: Application, params: AdParams) {
        SdkBootstrap2.init(IntentHelper.getApplication(), SdkConfigManager.getInstance().buildRequest(params))
        FeatureFlags2.getInstance().init()
        AdPreloadManager.getInstance().startPreload()
    }

    /**
     * Returns the constant held in SdkConfig2.
     */
    override fun getSDKVersionCode(): Int = SdkConfig2.SDK_VERSION_CODE

    override fun init(context: Context?) {}
}
