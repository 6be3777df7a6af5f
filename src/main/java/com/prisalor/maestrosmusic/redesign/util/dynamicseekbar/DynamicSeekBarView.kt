package com.prisalor.maestrosmusic.redesign.util.dynamicseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that draws a text bubble (such as "25 mins") over its thumb. The bubble's padding is
 * set by the caller: larger while the user drags, normal otherwise.
 */
class DynamicSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var mInfoText = ""
    private var mInfoPadding = dp(6f).toInt()
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val mBubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val mBubble = RectF()

    init {
        // Room above the track for the bubble at its largest padding.
        setPadding(paddingLeft, paddingTop + (mTextPaint.textSize + dp(28f)).toInt(), paddingRight, paddingBottom)
    }

    /** Shows text in the bubble and moves the thumb to progress. */
    fun setInfoText(text: String, progress: Int) {
        mInfoText = text
        this.progress = progress
        invalidate()
    }

    fun setInfoTextNormalPadding(px: Int) = setInfoPadding(px)

    fun setInfoTextBigPadding(px: Int) = setInfoPadding(px)

    fun setSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        setOnSeekBarChangeListener(listener)
    }

    private fun setInfoPadding(px: Int) {
        mInfoPadding = px
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mInfoText.isEmpty()) return
        val track = width - paddingLeft - paddingRight
        val x = paddingLeft + if (max > 0) track * progress.toFloat() / max else 0f
        val halfWidth = mTextPaint.measureText(mInfoText) / 2 + mInfoPadding
        val bottom = paddingTop - dp(2f)
        mBubble.set(x - halfWidth, bottom - mTextPaint.textSize - 2 * mInfoPadding, x + halfWidth, bottom)
        canvas.drawRoundRect(mBubble, mInfoPadding.toFloat(), mInfoPadding.toFloat(), mBubblePaint)
        canvas.drawText(mInfoText, x, bottom - mInfoPadding - mTextPaint.descent(), mTextPaint)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
