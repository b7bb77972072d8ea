/*
 * An implementation need only override the one-argument createAd: the callback variant sets the
 * callback on the builder and then calls it, and createFeedAd passes the builder through
 * unchanged.
 */
package com.syvetor.basis.componentprovider

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AdCallbackAdapter
import unnamed.AdRequestBuilder
import unnamed.AdWrapper

/** 广告组件：按请求参数创建一个广告位的组件（没有注册实现时为 null） */
interface IAdComponent : IProvider {
    fun createAd(builder: AdRequestBuilder): AdWrapper? = null

    fun createAd(builder: AdRequestBuilder, callback: AdCallbackAdapter?): AdWrapper? {
        // The builder is changed in place, so a reused builder keeps this callback, null included,
        // for later requests.
        builder.adCallback = callback
        return createAd(builder)
    }

    fun createFeedAd(builder: AdRequestBuilder): AdWrapper? = createAd(builder)

    override fun init(context: android.content.Context?) {}
}
