/*
 * Calls a view hosting the answer video must accept: setup from a VideoInitBean, web callbacks,
 * areas where touch is off, enable, visible and pause switches, a size as text, guide display and
 * release.
 */
package unnamed

import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.VideoInitBean

/**
 * 视频答题容器：JS 接口 VideoWebInterface 通过它把页面的调用交给承载视频的 WebView
 */
interface VideoAnswerContainer {

    fun onVideoInit(videoConfig: VideoInitBean?)

    fun handleWebCallback(data: AnswerWebCallbackBean?)

    fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>)

    fun release()

    fun setVideoEnabled(enabled: Boolean)

    fun setVideoVisible(visible: Boolean)

    fun setVideoPaused(paused: Boolean)

    fun getContainerSize(): String

    fun showGuideAnswer(show: Boolean)
}
