package com.ixvoza.ixnebex.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.StringRes

/**
 * The speed test's meter: a dial whose needle shows the current download or upload speed (Mbit/s)
 * or ping (ms), with the measured value, its label and unit in the middle. On a mobile connection
 * the dial's scale is shorter than on Wi-Fi.
 */
class SpeedMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = Color.LTGRAY }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 12f; color = Color.RED }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.DKGRAY; textSize = 36f }
    private val bounds = RectF()

    private var mobile = false
    private var value = 0.0
    private var label: String = ""
    private var unit: String = ""

    /** Mobile connections are measured on a scale up to [MOBILE_SCALE], Wi-Fi up to [WIFI_SCALE]. */
    fun setSpeedConnection(isMobile: Boolean) {
        mobile = isMobile
        invalidate()
    }

    fun setDownloadSpeed(speed: Int) = show(speed.toDouble())

    fun setUploadSpeed(speed: Int) = show(speed.toDouble())

    fun setPing(ping: Number) = show(ping.toDouble())

    fun setLabel(@StringRes label: Int) {
        this.label = context.getString(label)
        invalidate()
    }

    fun setUnit(@StringRes unit: Int) {
        this.unit = context.getString(unit)
        invalidate()
    }

    /** Resets the meter: the needle goes back to zero. */
    fun reset() = show(0.0)

    private fun show(value: Double) {
        this.value = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat() - arcPaint.strokeWidth
        if (size <= 0) return
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, arcPaint)
        val scale = if (mobile) MOBILE_SCALE else WIFI_SCALE
        canvas.drawArc(bounds, START_ANGLE, (minOf(value, scale) / scale * SWEEP_ANGLE).toFloat(), false, valuePaint)
        canvas.drawText(value.toInt().toString(), bounds.centerX(), bounds.centerY(), textPaint)
        canvas.drawText("$label $unit".trim(), bounds.centerX(), bounds.centerY() + textPaint.textSize * 1.5f, textPaint)
    }

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
        const val MOBILE_SCALE = 100.0
        const val WIFI_SCALE = 1000.0
    }
}
