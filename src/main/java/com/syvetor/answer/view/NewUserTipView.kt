/*
 * A FrameLayout that inflates gz_answer_new_user_tip into itself when it is constructed.
 * TipListener declares show, dismiss and cancel callbacks, and KEY_TIP is a static string taken
 * from StringDecoder.decode.
 */
package com.syvetor.answer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvetor.answer.R
import unnamed.StringDecoder

class NewUserTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    // 使用inflate并立即应用到当前View
    private var tipView = LayoutInflater.from(context).inflate(R.layout.gz_answer_new_user_tip, this, true)

    interface TipListener {
        fun onShow(selfView: View)
        fun onDismiss(selfView: View)
        fun onCancel()
    }

    companion object {
        @JvmField
        val KEY_TIP = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * This only calls the superclass, so no listener or inflated view is released here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
