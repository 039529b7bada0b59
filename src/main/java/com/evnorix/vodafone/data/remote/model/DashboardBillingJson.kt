/*
 * Carries the billing-cycle summary of a dashboard response as Moshi decodes it; each field is
 * nullable with a null default, so absent keys decode to null.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * currentBillingCycleRemainingDays is a Double, so a fractional count such as 3.5 decodes as is,
 * while billingMonth is an Int, so a fractional JSON number there makes the generated adapter
 * throw.
 */
@JsonClass(generateAdapter = true)
class DashboardBillingJson(
    @Json(name = "totalAmount")
    val totalAmount: Double? = null,

    @Json(name = "totalBalanceDueAmount")
    val totalBalanceDueAmount: Double? = null,

    @Json(name = "currentBillingCycleStartDate")
    val currentBillingCycleStartDate: Date? = null,

    @Json(name = "currentBillingCycleEndDate")
    val currentBillingCycleEndDate: Date? = null,

    @Json(name = "currentBillingCycleRemainingDays")
    val currentBillingCycleRemainingDays: Double? = null,

    @Json(name = "isProrating")
    val isProrating: Boolean? = null,

    @Json(name = "paymentAvailable")
    val paymentAvailable: Boolean? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "billingMonth")
    val billingMonth: Int? = null,

    @Json(name = "dueDate")
    val dueDate: Date? = null,

    @Json(name = "isSipoActive")
    val isSipoActive: Boolean? = null
)
