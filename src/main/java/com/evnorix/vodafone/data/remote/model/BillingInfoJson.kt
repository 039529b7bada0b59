/*
 * Moshi model of a bill and how to pay it: status, billed and due amounts, billing month, due date
 * as Joda DateTime, invoice id, QR code string, bank account with variable and specific symbols,
 * whether payment is available, and an optional banner.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
class BillingInfoJson(
    @Json(name = "status")
    val status: String? = null,

    @Json(name = "billingAmount")
    val billingAmount: Double? = null,

    @Json(name = "dueAmount")
    val dueAmount: Double? = null,

    @Json(name = "billingMonth")
    val billingMonth: Int? = null,

    @Json(name = "dueDate")
    val dueDate: DateTime? = null,

    @Json(name = "invoiceId")
    val invoiceId: String? = null,

    @Json(name = "qrCode")
    val qrCode: String? = null,

    @Json(name = "bankAccount")
    val bankAccount: String? = null,

    @Json(name = "variableSymbol")
    val variableSymbol: String? = null,

    @Json(name = "specificSymbol")
    val specificSymbol: String? = null,

    @Json(name = "paymentAvailable")
    val paymentAvailable: Boolean? = null,

    @Json(name = "retrieverBanner")
    val retrieverBanner: RetrieverBannerJson? = null

)
