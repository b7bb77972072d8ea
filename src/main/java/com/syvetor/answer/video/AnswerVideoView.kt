/*
 * Plays a short-video quiz. A frame layout stacks a video player, a cover image and an inflated
 * two-option question overlay, and reports each question and answer to a bound WebView through
 * JsBridge. Exams come from a blocking queue seeded by the init bean and topped up by
 * onWebCallback. Each exam runs as a chain of steps (intro clip, repeating question clip, then
 * answer or result clip), driven by the player's completion callback through onStepCompleted.
 * Moving to the next exam needs both a finished answer or result clip and fresh web data, joined
 * under a lock by the pendingNext and dataReady flags.
 */
package com.syvetor.answer.video

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.bumptech.glide.Glide
import com.syvetor.answer.R
import com.syvetor.answer.bean.AnswerWebCallbackBean
import com.syvetor.answer.bean.ExamGroupDto
import com.syvetor.answer.bean.VideoInitBean
import com.syvetor.answer.view.CustomStrokeTextView
import com.syvetor.answer.view.SelectionStrokeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StringDecoder
import unnamed.VideoCacheManager
import unnamed.VideoPlayer
import unnamed.VideoPlayer2
import unnamed.VideoViewManager
import unnamed.AdDisplayController
import unnamed.DebugConfig
import unnamed.JsBridge
import unnamed.KeyIdRegistry
import unnamed.LoaderFactory
import unnamed.PlayerConfig
import unnamed.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.MyVideoView

class AnswerVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoPlayer, MyVideoView.OnPlayStateChangeListener, MyVideoView.OnPlayerStateChangeListener,
    View.OnClickListener {

    /**
     * Runs setup in order: the player and overlay views must exist before loadExamQueue binds the
     * first exam, because bindExam reads the lazily found overlay views. No clip plays here; the
     * first intro starts from a later call such as onVisibilityChanged(true), which reaches
     * replayCurrentExam while answerRevealed is still false.
     */
    constructor(context: Context, webView: WebView, videoInitBean: VideoInitBean) : this(context) {
        bindWebView(webView)
        loadExamQueue(videoInitBean)
    }

    private var videoView: MyVideoView<VideoPlayer2>? = null
    private var selectionView: View? = null

    private var coverView: ImageView? = null

    /**
     * Exam whose video was already handed to the cache preloader; loadNextExam promotes it to
     * currentExam before polling the queue.
     */
    private var nextExam: ExamGroupDto.ExamItem? = null
    private var currentExam: ExamGroupDto.ExamItem? = null

    private var fingerAnimator: AnimatorSet? = null
    private var webView: WebView? = null


    /**
     * Timer source reused for every hint schedule; each new subscription restarts the 30-second
     * count.
     */
    private var observable30s: Observable<Long>? = null

    /**
     * Guards the check-then-act on pendingNext and dataReady, so the first caller to see both
     * flags runs loadNextExam, which clears them before another waiter can see them.
     */
    private val lock = Any()

    private var observable60s: Observable<Long>? = null

    private var previousExam: ExamGroupDto.ExamItem? = null

    private var lightAnimator: AnimatorSet? = null

    private var slideAnimation: Animation? = null

    /**
     * Set on the first accepted tap so later taps are ignored; cleared again by loadNextExam, or
     * at once when autoAdvance is off.
     */
    private var answered = false

    /**
     * True between onPause and onResume; a player that reaches PLAYING in that window is paused
     * again in onPlayStateChanged.
     */
    private var pausedByActivity = false
    private var redPocketDrawable: Drawable? = null

    /**
     * Whether the current exam shows the ad icon; sent to the web view with group info and with
     * each result.
     */
    private var hasRedPocket = false

    private var disposable60s: Disposable? = null

    private var timeoutDisposable: Disposable? = null

    /**
     * One of the STEP_ constants; chooses what onStepCompleted plays next.
     */
    private var currentStep: Int = 0

    /**
     * True while the finger guide runs; reported with each answer result.
     */
    private var animating = false

    private var videoVisible = true

    /**
     * When false, taps are only reported to the web view, with no button feedback, no clip and no
     * hints.
     */
    private var autoAdvance = true

    /**
     * Exams not yet shown; the head is polled when advancing.
     */
    private val examQueue = LinkedBlockingQueue<ExamGroupDto.ExamItem>()

    /**
     * Set when the answer or result clip has finished; the next exam also waits for dataReady.
     */
    private val pendingNext = AtomicBoolean(false)

    /**
     * Set when onWebCallback has delivered data; together with pendingNext it gates loadNextExam.
     */
    private val dataReady = AtomicBoolean(false)

    /**
     * Set after an accepted answer; tells onVisibilityChanged to advance instead of replaying.
     */
    private val answerRevealed = AtomicBoolean(false)

    // ---- init / lifecycle ----

    private fun bindWebView(webView: WebView) {
        this.webView = webView
        initPlayer()
        initSelectionView()
    }

    // ---- queue management ----

    private fun loadExamQueue(bean: VideoInitBean) {
        // Only a non-empty exam list replaces the queue; a null or empty list keeps whatever was
        // already queued.
        bean.examGroupInfo?.exams.takeIf { !it.isNullOrEmpty() }?.let {
            examQueue.clear()
            examQueue.addAll(bean.examGroupInfo?.exams!!)
        }

        // The first item becomes the shown exam and the second is preloaded, so with [A, B, C]
        // currentExam is A, nextExam is B and C stays queued.
        val current = examQueue.poll()
        if (current != null) {
            currentExam = current
        }

        val next = examQueue.poll()
        if (next != null) {
            preloadNext(next)
        }

        KeyIdRegistry.getInstance().registerAllPending()

        // Binds the question text and options only; no video is played here.
        currentExam?.let { bindExam(it) }
    }

    private fun preloadNext(next: ExamGroupDto.ExamItem) {
        nextExam = next
        // Preloads only when a play URL exists, keyed by exam id.
        if (!next.playUrl.isNullOrEmpty()) {
            VideoCacheManager.getInstance().preload(next.playUrl, next.examId)
        }
    }

    private fun onStepCompleted() {
        // A finished intro starts a question clip and the 60-second idle timer. A finished
        // question clip starts another one from pickTertiaryKey. A finished answer or result clip
        // asks for the next exam.
        when (currentStep) {
            STEP_INTRO -> {
                playStep(KeyIdRegistry.getInstance().pickTertiaryKey(), STEP_QUESTION)
                startIdleTimer()
            }

            STEP_QUESTION -> {
                playStep(KeyIdRegistry.getInstance().pickTertiaryKey(), STEP_QUESTION)
            }

            STEP_ANSWER, STEP_RESULT -> {
                // Marks the wait, and advances now only if web data has already arrived; otherwise
                // a later onWebCallback does it.
                synchronized(lock) {
                    pendingNext.set(true)
                    if (dataReady.get()) {
                        loadNextExam()
                    }
                }
            }
        }
    }

    private fun loadNextExam() {
        // Clears the handshake flags first, so a later callback cannot advance a second time for
        // the same finish.
        pendingNext.set(false)
        dataReady.set(false)
        answerRevealed.set(false)

        answered = false
        previousExam = currentExam

        // The normal path promotes the preloaded exam. If none was preloaded, two items come
        // straight from the queue: for queue [D, E] with nextExam null, currentExam becomes D and
        // nextExam becomes E.
        if (nextExam != null) {
            currentExam = nextExam
            nextExam = examQueue.poll()
        } else {
            currentExam = examQueue.poll()
            nextExam = examQueue.poll()
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (currentExam?.let { JsonUtils.formatJson(JSON.toJSONString(it)) }
                ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            (nextExam?.let { JsonUtils.formatJson(JSON.toJSONString(it)) }
                ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(JSON.toJSONString(examQueue))

        // While hidden, the exam is bound but its intro is left for onVisibilityChanged to start
        // through replayCurrentExam, since answerRevealed is now cleared.
        val displayExam = currentExam
        if (displayExam != null) {
            bindExam(displayExam)
            displayExam.playUrl.takeIf { !it.isNullOrEmpty() }?.let {
                if (videoVisible) {
                    playStep(it, STEP_INTRO, displayExam)
                }
            }
        }

        // Warms the cache for the exam after this one, so its intro can start from a cached path.
        val next = nextExam
        if (next != null) {
            val nextUrl = next.playUrl
            if (!nextUrl.isNullOrEmpty()) {
                VideoCacheManager.getInstance().preload(nextUrl, next.examId)
            }
        }
    }

    // ---- player ----

    private fun initPlayer() {
        // Installs the player, progress and texture render factories before the MyVideoView is
        // created.
        VideoViewManager.initConfig(
            PlayerConfig.builder().setProgressManager(DebugConfig.progressManager())
                .setPlayerFactory(LoaderFactory.getDuration())
                .setRenderViewFactory(TextureRenderViewFactory.create()).build()
        )

        // One player is reused for every step. Looping is off, so each clip ends with a completion
        // callback that drives onStepCompleted.
        videoView = MyVideoView<VideoPlayer2>(context)
        videoView!!.setScreenScaleType(PLAYER_TYPE_MEDIA)
        videoView!!.setLooping(false)

        videoView!!.addOnPlayStateChangeListener(this)
        videoView!!.addOnPlayerStateChangeListener(this)
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // The cover sits above the video and is hidden once PLAYING is reported, masking the
        // switch between clips.
        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.gz_answer_defult_video_cover)
        }
        addView(
            coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Records the step before starting, so the completion callback knows which clip ended.
     */
    private fun playStep(url: String?, step: Int, exam: ExamGroupDto.ExamItem? = null) {
        val videoUrl: String? = videoView?.getUrl()
        // Compares against the URL the player holds now; the same clip is replayed in place
        // without showing the cover.
        val sameVideo = videoUrl == url
        currentStep = step
        var adjustedCachePath: String? = null
        // Intro URLs are the ones handed to preload, so that preload is cancelled and its path
        // taken; other steps only look up a cached path.
        if (step == STEP_INTRO) {
            adjustedCachePath = VideoCacheManager.getInstance().cancelAndGetPath(url)
        } else {
            adjustedCachePath = VideoCacheManager.getInstance().getCachePath(url)
        }
        if (sameVideo) {
            videoView?.replay()
        } else {
            showCover()
            videoView?.play(adjustedCachePath, url)
        }
        // Each intro tells the web view about the exam and restarts the 30-second hint countdown.
        if (step == STEP_INTRO) {
            JsBridge.sendGroupInfo(webView, exam, hasRedPocket)
            scheduleHintTimer()
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adjustedCachePath
    }

    /**
     * Also stops the idle countdown; it starts again only when an intro next completes.
     */
    private fun pauseVideo() {
        cancelIdleTimer()
        videoView?.pause()
    }

    private fun resumePlayback() {
        // A hidden view keeps its player paused until it is shown again.
        if (videoVisible) {
            videoView?.resume()
        }
    }

    // ---- hint ----

    private fun scheduleHintTimer() {
        // Disposing the previous subscription makes each call restart the countdown instead of
        // adding a second one.
        if (observable30s == null) {
            observable30s = Observable.timer(30, TimeUnit.SECONDS)
        }
        timeoutDisposable?.dispose()
        timeoutDisposable = observable30s!!.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Checked when the timer fires, so an answer or a hide during the wait suppresses
                // the hint.
                if (!answered && videoVisible) {
                    showHint(true)
                }
            }
    }

    private fun cancelHintTimer() {
        timeoutDisposable?.dispose()
    }

    private fun stopGuideAnimation() {
        // Also cancels the pending hint. If either animator has started, both are cancelled and
        // all four finger and light views are hidden.
        animating = false
        cancelHintTimer()
        val hasFinger = fingerAnimator?.isStarted == true
        val hasLight = lightAnimator?.isStarted == true
        if (hasFinger || hasLight) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fingerAnimator!!.cancel()
            lightAnimator!!.cancel()
            selection1FingerLightIv?.setVisibility(GONE)
            selection1FingerIv?.setVisibility(GONE)
            selection2FingerLightIv?.setVisibility(GONE)
            selection2FingerIv?.setVisibility(GONE)
        }
    }

    private fun showGuide(selection: Int) {
        animating = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Animators are inflated once and retargeted to the finger and light views of slot 0 or
        // slot 1 on each call.
        if (fingerAnimator == null) {
            fingerAnimator =
                AnimatorInflater.loadAnimator(context, R.animator.finger_animator) as AnimatorSet
        }
        if (lightAnimator == null) {
            lightAnimator =
                AnimatorInflater.loadAnimator(context, R.animator.light_animator) as AnimatorSet
        }
        if (selection == 0) {
            selection1FingerLightIv?.setVisibility(VISIBLE)
            selection1FingerIv?.setVisibility(VISIBLE)

            lightAnimator?.setTarget(selection1FingerLightIv)
            fingerAnimator?.setTarget(selection1FingerIv)

            lightAnimator?.start()
            fingerAnimator?.start()
        } else {
            selection2FingerLightIv?.setVisibility(VISIBLE)
            selection2FingerIv?.setVisibility(VISIBLE)
            lightAnimator?.setTarget(selection2FingerLightIv)
            fingerAnimator?.setTarget(selection2FingerIv)

            lightAnimator?.start()
            fingerAnimator?.start()
        }
    }

    private fun startIdleTimer() {
        // After 60 seconds with no answer the intro replays from the start, which also re-sends
        // group info and reschedules the hint.
        if (observable60s == null) {
            observable60s = Observable.timer(60, TimeUnit.SECONDS)
        }
        disposable60s?.dispose()
        disposable60s =
            observable60s!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { replayCurrentExam() }
    }

    private fun cancelIdleTimer() {
        disposable60s?.dispose()
    }

    // ---- ui / binding ----

    private val questionContainer: View? by lazy {
        // Overlay children are looked up once, on first access. If one is read before
        // initSelectionView assigns selectionView, it caches null for good.
        selectionView?.findViewById(R.id.question_container)
    }

    private val questionNumView: CustomStrokeTextView? by lazy {
        selectionView?.findViewById(
            R.id.question_num_stv
        )
    }
    private val questionContentView: CustomStrokeTextView? by lazy {
        selectionView?.findViewById(
            R.id.question_content_stv
        )
    }
    private val selection1View: SelectionStrokeTextView? by lazy {
        selectionView?.findViewById(
            R.id.selection_1_stv
        )
    }
    private val selection2View: SelectionStrokeTextView? by lazy {
        selectionView?.findViewById(
            R.id.selection_2_stv
        )
    }
    private val selection1RedPocketIv: ImageView? by lazy {
        selectionView?.findViewById(
            R.id.selection_1_red_pocket_iv
        )
    }
    private val selection2RedPocketIv: ImageView? by lazy {
        selectionView?.findViewById(
            R.id.selection_2_red_pocket_iv
        )
    }

    private val selection1FingerLightIv: ImageView? by lazy {
        selectionView?.findViewById(
            R.id.selection_1_finger_light_iv
        )
    }

    private val selection1FingerIv: ImageView? by lazy {
        selectionView?.findViewById(R.id.selection_1_finger_iv)
    }
    private val selection2FingerLightIv: ImageView? by lazy {
        selectionView?.findViewById(
            R.id.selection_2_finger_light_iv
        )
    }

    private val selection2FingerIv: ImageView? by lazy {
        selectionView?.findViewById(R.id.selection_2_finger_iv)
    }

    private fun initSelectionView() {
        // Listeners are attached after selectionView is assigned, so the lazy lookups find the
        // buttons. Added last, the overlay sits above the video and the cover.
        selectionView =
            LayoutInflater.from(context).inflate(R.layout.gz_answer_selection_layout, this, false)
        selection1View?.setOnClickListener(this@AnswerVideoView)
        selection2View?.setOnClickListener(this@AnswerVideoView)
        addView(selectionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun bindExam(exam: ExamGroupDto.ExamItem) {
        // The question number comes from AdDisplayController, not from the exam.
        questionNumView?.setText(
            AdDisplayController.getInstance().getNextExamNumber().toString()
        )

        questionContentView?.setText(exam.question ?: "")

        val answerVos = exam.answerVos

        val correctIndex: Int
        var showVideoRedPocket = false

        // Only the first two answers are used, in random order: if the roll is 1, slot 1 shows
        // answerVos[1] and slot 2 shows answerVos[0]. With fewer than two answers the option texts
        // are left unchanged.
        if (answerVos != null && answerVos.size >= 2) {
            correctIndex = (0 until 2).random()
            selection1View?.setText(answerVos[correctIndex].answerName)
            selection2View?.setText(answerVos[if (correctIndex == 0) 1 else 0].answerName)
            // True when the answer placed in slot 1 is not correct, which moves the ad icon to
            // slot 2. With exactly one correct answer among the two, the icon sits on the correct
            // option.
            showVideoRedPocket =
                !answerVos[correctIndex].isCorrect
        }
        selection1View?.resetAnswerState()
        selection2View?.resetAnswerState()

        if (AdDisplayController.getInstance().shouldShowVideoAd()) {
            // hasRedPocket is recomputed for each bound exam.
            hasRedPocket = true

            if (redPocketDrawable == null) {
                redPocketDrawable = AppCompatResources.getDrawable(
                    context, R.drawable.gz_answer_red_pocket_icon
                )
            }


            if (!showVideoRedPocket) {
                selection2RedPocketIv?.setVisibility(GONE)
                selection1RedPocketIv?.let {
                    it.setVisibility(VISIBLE)
                    // The ad icon is loaded only into an empty image view, so each slot fetches it
                    // once and keeps it for later exams; the local drawable is the error fallback.
                    if (it.drawable == null) {

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val glideRequest = Glide.with(it.context)
                            .load(AdDisplayController.getInstance().getAdIconUrl())
                            .override(it.width, it.height).error(redPocketDrawable)

                        glideRequest.into(it)
                    }
                }
            } else {
                selection1RedPocketIv?.setVisibility(GONE)
                selection2RedPocketIv?.let {
                    it.setVisibility(VISIBLE)
                    if (it.drawable == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val glideRequest = Glide.with(it.context)
                            .load(AdDisplayController.getInstance().getAdIconUrl())
                            .override(it.width, it.height).error(redPocketDrawable)

                        glideRequest.into(it)
                    }
                }
            }
        } else {
            hasRedPocket = false
            selection1RedPocketIv?.setVisibility(GONE)
            selection2RedPocketIv?.setVisibility(GONE)
        }


        // Created once: on every bind it slides the question container in from one own width to
        // the right over 500 ms.
        if (slideAnimation == null) {
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
            )
            slideAnimation!!.duration = 500
        }
        questionContainer?.startAnimation(slideAnimation)

    }

    private fun replayCurrentExam() {
        // Restarts the current exam at its intro; does nothing if the exam has no play URL.
        currentExam?.let { exam ->
            val playUrl = exam.playUrl
            if (!playUrl.isNullOrEmpty()) {
                playStep(playUrl, STEP_INTRO, exam)
            }
        }
    }

    private fun onAnswerClick(index: Int, answer: String) {
        // index is the tapped slot and answer is its displayed text.
        if (answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val exam = currentExam
        if (exam == null) return

        val answerList = exam.answerVos
        if (answerList.isNullOrEmpty()) {
            return
        }

        answered = true

        var correctName = ""
        var pos = 0
        var resultIndex = 0
        // Both scans keep the last match. For answers [A(false), B(true)] and a tap on B,
        // resultIndex is 1 (the position in answerVos, not the slot) and correctName is B. A text
        // that matches nothing leaves resultIndex at 0.
        for (option in answerList) {
            pos++
            if (option.answerName == answer) {
                resultIndex = pos - 1
            }
            if (option.isCorrect) {
                correctName = option.answerName
            }
        }

        // Without auto advance the tap is only reported as unconfirmed and answered is cleared, so
        // the user may tap again.
        if (!autoAdvance) {
            JsBridge.sendGroupResult(
                webView, exam, resultIndex, false, hasRedPocket, animating
            )
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            answered = false
            return
        }

        val correct = (correctName == answer)
        if (index == 0) {
            selection1View?.onAnswerClick(correct)
        } else {
            selection2View?.onAnswerClick(correct)
        }

        // Correct and wrong answers play different clips, as STEP_ANSWER or STEP_RESULT; either
        // one asks for the next exam when it completes.
        if (correct) {
            playStep(KeyIdRegistry.getInstance().pickPrimaryKey(), STEP_ANSWER)
        } else {
            playStep(KeyIdRegistry.getInstance().pickSecondaryKey(), STEP_RESULT)
        }

        // Sent before stopGuideAnimation, so animating still tells whether the guide was running
        // at the moment of the tap.
        JsBridge.sendGroupResult(
            webView, currentExam, resultIndex, true, hasRedPocket, animating
        )

        // Lets onVisibilityChanged advance rather than replay if the view is hidden and shown
        // again before the next exam loads.
        answerRevealed.set(true)

        cancelIdleTimer()

        stopGuideAnimation()

    }

    private fun showCover() {
        coverView?.setVisibility(VISIBLE)
    }

    private fun hideCover() {
        coverView?.setVisibility(GONE)
    }

    override fun onPlayStateChanged(playState: Int) {
        // PLAYING during an activity pause is paused again; otherwise it lifts the cover.
        // Completion hands control to the step logic.
        when (playState) {
            MyVideoView.STATE_PLAYING -> if (pausedByActivity) {
                pauseVideo()
            } else {
                hideCover()
            }

            STATE_COMPLETED -> onStepCompleted()
        }
    }

    override fun onPause() {
        // The flag is set before pausing, so a player that still reaches PLAYING afterwards is
        // caught in onPlayStateChanged.
        pausedByActivity = true
        pauseVideo()
    }

    override fun onResume() {
        // Resumes only if the view is visible; the idle timer is not restarted here.
        pausedByActivity = false
        resumePlayback()
    }

    // ---- VideoPlayer interface ----

    override fun onWebCallback(bean: AnswerWebCallbackBean?) {
        if (bean != null) {
            // Counts go to AdDisplayController first. New exams are appended behind those already
            // queued, and null entries are skipped.
            AdDisplayController.getInstance().setAnswerExamTotal(bean.answerExamTotal)
            AdDisplayController.getInstance().setCorrectTotal(bean.correctTotal)
            bean.exams.takeIf { !it.isNullOrEmpty() }?.let { exams ->
                for (e in exams) {
                    if (e != null) {
                        examQueue.offer(e)
                    }
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (bean.exams?.let { JsonUtils.formatJson(JSON.toJSONString(it)) }
                    ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // Signals that data has arrived, and advances now if the answer or result clip already
            // ended; otherwise onStepCompleted advances later.
            synchronized(lock) {
                dataReady.set(true)
                if (pendingNext.get()) {
                    loadNextExam()
                }
            }
        }
    }

    override fun showHint(show: Boolean) {
        // Suppressed when auto advance is off, after an answer, or while a guide animation is
        // running.
        if (!autoAdvance || answered) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val hasFinger = fingerAnimator?.isRunning == true
        val hasLight = lightAnimator?.isRunning == true
        if (hasFinger || hasLight) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (show) {
            currentExam?.let { exam ->
                val answers = exam.answerVos
                if (!answers.isNullOrEmpty()) {
                    val displayed = selection1View?.getText()?.toString() ?: ""
                    var target = 0
                    // Points the guide at slot 0 when slot 1 shows the first correct answer, and
                    // at slot 1 otherwise. With slot 1 showing B and B correct, target is 0.
                    for (option in answers) {
                        if (option.isCorrect) {
                            target = if (displayed == option.answerName) 0 else 1
                            break
                        }
                    }
                    showGuide(target)
                }
            }
        } else {
            stopGuideAnimation()
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Hiding pauses the player and cancels the idle timer. Showing either advances to the next
        // exam or replays the intro.
        videoVisible = visible
        if (visible) {
            // show the next exam only if the previous one was answered
            if (answerRevealed.get()) {
                // Advances only when web data has already arrived; otherwise nothing is restarted
                // here.
                synchronized(lock) {
                    if (dataReady.get()) {
                        loadNextExam()
                    }
                }
            } else {
                replayCurrentExam()
            }
        } else {
            pauseVideo()
        }
    }

    override fun onTouchForward(event: MotionEvent) {
        // Routes the event through FrameLayout's own dispatch, so the overlay and player children
        // receive it.
        super.dispatchTouchEvent(event)
    }

    public override fun onDetachedFromWindow() {
        // Stops both timers and releases the player. webView is cleared, so later bridge calls
        // receive null.
        super.onDetachedFromWindow()
        cancelHintTimer()
        cancelIdleTimer()
        videoView?.release()
        webView = null
    }

    // ---- other callbacks ----

    override fun onVideoReset() {
    }

    override fun setAutoAdvance(autoAdvance: Boolean) {
        // Read on each tap and each hint request; the state of an exam already shown is left as it
        // is.
        this.autoAdvance = autoAdvance
    }

    override fun onVideoRelease() {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The slot index and displayed text come from the tapped button. The click is tracked even
        // when v is null or is another view.
        if (v != null) {
            when (v.getId()) {
                R.id.selection_1_stv -> onAnswerClick(
                    0, selection1View?.getText()?.toString() ?: ""
                )

                R.id.selection_2_stv -> onAnswerClick(
                    1, selection2View?.getText()?.toString() ?: ""
                )
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        /**
         * Step values are compared with currentStep. STATE_COMPLETED is matched against play
         * states in onPlayStateChanged, and PLAYER_TYPE_MEDIA is passed as the screen scale type.
         */
        const val STEP_INTRO = 1

        const val STEP_QUESTION = 2

        const val STEP_ANSWER = 3

        const val STEP_RESULT = 4

        const val STATE_COMPLETED = 5

        const val PLAYER_TYPE_MEDIA = 6
    }
}
