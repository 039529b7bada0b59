/*
 * Moshi model of a billing account's spending in the current bill cycle: amount so far, proration
 * flag, cycle start and end as Joda DateTime, and account-level fees.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime

/**
 * Defaults of 0.0 and false apply only when a key is missing; an explicit JSON null still yields
 * null.
 */
@JsonClass(generateAdapter = true)
class BillingAccountCurrentSpendingJson(
    @Json(name = "billingAccountNumber")
    val billingAccountNumber: String? = null,

    @Json(name = "billingAccountName")
    val billingAccountName: String? = null,

    @Json(name = "currentSpendingAmount")
    val currentSpendingAmount: Double? = 0.0,

    @Json(name = "isProrating")
    val isProrating: Boolean? = false,

    @Json(name = "currentBillCycleStartDate")
    val currentBillCycleStartDate: DateTime? = null,

    @Json(name = "currentBillCycleEndDate")
    val currentBillCycleEndDate: DateTime? = null,

    @Json(name = "baLevelFeesAmount")
    val baLevelFeesAmount: Double? = null
)
