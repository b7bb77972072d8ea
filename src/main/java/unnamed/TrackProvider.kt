/*
 * Tracking service registered as an ARouter route at the component manager's track path. Each
 * event id and its JSON properties are passed straight to SensorsAnalytics.trackEvent. init does
 * nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.ITrackProvider
import org.json.JSONObject

/** 组件的统计服务：事件与属性交给神策（SensorsAnalytics.trackEvent） */
@Route(path = ComponentManager.TRACK_PROVIDER_PATH)
class TrackProvider : ITrackProvider {
    override fun trackEvent(eventId: String?, properties: JSONObject?) {
        SensorsAnalytics.trackEvent(eventId, properties)
    }

    override fun init(context: Context?) {}
}
