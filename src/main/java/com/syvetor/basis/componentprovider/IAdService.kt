package com.syvetor.basis.componentprovider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AdCallbackAdapter
import unnamed.AdParams
import unnamed.AdRequestBuilder
import unnamed.AdWrapper

/** The ad SDK as a component (AnalyticsManager starts it, DualAdLoader loads through it); empty while no implementation is registered. */
interface IAdService : IProvider {
    fun preInit(application: Application, params: AdParams) {}
    fun init(application: Application, params: AdParams) {}
    fun setRestrictedMode(application: Application, restricted: Boolean) {}
    fun setTestDeviceId(deviceId: String?) {}
    fun getSDKVersionCode(): Int = 0
    fun getSDKVersionName(): String? = null
    fun loadAd(builder: AdRequestBuilder, callback: AdCallbackAdapter): AdWrapper? = null
    fun isAdAvailable(id: String?): Boolean = false
    override fun init(context: android.content.Context?) {}
}
