/*
 * Shows a compact usage gauge with a half-circle bar, a value, min and max labels and a remaining
 * label. It stays hidden until updateUsage or setUnlimited makes it visible. updateUsage derives
 * the bar fraction and the shown value from amount and total, formats the value through
 * setValueText, and colours the bar, value and icon through getUsageColor and setColor.
 * setMinMaxText and setLabelTextColor are separate calls for the scale labels and their colour,
 * and setColor leaves those labels untouched.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson

class WidgetUsageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val halfCircleBar: HalfCircleBarView

    private val valueText: TextView

    private val remainingLabel: TextView

    private val minText: TextView

    private val maxText: TextView

    private val unlimitedIcon: ImageView

    init {

        LayoutInflater.from(context).inflate(R.layout.view_widget_usage, this).run {
            halfCircleBar = findViewById(R.id.bar)
            valueText = findViewById(R.id.txt_value)
            remainingLabel = findViewById(R.id.lbl_remaining)
            minText = findViewById(R.id.txt_min)
            maxText = findViewById(R.id.txt_max)
            unlimitedIcon = findViewById(R.id.img_unlimited)
        }

        visibility = View.GONE

        if (isInEditMode) {
            setUnlimited()
        }
    }

    /**
     * Unlimited uses the same green as a usage with no total, because a null total always gives
     * bar_green.
     */
    private fun getUnlimitedColor(): Int = getUsageColor(0.0, null)

    // Red once more than 90 % of the total is used
    fun getUsageColor(amount: Double, total: Double?): Int {
        return ContextCompat.getColor(context,
                when { total != null && total != 0.0 -> {
                    // For example, 95 of 100 gives 0.95 and red, while 90 of 100 gives exactly 0.9
                    // and stays green. A null or zero total never reaches this division.
                    val usage = amount / total
                    if (usage > 0.9) {
                        R.color.bar_red
                    } else {
                        R.color.bar_green
                    }
                    }
                    else -> {
                        R.color.bar_green
                    }
                })
    }

    fun setMinMaxText(amount: Double, unit: UnitOfMeasurementJson) {
        var currentAmount = amount
        var currentUnit = unit

        // Large MB amounts are shown in GB
        if (currentUnit == UnitOfMeasurementJson.MB && currentAmount > 1000) {
            // For example, 2048 MB becomes 2.0 GB, while 1000 MB or less stays in MB.
            currentAmount = currentAmount.div(1024)
            currentUnit = UnitOfMeasurementJson.GB
        }

        minText.visibility = View.VISIBLE
        maxText.visibility = View.VISIBLE

        // The min label is always zero in the unit after any conversion. A zero maximum is passed
        // on as null instead of 0.0.
        minText.text = Formatter.formatDataSize(context, 0.0, currentUnit)
        maxText.text = Formatter.formatDataSize(context, if (currentAmount != 0.0) currentAmount else null, currentUnit)
    }

    fun setValueText(amount: Double, unit: UnitOfMeasurementJson) {
        var currentAmount = amount
        var currentUnit = unit

        // This is the same MB to GB step as in setMinMaxText.
        if (currentUnit == UnitOfMeasurementJson.MB && currentAmount > 1000) {
            currentAmount = currentAmount.div(1024)
            currentUnit = UnitOfMeasurementJson.GB
        }

        // Counted units use the Formatter overload without context or unit, while all other units
        // pass their unit along.
        if (currentUnit == UnitOfMeasurementJson.PC || currentUnit == UnitOfMeasurementJson.SMS || currentUnit == UnitOfMeasurementJson.MMS) {
            valueText.text = Formatter.formatDataSize(currentAmount)
        } else {
            valueText.text = Formatter.formatDataSize(context, currentAmount, currentUnit)
        }
    }

    fun updateUsage(amount: Double, total: Double?, unit: UnitOfMeasurementJson) {
        // Without a usable total there is no fraction to show, so the label switches to the
        // spending text, the bar is set to 1f and the value shows the amount itself.
        if (total == null || total == 0.0) {
            remainingLabel.setText(R.string.data_usage_spending)
            halfCircleBar.setValue(1f)
            setValueText(amount, unit)
        } else {
            // The bar takes the fraction left and the value shows the amount left. For example, 30
            // used of 100 gives 0.7 and 70.
            val remain = 1f - (amount / total).toFloat()
            halfCircleBar.setValue(remain)
            setValueText(total-amount, unit)
        }

        setColor(getUsageColor(amount = amount, total = total))
        visibility = View.VISIBLE
    }

    fun setUnlimited() {
        setColor(getUnlimitedColor())
        unlimitedIcon.visibility = View.VISIBLE
        valueText.visibility = View.GONE
        remainingLabel.setText(R.string.voice_sms_unlimited)
        halfCircleBar.setValue(1f)
        visibility = View.VISIBLE
    }

    fun setColor(@ColorInt color: Int) {
        halfCircleBar.setBarColor(color)
        valueText.setTextColor(color)
        unlimitedIcon.setColorFilter(color)
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        remainingLabel.setTextColor(color)
        minText.setTextColor(color)
        maxText.setTextColor(color)
    }
}
