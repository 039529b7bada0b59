/*
 * Grid layout that turns a list of widget item infos into inflated cells, one per grid slot.
 * Callers set skin and items, then call updateView. updateView clears the grid and places the
 * items row by row within rowCount and columnCount. Each item type gets its own layout, with
 * colours and icons chosen by skin. A cell that fails to build is reported to Crashlytics and its
 * slot is left empty while filling continues.
 */
package com.evnorix.vodafone.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.ui.common.views.WidgetUsageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WidgetGridView : GridLayout, KoinComponent {

    private val appWidgetService by inject<AppWidgetService>()

    @WidgetSkin
    var skin = 2

    /**
     * Read only by updateView, so a new list appears only after updateView is called again.
     */
    var items: List<WidgetItemInfo> = listOf()

    constructor(context: Context?) : super(context) {
        // Default margins space the cells apart without margins in each item layout; all three
        // constructors set them.
        setUseDefaultMargins(true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setUseDefaultMargins(true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setUseDefaultMargins(true)
    }

    /**
     * Builds the cell for one item and pins it to the given slot. An unsupported item type throws,
     * and updateView catches and records the exception.
     */
    private fun addView(
        item: WidgetItemInfo,
        row: Int,
        column: Int
    ) {
        val view: View
        val inflater = LayoutInflater.from(context)

        val textView: TextView
        when (item) {
            is UsageWidgetItemInfo -> {
                // Inflated without attaching, so layout params can be set before the view is added
                // at the end of this method.
                view = inflater.inflate(R.layout.item_widget_usage, this, false)

                textView = view.findViewById<TextView>(R.id.txt_title).apply {
                    text = item.title
                }

                view.findViewById<WidgetUsageView>(R.id.view_usage).apply {

                    if (item.isUnlimited){
                        setUnlimited()
                    } else {
                        // A limited item must carry a unit: a null unit throws here, and
                        // updateView then skips the cell.
                        updateUsage(item.used, item.total, item.unit!!)
                        setMinMaxText(item.total, item.unit!!)
                    }

                    setLabelTextColor(WidgetViewUtils.getItemTextColor(context, skin))
                }
            }

            is VoiceAbroadUsageWidgetItemInfo -> {
                view = inflater.inflate(R.layout.item_widget_usage, this, false)

                textView = view.findViewById<TextView>(R.id.txt_title).apply {
                    text = item.title
                }

                view.findViewById<WidgetUsageView>(R.id.view_usage).apply {

                    if (item.isUnlimited){
                        setUnlimited()
                    } else {
                        updateUsage(item.used, item.total, item.unit!!)
                        setMinMaxText(item.total, item.unit!!)
                    }

                    setLabelTextColor(WidgetViewUtils.getItemTextColor(context, skin))
                }


            }

            is CreditAmountWidgetItemInfo -> {
                view = inflater.inflate(R.layout.item_widget_credit_amount, this, false)

                textView = view.findViewById<TextView>(R.id.txt_title).apply {
                    text = item.title
                }

                // Skin 2 uses the white credit icon; every other skin value uses the accent icon.
                val creditImage = if (skin == 2)
                    R.drawable.widget_icon_credit_white
                else
                    R.drawable.widget_icon_credit_accent

                view.findViewById<ImageView>(R.id.img_credit).apply {
                    setImageResource(creditImage)
                }

                // The currency label comes from the service's system-locale lookup rather than
                // this view's context.
                val currencyCode = appWidgetService.getSystemLocaleString(R.string.currency_cze)

                view.findViewById<TextView>(R.id.txt_amount).apply {
                    text = Formatter.formatAmountWithUnit(item.creditAmount, currencyCode)

                    setTextColor(WidgetViewUtils.getCreditTextColor(context, skin))
                }
            }

            is CreditExpirationWidgetItemInfo -> {
                view = inflater.inflate(R.layout.item_widget_credit_expiration, this, false)

                textView = view.findViewById<TextView>(R.id.txt_title).apply {
                    text = item.title
                }

                view.findViewById<TextView>(R.id.txt_date).apply {
                    text = Formatter.formatDate(item.creditExpiration)

                    setTextColor(WidgetViewUtils.getCreditTextColor(context, skin))
                }

            }

            else -> throw UnsupportedOperationException("Unsupported WidgetItemInfo type.")
        }


        // Applied after the branch so that every item type's title gets the skin's item text
        // colour.
        textView.apply {
            setTextColor(WidgetViewUtils.getItemTextColor(this@WidgetGridView.context, skin))
        }
        view.apply {
            val params = GridLayout.LayoutParams()
            params.height = GridLayout.LayoutParams.WRAP_CONTENT
            params.width = GridLayout.LayoutParams.WRAP_CONTENT
            params.setGravity(Gravity.TOP)
            // A single-index spec pins the cell to exactly one row and one column with a span of
            // 1.
            params.columnSpec = GridLayout.spec(column)
            params.rowSpec = GridLayout.spec(row)

            layoutParams = params

            // Resolves to ViewGroup.addView(View), because a single View argument does not match
            // the private three-argument overload.
            addView(view)
        }
    }

    // Drops the cells of an earlier call, then fills the grid row by row until the items run out.
    fun updateView() {
        removeAllViews()
        var itemCounter = 0
        // Example: with 2 rows, 2 columns and 3 items, the counter reaches 4 at row 1, column 1.
        // It then exceeds 3, so the method returns and that slot stays empty. Items beyond
        // rowCount times columnCount are never shown.
        for (row in 0..<rowCount) {
            for (column in 0..<columnCount) {
                itemCounter++
                if (itemCounter > items.size) {
                    return
                }
                try {
                    addView(items[itemCounter - 1], row, column)
                } catch (e: Exception) {
                    // A failed cell still uses up its slot and index, so later items keep the
                    // positions they would otherwise have.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
