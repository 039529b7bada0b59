/*
 * Lists store opening hours as one inflated row per hours entry, stacked vertically with a divider
 * only between neighbouring rows. setup turns each entry's days text into a localized day or day
 * range and its time ranges into lines, and createDayView builds the row and setup appends it.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.VfStoreOpeningHoursJson

class OpeningHoursView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.transparent_divider_tiny))
    }

    /**
     * Maps a three-letter day code, in any letter case, to an index into the days string array,
     * where this mapping puts Sunday at 0 and Monday at 1. An unknown or null code gives null.
     */
    private fun getLocalizedDay(day: String?): String? {
        val index = when (day?.lowercase()) {
            "mon" -> 1
            "tue" -> 2
            "wed" -> 3
            "thu" -> 4
            "fri" -> 5
            "sat" -> 6
            "sun" -> 0
            else -> return null
        }
        return resources.getStringArray(R.array.days)[index]
    }

    private fun createDayView(day: String, ranges: List<String>): View {
        val inflater = LayoutInflater.from(context)
        val view =  inflater.inflate(R.layout.item_opening_hour, this, false)
        view.findViewById<TextView>(R.id.txt_day).text = day
        // With no ranges the joined text is empty, so the row falls through to the closed text.
        var txtTime = ranges.joinToString("\n").trim {
            it <= ' '
        }
        if (txtTime.isEmpty()) {
            txtTime = resources.getString(R.string.stores_detail_closed)
        }

        view.findViewById<TextView>(R.id.txt_time).text = txtTime
        return view
    }

    fun setup(openingHours: List<VfStoreOpeningHoursJson>?) {
        openingHours?.forEach {
            // "Mon-Fri" splits into two codes and is labelled as the Monday entry, " - ", then the
            // Friday entry. "Sat" gives a single label. An unknown first code leaves that part of
            // the label empty.
            val dayParts = it.days?.split("-")
            val dayFrom = getLocalizedDay(dayParts?.getOrNull(0))
            val dayTo = if ((dayParts?.size
                            ?: 0) > 1) getLocalizedDay(dayParts?.getOrNull(1)) else null


            val day = "${dayFrom ?: ""}${if (dayTo != null) " - $dayTo" else ""}"

            // An entry with null ranges adds no row, while an empty list still adds a closed row.
            // Rows are only appended, so rows from an earlier call stay.
            it.ranges?.let { ranges ->
                addView(createDayView(day, ranges.map { range ->
                    "${range.from}-${range.till}"
                }))
            }
        }
    }
}
