/*
 * Draws outlined text by keeping a second TextView that is never attached to a parent. Its paint
 * uses STROKE style with the configured colour and width, and it is drawn onto the same canvas
 * just before this view draws its own filled text. Text, layout params, measure and layout calls
 * are passed on to that inner view, so both lay out the same string in the same bounds. The stroke
 * colour and width come from the CustomStrokeTextView styleable and default to white and 0.
 */
package com.syvetor.answer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.syvetor.answer.R

open class CustomStrokeTextView @JvmOverloads constructor(
        mContext: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatTextView(mContext, attrs, defStyle) {


    var borderText: TextView? = null
    var mStrokeColor = Color.WHITE
    private var mStrokeWidth = 0f


    init {
        attrs?.let {
            val typedArray = mContext.obtainStyledAttributes(it, R.styleable.CustomStrokeTextView)
            mStrokeColor = typedArray.getColor(R.styleable.CustomStrokeTextView_customStrokeColor, Color.WHITE)
            mStrokeWidth = typedArray.getFloat(R.styleable.CustomStrokeTextView_customStrokeWidth, 0f)
            typedArray.recycle()
        }

        // The inner view is built from the same attrs and style, so text size and typeface match
        // the fill text.
        borderText = TextView(mContext, attrs, defStyle)

        borderText?.let {
            val tp = it.paint
            tp.setStyle(Paint.Style.STROKE) //设置空心
            tp.setStrokeWidth(mStrokeWidth) //设置空心边框宽度
            it.setTextColor(mStrokeColor) //设置描边颜色
            // Gravity is copied only here, so later gravity changes on this view are not mirrored.
            it.gravity = this.gravity
        }
    }


    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first so that super's fill text lands on top of it.
        borderText?.draw(canvas)
        super.onDraw(canvas)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText?.layoutParams = params
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        borderText?.let {
            it.setText(text, type)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        borderText?.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This copies this view's text into borderText when the two differ, which covers text set
        // while borderText was still null during construction.
        val tv = borderText!!.text
        if (tv == null || tv != this.text) {
            borderText?.setText(this.text)
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The inner view gets the same measure specs, so its size follows this view's constraints.
        borderText?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Only the outline paint changes here, and mStrokeColor keeps its earlier value.
     */
    fun setBorderStrokeColor(color: Int) {
        borderText?.let {
            it.setTextColor(color)
        }
    }

}
