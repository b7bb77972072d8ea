/*
 * Hosts a video player on top of a web page and routes page callbacks and touches to it. The page
 * calls onVideoInit with a config. That config goes to shared registries and is used to preload
 * the first exam's video. It then either builds an AnswerVideoView at once or waits in pendingInit
 * until onPageReady marks the WebView ready. Every touch reaches the web page, and it is also
 * forwarded to the player unless its down point lies in one of the areas set by
 * setDisableTouchAreas. Lifecycle, visibility, pause and hint calls pass straight to the player
 * when it exists.
 */
package com.syvetor.answer.web

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.DisableTouchAreaBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.video.AnswerVideoView
import com.syvetor.web.view.QuanWebView
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AdDisplayController
import unnamed.KeyIdRegistry
import unnamed.VideoAnswerContainer
import unnamed.VideoCacheManager
import unnamed.VideoPlayer
import unnamed.DisplayUtil
import unnamed.StringDecoder
import unnamed.WebViewConfig

class VideoQuanWebView : QuanWebView, VideoAnswerContainer {

    private var fragment: Fragment? = null

    private var videoView: VideoPlayer? = null
    private var container: FrameLayout? = null
    /**
     * Set true once the player is attached and changed by setVideoEnabled; while false,
     * checkTouchInDisableArea turns off all touch forwarding.
     */
    private var videoEnabled = false

    // ---- 禁触区域逻辑 ----
    private var disableTouchAreas: List<DisableTouchAreaBean> = ArrayList()
    /**
     * True means the current touch is forwarded to the player: it is set only when the last check
     * found a player, video enabled, and a point inside no disable area.
     */
    private var touchInArea = false
    /**
     * Raised by setDisableTouchAreas and cleared by the next checkTouchInDisableArea, so it marks
     * a list that no check has used yet.
     */
    private var touchAreasActive = false

    // ---- 异步创建支持 ----
    private val webViewIsReady = AtomicBoolean(false)
    /**
     * Guards webViewIsReady together with pendingInit, so an init is either built at once or
     * picked up by onPageReady, never dropped between the two.
     */
    private val lock = Any()
    /**
     * 暂存 onVideoInit 到来时 WebView 尚未就绪的 VideoInitBean
     */
    private var pendingInit: VideoInitBean? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun setupWebView(config: WebViewConfig) {
        super.setupWebView(config)
        // Exposes this view to page scripts through VideoWebInterface.
        jsBridge.addJavascriptInterface(VideoWebInterface(this))
    }

    override fun onPageReady() {
        container = findViewById(R.id.container_fl)
        if (container != null) {
            container!!.visibility = VISIBLE
        }
        super.onPageReady()
        // Readiness is set inside the lock before pendingInit is read, so a concurrent onVideoInit
        // either sees ready and builds the view itself or has already stored its config for this
        // block.
        synchronized(lock) {
            webViewIsReady.set(true)
            if (pendingInit != null) {
                createVideoView(pendingInit!!, webView)
                pendingInit = null
            }
        }
    }

    private fun createVideoView(data: VideoInitBean, webView: WebView) {
        videoView = AnswerVideoView(context, webView, data)

        val height: Int
        // data.height is taken as dp; a value of 0 or below lets the player fill the container's
        // height.
        if (data.height > 0) {
            height = DisplayUtil.dpToPxRounded(data.height.toFloat())
        } else {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, height
        )
        // Without a container the player is still created and videoEnabled still set, but it is
        // not added to any layout.
        if (container != null) {
            container!!.addView(videoView as View, layoutParams)
        }
        videoEnabled = true
    }


    override fun onVideoInit(videoConfig: VideoInitBean?) {
        // 日志内容仅被构建，未输出
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (videoConfig == null) StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) else JsonUtils.formatJson(
                    JSON.toJSONString(videoConfig)
                )
        // A null config returns before any registry, preload or view work.
        if (videoConfig == null) {
            return
        }
        AdDisplayController.getInstance().setVideoInitBean(videoConfig)
        if (videoConfig.examGroupInfo != null && videoConfig.examGroupInfo!!.commonUrls != null) {
            // 更新注册表
            KeyIdRegistry.getInstance().setLastConfig(videoConfig.examGroupInfo!!.commonUrls!!)
        }
        handleExamGroup(videoConfig)

