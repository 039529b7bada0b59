/*
 * Renders a usage entry's amount for display: seconds go through Formatter with units, events show
 * the bare count, and any other unit shows the count followed by its lowercased name.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.InvoiceBreakdownUsageJson
import com.evnorix.vodafone.data.remote.model.InvoiceUnitJson

val InvoiceBreakdownUsageJson.value get() = when (unit) {
    InvoiceUnitJson.SEC -> Formatter.formatTimeWithUnits(unitCount)
    InvoiceUnitJson.EVT -> unitCount.toString()
    else -> "$unitCount ${unit.toString().lowercase()}"
}
