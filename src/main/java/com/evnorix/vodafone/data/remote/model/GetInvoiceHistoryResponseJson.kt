/*
 * Invoice history response in which the key "invoice" fills invoices and the key "invoices" fills
 * upcInvoices, so two separate lists can arrive together.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * debtOverdue and overpayment fall back to 0.0 when absent; an explicit JSON null makes the
 * generated adapter throw.
 */
@JsonClass(generateAdapter = true)
class GetInvoiceHistoryResponseJson(
    @Json(name = "currentBalance") val currentBalance: Double? = null,
    @Json(name = "specificCode") val specificCode: Long? = null,
    @Json(name = "vfBankAccount") val vfBankAccount: String? = null,
    @Json(name = "invoice") val invoices: List<InvoiceJson>? = null,
    @Json(name = "debtOverdue") val debtOverdue: Double = 0.0,
    @Json(name = "overpayment") val overpayment: Double = 0.0,
    @Json(name = "invoices") val upcInvoices: List<InvoiceJson>? = null
) : BaseResponseJson()
