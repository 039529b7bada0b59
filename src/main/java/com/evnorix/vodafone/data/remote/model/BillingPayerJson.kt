/*
 * Moshi model of one payer entry: billing account number and name, amount due, due date and
 * status. dueAmount defaults to 0.0 only when its key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingPayerJson(
    @Json(name = "billingAccountNumber")
    val billingAccountNumber: String? = null,

    @Json(name = "billingAccountName")
    val billingAccountName: String? = null,

    @Json(name = "dueAmount")
    val dueAmount: Double? = 0.0,

    @Json(name = "dueDate")
    val dueDate: Date? = null,

    @Json(name = "status")
    val status: String? = null
)
