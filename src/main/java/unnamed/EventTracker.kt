/*
 * Reports the permission page's events through the component TrackProvider, each as one event
 * whose JSON holds a single boolean "value", and remembers the last storage-permission answer.
 */
package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONObject

/**
 * 权限页的统计事件（经组件的 TrackProvider 上报）；isStorageGranted 记录存储权限是否已同意
 */
object EventTracker {

    /**
     * Holds the last value passed to reportStoragePermission. It starts false until a result is
     * reported.
     */
    @JvmStatic
    var isStorageGranted = false

    @JvmStatic
    fun reportStoragePermission(granted: Boolean) {
        // The flag is set before tracking, so it holds the new answer even if tracking throws.
        isStorageGranted = granted
        track("permission_storage", granted)
    }

    @JvmStatic
    fun reportPhoneStatePermission(granted: Boolean) {
        track("permission_phone_state", granted)
    }

    @JvmStatic
    fun reportPageClose(finished: Boolean) {
        // The boolean is sent as "value" like the others, for example {"value":false}.
        track("permission_page_close", finished)
    }

    @JvmStatic
    fun reportStorageRequest() {
        // Requests carry no answer, so the value is always true.
        track("permission_request_storage", true)
    }

    @JvmStatic
    fun reportPhoneStateRequest() {
        track("permission_request_phone_state", true)
    }

    private fun track(event: String, value: Boolean) {
        // Builds, for example, {"value":true} under the given event name.
        ComponentManager.getInstance().getTrackProvider().trackEvent(event, JSONObject().put("value", value))
    }
}
