package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * A half-circle gauge: a grey track and, over it, a bar in the bar colour that fills the given
 * share (0..1) of the arc from left to right.
 */
class HalfCircleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = 6f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@HalfCircleBarView.strokeWidth
        color = Color.LTGRAY
    }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@HalfCircleBarView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.GREEN
    }

    private val arc = RectF()

    private var value = 0f

    /** The filled share of the arc; values outside 0..1 are clamped. */
    fun setValue(value: Float) {
        this.value = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun setBarColor(@ColorInt color: Int) {
        barPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidth / 2
        val radius = minOf(width / 2f, height.toFloat()) - half
        val centerX = width / 2f
        arc.set(centerX - radius, half, centerX + radius, half + 2 * radius)
        canvas.drawArc(arc, 180f, 180f, false, trackPaint)
        canvas.drawArc(arc, 180f, 180f * value, false, barPaint)
    }
}
