/*
 * Moshi-mapped invoice history response that pairs the invoice list with account balance figures.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When its key is absent, currentBalance stays null, while debtOverdue and overpayment default to
 * 0.0, so only the balance can show that data is missing.
 */
@JsonClass(generateAdapter = true)
class InvoiceHistoryLiteJson(
    @Json(name = "invoice") val invoices: List<InvoiceJson>?=null,
    @Json(name = "currentBalance") val currentBalance: Double?=null,
    @Json(name = "debtOverdue") val debtOverdue: Double=0.0,
    @Json(name = "overpayment") val overpayment: Double=0.0
)
