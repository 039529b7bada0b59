/*
 * Moshi-mapped single invoice record that combines billing amounts, payment status, period, bill
 * and due dates as Joda DateTime values, credit notes, SIPO details, and flags for PDF and ZIP
 * documents.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

/**
 * The JSON keys amount and currency map to upcAmount and upcCurrency. creditNote is the only var,
 * and it defaults to an empty ArrayList when absent. Reading DateTime fields needs a Joda adapter
 * registered on the Moshi instance, and absent dates stay null. The document flags default to
 * false, most totals default to 0.0, and alreadyPaid stays nullable.
 */
@JsonClass(generateAdapter = true)
class InvoiceJson(
    @Json(name = "totalPriceWithVAT")
    val totalPriceWithVAT:Double=0.0,
    @Json(name = "statusOfPayment")
    val statusOfPayment: StatusOfPaymentJson? = null,
    @Json(name = "dueDate") val dueDate: DateTime? = null,
    @Json(name = "periodStartDate") val periodStartDate: DateTime? = null,
    @Json(name = "periodEndDate") val periodEndDate: DateTime? = null,

    @Json(name = "invoiceNumber") val invoiceNumber: String? = null,
    @Json(name = "creditNote")
    var creditNote: List<CreditNoteJson> = arrayListOf(),
    @Json(name = "invoiceAmount") val invoiceAmount: Double=0.0,
    @Json(name = "alreadyPaid") val alreadyPaid: Double? = null,
    @Json(name = "sipo") val sipo: SipoJson? = null,
    @Json(name = "amount") val upcAmount: Double? = null,
    @Json(name = "currency") val upcCurrency: String? = null,
    @Json(name = "invoiceDate") val invoiceDate: DateTime? = null,
    @Json(name = "invoiceId") val invoiceId: String? = null,
    @Json(name = "paymentMethod") val paymentMethod: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "billStartDate") val billStartDate: DateTime? = null,
    @Json(name = "billEndDate") val billEndDate: DateTime? = null,
    @Json(name = "relatedInvoiceId") val relatedInvoiceId: String? = null,
    @Json(name = "pdfDocumentCreated") val pdfDocumentCreated: Boolean=false,
    @Json(name = "zipDocumentCreated") val zipDocumentCreated: Boolean=false,
    @Json(name = "totalAmount") val totalAmount: Double=0.0
)
