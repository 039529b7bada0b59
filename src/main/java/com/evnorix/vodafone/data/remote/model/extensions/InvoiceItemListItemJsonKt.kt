/*
 * Formats a usage item's count as display text, choosing the format by its unit.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import android.content.Context
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageItemJson
import com.evnorix.vodafone.data.remote.model.InvoiceUnitJson

fun InvoiceBreakdownUsageItemJson.getValue(context: Context): String {
    // SEC counts are formatted by Formatter as a duration, and EVT shows the bare count. Any other
    // unit appends its lowercased enum name, so 5 with a unit named U gives "5 u".
    return if (unit == InvoiceUnitJson.SEC) {
        Formatter.formatTimeWithUnitsLong(context, unitCount)
    } else if (unit == InvoiceUnitJson.EVT) {
        unitCount.toString()
    } else {
        "$unitCount ${unit.name.lowercase()}"
    }
}
