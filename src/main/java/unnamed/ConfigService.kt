/*
 * ARouter locates this class by its route path; fetchConfig passes a null callback, so no caller
 * learns when the fetch ends, and init ignores its context.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.IConfigService

/** 组件的配置服务：同意协议后拉取远程配置（AdConfigManager.fetchConfig，结果由它缓存） */
@Route(path = ComponentManager.CONFIG_SERVICE_PATH)
class ConfigService : IConfigService {
    override fun fetchConfig() {
        AdConfigManager.getInstance().fetchConfig(null)
    }

    override fun init(context: Context?) {}
}
