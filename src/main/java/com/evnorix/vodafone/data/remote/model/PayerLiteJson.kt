/*
 * Moshi model of a payer's number, billing type and billing day; every field is nullable, so an
 * absent key leaves null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PayerLiteJson(
    @Json(name = "payerNumber") val payerNumber: String? = null,
    @Json(name = "billingType") val billingType: BillingTypeJson? = null,
    @Json(name = "billingDay") val billingDay: Int? = null
)
