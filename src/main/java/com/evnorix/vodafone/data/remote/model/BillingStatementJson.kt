/*
 * Holds one billing statement decoded from JSON: ids, status, whether zip and PDF documents were
 * created, billing period and due dates, amounts and a nested bank transfer payment prescription.
 * Moshi has no built-in Date adapter, so the five Date fields need one registered on the Moshi
 * instance in use.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every parameter has a default, so absent keys are allowed, but a JSON null for either Boolean
 * flag makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
class BillingStatementJson(
    @Json(name = "billingStatementId") val billingStatementId: Long? = null,
    @Json(name = "billingStatementNumber") val billingStatementNumber: Long? = null,
    @Json(name = "billingStatementStatus") val billingStatementStatus: String? = null,
    @Json(name = "zipDocumentCreated") val zipDocumentCreated: Boolean = false,
    @Json(name = "pdfDocumentCreated") val pdfDocumentCreated: Boolean = false,
    @Json(name = "billingAccountId") val billingAccountId: String? = null,
    @Json(name = "billStartDate") val billStartDate: Date? = null,
    @Json(name = "billEndDate") val billEndDate: Date? = null,
    @Json(name = "dueDate") val dueDate: Date? = null,
    @Json(name = "totalAmount") val totalAmount: Double? = null,
    @Json(name = "totalBalanceDueAmount") val totalBalanceDueAmount: Double? = null,
    @Json(name = "previousBalanceDueAmount") val previousBalanceDueAmount: Double? = null,
    @Json(name = "adjustedAmount") val adjustedAmount: Double? = null,
    @Json(name = "updateDate") val updateDate: Date? = null,
    @Json(name = "bankTransferPaymentPrescription") val bankTransferPaymentPrescription: BankTransferPaymentPrescriptionJson? = null
)
