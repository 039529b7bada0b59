/*
 * Shows one usage gauge made of a half-circle bar, value, min and max labels, a remaining label, a
 * usage type and optional period texts, all found in the inflated layout. The view starts hidden,
 * and within this class only setValueUnlimited makes it visible. That call paints the bar and
 * texts in the unlimited green, shows the unlimited icon in place of the value and names the usage
 * type from the unit. The period setters and setUsageType(String) only fill in their texts and can
 * be called in any order.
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
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import app.binding.core.support.content.graphics.resolve

class UsageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val halfCircleBar: HalfCircleBarView

    private val valueText: TextView

    private val remainingLabel: TextView

    private val minText: TextView

    private val maxText: TextView

    private val periodText: TextView

    private val periodLabelText: TextView

    private val usageTypeText: TextView

    private val unlimitedIcon: ImageView

    init {

        // Inflating with this as the root attaches the layout to this view, so the lookups below
        // search its children. Each field must be assigned exactly once here because they are
        // vals.
        LayoutInflater.from(context).inflate(R.layout.view_usage, this).run {
            halfCircleBar = findViewById(R.id.bar)
            valueText = findViewById(R.id.txt_value)
            remainingLabel = findViewById(R.id.lbl_remaining)
            minText = findViewById(R.id.txt_min)
            maxText = findViewById(R.id.txt_max)
            periodText = findViewById(R.id.txt_period)
            periodLabelText = findViewById(R.id.txt_period_label)
            usageTypeText = findViewById(R.id.txt_usage_type)
            unlimitedIcon = findViewById(R.id.img_unlimited)
        }

        // GONE takes no space in the parent, so a gauge with no data set stays out of the layout.
        visibility = View.GONE

        // Only the layout editor preview gets a sample unlimited MB gauge.
        if (isInEditMode) {
            setValueUnlimited(UnitOfMeasurementJson.MB)
        }
    }

    private fun getUnlimitedColor() =
            context.resolve(R.color.bar_green)

    fun setColor(@ColorInt color: Int) {
        halfCircleBar.setBarColor(color)
        minText.setTextColor(color)
        maxText.setTextColor(color)
        valueText.setTextColor(color)
        unlimitedIcon.setColorFilter(color)
    }

    /**
     * The period text becomes visible the first time it is set, and nothing in this class hides it
     * again.
     */
    fun setProductPeriod(periodString: String) {
        periodText.visibility = View.VISIBLE
        periodText.text = periodString
    }

    fun setProductPeriodLabel(labelString: String) {
        periodLabelText.visibility = View.VISIBLE
        periodLabelText.text = labelString
    }

    fun setUsageType(usageType: String) {
        usageTypeText.text = usageType
    }

    /**
     * Fills the gauge for an unlimited allowance: the numeric value is hidden, the bar is set to
     * 1f and the type text comes from the unit.
     */
    fun setValueUnlimited(unit: UnitOfMeasurementJson) {
        setColor(getUnlimitedColor())
        unlimitedIcon.visibility = View.VISIBLE
        valueText.visibility = View.GONE
        remainingLabel.setText(R.string.voice_sms_unlimited)
        halfCircleBar.setValue(1f)

        setUsageType(unit)

        visibility = View.VISIBLE
    }

    /**
     * PC, SMS and MMS show the unit's own name from Formatter. Byte to GB units show the data
     * label, and seconds to hours show the voice label. Any other unit leaves the previous text
     * unchanged.
     */
    private fun setUsageType(unit: UnitOfMeasurementJson) {

        when(unit) {
            UnitOfMeasurementJson.PC, UnitOfMeasurementJson.SMS, UnitOfMeasurementJson.MMS -> {
                usageTypeText.text = Formatter.getUnitString(context, unit)
            }
            UnitOfMeasurementJson.BYTE, UnitOfMeasurementJson.kB, UnitOfMeasurementJson.MB, UnitOfMeasurementJson.GB -> {
                usageTypeText.setText(R.string.view_usage_data)
            }
            UnitOfMeasurementJson.SEC, UnitOfMeasurementJson.MIN, UnitOfMeasurementJson.HOUR -> {
                usageTypeText.setText(R.string.view_usage_voice)
            }
            else -> {}
        }
    }

    fun getView(): View {
        return this
    }
}
