/*
 * Controls for the answer video: resume, pause and release, web callbacks, hint and visibility
 * changes, forwarded touches, reset, and automatic advance.
 */
package unnamed

import android.view.MotionEvent
import com.syvetor.answer.bean.AnswerWebCallbackBean

/**
 * 答题视频：VideoQuanWebView 通过它控制 AnswerVideoView
 */
interface VideoPlayer {

    fun onResume()

    fun onPause()

    fun onWebCallback(bean: AnswerWebCallbackBean?)

    fun showHint(show: Boolean)

    fun onVisibilityChanged(visible: Boolean)

    fun onTouchForward(event: MotionEvent)

    fun onVideoReset()

    fun setAutoAdvance(autoAdvance: Boolean)

    fun onVideoRelease()
}
