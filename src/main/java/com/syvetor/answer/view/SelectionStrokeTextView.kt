/*
 * Switches an answer option between default, correct and wrong looks, each state setting the text
 * color, the border stroke color and the background drawable together. The default look is applied
 * once inflation finishes, and callers then move between states with onAnswerClick and
 * resetAnswerState. It also holds a press/release scale animation pair that reuses two lazily
 * built animators, each cancelling the other before starting.
 */
package com.syvetor.answer.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.answer.R
import unnamed.StringDecoder

/**
 * 依据答案对错状态切换选项的文本颜色、描边颜色和背景样式
 */
class SelectionStrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomStrokeTextView(context, attrs, defStyleAttr) {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each color is parsed once at construction, and each group holds one value per state:
     * default, correct and wrong.
     */
    private val defaultStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongStrokeTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    private val defaultTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val correctTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val wrongTextColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * These drawables are nullable, so assigning one as the background can clear it.
     */
    private val correctDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_correct_bg)
    private val wrongDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_wrong_bg)
    private val defaultDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.gz_answer_selection_bg)

    private var touchDownAnimator: ValueAnimator? = null
    private var touchUpAnimator: ValueAnimator? = null
    /**
     * These hold the scale the view had when the release animation began, so shrinking starts from
     * there.
     */
    private var touchUpStartScaleX: Float = 0f
    private var touchUpStartScaleY: Float = 0f
    private var isStartTouchUpAnimatorInOneTouch: Boolean = false

    /**
     * Applying the default state here replaces any text color or background set in XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        resetAnswerState()
    }

    /**
     * Grows the view from 1.0 to 1.2 over 80 ms, because scale = 1 + 0.2·v for v from 0 to 1. A
     * running release animation is cancelled first so the two never write scale at once.
     */
    private fun startTouchDownAnimator() {
        if (touchDownAnimator == null) {
            touchDownAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(80L).apply {
                addUpdateListener {
                    scaleX = (it.animatedValue as Float) * 0.2f + 1f
                    scaleY = (it.animatedValue as Float) * 0.2f + 1f
                }
            }
        }

        if (touchUpAnimator != null && touchUpAnimator!!.isRunning) {
            touchUpAnimator!!.cancel()
        }

        if (touchDownAnimator != null) {
            // The animator is cancelled and started again, so a repeat press restarts at v = 0 and
            // scale 1.0.
            if (touchDownAnimator!!.isRunning) {
                touchDownAnimator!!.cancel()
            }
            touchDownAnimator!!.start()
        }
    }

    /**
     * Shrinks from the captured scale back to 1.0. For example, released at 1.1 gives
     * (1.1−1)·0.5+1 = 1.05 halfway, then 1.0 when v reaches 0.
     */
    private fun startTouchUpAnimator() {
        if (touchUpAnimator == null) {
            touchUpAnimator = ValueAnimator.ofFloat(1f, 0f).setDuration(80L).apply {
                addUpdateListener {
                    // The start scale is captured on the frame where v equals 1f, which is the
                    // starting value.
                    if (it.animatedValue as Float == 1f) {
                        touchUpStartScaleX = scaleX
                        touchUpStartScaleY = scaleY
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleY
                    }

                    scaleX = (touchUpStartScaleX - 1f) * (it.animatedValue as Float) + 1
                    scaleY = (touchUpStartScaleY - 1f) * (it.animatedValue as Float) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchUpStartScaleX + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.animatedValue as Float
                }
            }
        }

        // Cancelling the press animation leaves scale where it stopped, and the release animation
        // then shrinks from that value.
        if (touchDownAnimator != null && touchDownAnimator!!.isRunning) {
            touchDownAnimator!!.cancel()
        }

        if (touchUpAnimator != null) {
            if (touchUpAnimator!!.isRunning) {
                touchUpAnimator!!.cancel()
            }
            touchUpAnimator!!.start()
        }
    }

    /**
     * Both branches set the same three properties, so this and resetAnswerState fully replace each
     * other's look.
     */
    fun onAnswerClick(isCorrect: Boolean) {
        if (isCorrect) {
            setTextColor(correctTextColor)
            setBorderStrokeColor(correctStrokeTextColor)
            background = correctDrawable
        } else {
            setTextColor(wrongTextColor)
            setBorderStrokeColor(wrongStrokeTextColor)
            background = wrongDrawable
        }
    }

    fun resetAnswerState() {
        setTextColor(defaultTextColor)
        setBorderStrokeColor(defaultStrokeTextColor)
        background = defaultDrawable
    }
}