        // If several inits arrive before the page is ready, only the latest is kept in
        // pendingInit.
        synchronized(lock) {
            if (webViewIsReady.get() && webView != null) {
                createVideoView(videoConfig, webView)
            } else {
                pendingInit = videoConfig
            }
        }
    }

    /**
     * 处理题目组数据
     */
    private fun handleExamGroup(videoConfig: VideoInitBean) {
        val examGroupInfo = videoConfig.examGroupInfo
        if (examGroupInfo != null) {
            val exams: List<ExamGroupDto.ExamItem?>? = examGroupInfo.exams
            if (exams != null && exams.size > 0) {
                // Only the first exam is preloaded; a null first item yields an empty URL and id
                // 0, which skips the preload.
                val videoUrl = (if (exams[0] != null) exams[0]!!.playUrl else "") ?: ""
                val examId = if (exams[0] != null) exams[0]!!.examId else 0

                // 调用缓存管理器预加载视频
                if (videoUrl.isNotEmpty()) {
                    VideoCacheManager.getInstance().preload(videoUrl, examId)
                }
            }
        }

        // These registry calls run even when there is no exam group.
        KeyIdRegistry.getInstance().registerNextPending()
        KeyIdRegistry.getInstance().registerNextQuaternary()
    }

    override fun handleWebCallback(data: AnswerWebCallbackBean?) {
        videoView?.onWebCallback(data)
    }

    /**
     * 设置禁触区域（坐标单位 dp）
     */
    override fun setDisableTouchAreas(areas: List<DisableTouchAreaBean>) {
        // The list replaces any earlier one; its dp values are converted to pixels during each
        // check.
        disableTouchAreas = areas
        touchAreasActive = true
    }

    /**
     * 判断触摸坐标是否在任一禁触区域内
     */
    private fun checkTouchInDisableArea(x: Float, y: Float) {
        // Each check consumes the active flag, so after an ACTION_DOWN the move branch in
        // dispatchTouchEvent stays off until setDisableTouchAreas runs again.
        if (touchAreasActive) {
            touchAreasActive = false
        }
        touchInArea = false
        if (videoView == null || !videoEnabled) {
            return
        }
        // Starts as forwarding and turns false on the first area that strictly contains the point,
        // so edges count as outside; if an area maps to left 20 px and right 60 px, x=40 blocks
        // forwarding while x=60 does not.
        touchInArea = true
        val iter = disableTouchAreas.iterator()
        while (iter.hasNext()) {
            val area = iter.next()
            val left = DisplayUtil.dpToPxRounded(area.x).toFloat()
            val right = left + DisplayUtil.dpToPxRounded(area.w)
            val top = DisplayUtil.dpToPxRounded(area.y).toFloat()
            val bottom = top + DisplayUtil.dpToPxRounded(area.h)
            if (x > left && x < right && y > top && y < bottom) {
                touchInArea = false
                break
            }
        }
    }

    /**
     * 触摸分发：禁触区域外的触摸同时分发给视频
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared with the area bounds, so areas are measured from the
        // screen's top-left corner rather than this view's.
        val x = ev.getRawX()
        val y = ev.getRawY()
        //进入禁触区域检测
        if (ev.action == MotionEvent.ACTION_DOWN) {
            checkTouchInDisableArea(x, y)
        }
        if(touchAreasActive){
            // A move arriving while a new area list is unchecked is rechecked; if it lands in an
            // area, the player gets a synthetic ACTION_CANCEL with the gesture's down time so it
            // ends what it had started.
            if (ev.action == MotionEvent.ACTION_MOVE) {
                checkTouchInDisableArea(x, y)
                if(!touchInArea){
                    val cancelEvent = MotionEvent.obtain(
                        ev.downTime,
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,
                        x, y, 0
                    )
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    videoView?.onTouchForward(cancelEvent)
                }
            }
        }
        // Forwarding follows the last check, so each event of a gesture keeps the decision made at
        // its ACTION_DOWN unless a move recheck changed it.
        if (videoView != null && touchInArea) {
            videoView!!.onTouchForward(ev)
        }
        // 无论触摸在禁触区域外还是区域内，都交给 WebView 处理
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        videoView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        videoView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun release() {
        videoView?.onVideoRelease()
    }

    /**
     * Disabling also stops touch forwarding from the next check on, since checkTouchInDisableArea
     * requires videoEnabled.
     */
    override fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        videoView?.setAutoAdvance(enabled)
    }

    override fun setVideoVisible(visible: Boolean) {
        videoView?.onVisibilityChanged(visible)
    }

    /**
     * 设置视频暂停/恢复
     */
    override fun setVideoPaused(paused: Boolean) {
        // Reuses the player's lifecycle pause and resume.
        if (paused) videoView?.onPause() else videoView?.onResume()
    }

    /**
     * Returns a JSON object with the content layout's height and width in dp, each 0 when not yet
     * laid out; an empty string means there is no content layout or building the JSON threw.
     */
    override fun getContainerSize(): String {
        if (contentLayout != null) {
            val height = contentLayout!!.height
            val width = contentLayout!!.width
            val sb = JSONObject()
            try {
                sb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (height > 0) DisplayUtil.pxToDpRounded(height.toFloat()) else 0)
                sb.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (width > 0) DisplayUtil.pxToDpRounded(width.toFloat()) else 0)
                return sb.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    override fun showGuideAnswer(show: Boolean) {
        videoView?.showHint(show)
    }

    fun setFragment(fragment: Fragment?) {
        this.fragment = fragment
    }

}
