/*
 * Sends analytics events through SensorsAnalytics. Each event carries a JSON payload built by one
 * shared helper, holding a data string, a numeric type from 1 to 6 and the storage-granted flag
 * from EventTracker. Types 1, 2 and 3 each check their own AtomicBoolean, so only the first call
 * per process reaches the tracker. Types 4, 5 and 6 are sent on every call. Payload strings are
 * built by joining decoded separators with the caller's values.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException
import org.json.JSONObject

/**
 * 统计上报工具类
 */
object StatReporter {
    // 部分事件只上报一次的标记
    private val startReported: AtomicBoolean = AtomicBoolean()
    private val resumeReported: AtomicBoolean = AtomicBoolean()
    private val exitReported: AtomicBoolean = AtomicBoolean()
    private val eventReported: AtomicBoolean = AtomicBoolean()

    /**
     * 构建常规事件对象
     *
     */
    private fun buildEvent(data: String, type: Int): JSONObject {
        val eventData = JSONObject()
        // A JSONException is only printed, so the caller still gets an object with whatever fields
        // were added before the failure.
        try {
            eventData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
            eventData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            // The flag is read each time an event is built, so each payload carries its value at
            // send time.
            eventData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), EventTracker.isStorageGranted)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return eventData
    }

    /**
     * 上报状态值与开关（类型 4）
     */
    fun reportStatus(status: Int, autoStart: Boolean) {
        // The result is the status digits, a decoded separator, then one of two decoded markers
        // picked by autoStart; for example, status 3 starts the string with "3".
        val event = status.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (if ((autoStart)) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())) + ""
        val attr = buildEvent(event, 4)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
    }

    /**
     * 仅首次调用时上报（类型 3）
     *
     */
    fun reportScreen(screenType: String) {
        // compareAndSet on exitReported lets exactly one caller win, even across threads; every
        // later call is dropped, whatever its screenType.
        if (exitReported.compareAndSet(false, true)) {
            val attr: JSONObject = buildEvent(screenType, 3)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
        }
    }

    /**
     * 上报错误码与三个标志位（类型 6）
     *
     */
    fun reportFlags(errorCode: Int, status: Boolean, uti: Boolean, reqAlive: Boolean) {
        // Booleans append as "true" or "false", so flags true, false, true end the string with
        // "true_false_true" after the error code and a decoded separator.
        val attr = buildEvent(errorCode.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status + "_" + uti + "_" + reqAlive, 6)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
    }

    /**
     * 仅首次调用时上报（类型 2）
     *
     */
    fun reportError(taskType: String) {
        // resumeReported is used by no other method here, so this one-shot event fires
        // independently of the other two.
        if (resumeReported.compareAndSet(false, true)) {
            val attr = buildEvent(taskType, 2)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
        }
    }

    /**
     * 仅首次调用时上报（类型 1）
     */
    fun reportLaunch() {
        if (startReported.compareAndSet(false, true)) {
            val attr = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
        }
    }

    /**
     * 上报进度值（类型 5）
     */
    fun reportProgress(progress: Int) {
        // The progress number is appended after a decoded prefix; for example, 40 becomes the
        // prefix followed by "40".
        val attr = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progress, 5)
        SensorsAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attr)
    }
}
