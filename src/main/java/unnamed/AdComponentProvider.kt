/*
 * Registered with ARouter under the base library's ad component path. Each createAd call builds a
 * new AdSlotController from the request, and init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.IAdComponent

/** 基础库的广告组件服务：按请求参数创建一个广告位的组件（AdSlotController） */
@Route(path = ComponentManager.AD_COMPONENT_PATH)
class AdComponentProvider : IAdComponent {
    override fun createAd(builder: AdRequestBuilder): AdWrapper? = AdSlotController(builder)

    override fun init(context: Context?) {}
}
