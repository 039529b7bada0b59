/*
 * Decodes a spending breakdown for a tracking period. It covers totals, regular and one-time
 * charges, usage above the plan, adjustments, discounts, per-account spending, handset
 * installments and a charge list. Most amounts are nullable, so an absent figure stays null rather
 * than zero. It also implements Serializable, so all its field types must be serializable too.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import java.io.Serializable

/**
 * The two contract flags differ: a missing isHandsetInstallmentContractExists reads as false,
 * while a missing isRentalContractExists stays null.
 */
@JsonClass(generateAdapter = true)
class SmartOverviewResponseJson(
    @Json(name = "totalSpending")
    val totalSpending: Double? = null,
    @Json(name = "regularPayments")
    val regularPayments: Double? = null,
    @Json(name = "oneTimeCharges")
    val oneTimeCharges: Double? = null,
    @Json(name = "usageAboveCharges")
    val usageAboveCharges: Double? = null,
    @Json(name = "todaysUsage")
    val todaysUsage: Double? = null,
    @Json(name = "adjustments")
    val adjustments: Double? = null,
    @Json(name = "specialDiscounts")
    val specialDiscounts: Double? = null,
    @Json(name = "billingAccountSpending")
    val billingAccountSpending: Double? = null,
    @Json(name = "customerAccountSpending")
    val customerAccountSpending: Double? = null,
    @Json(name = "trackingPeriodStart")
    val trackingPeriodStart: DateTime? = null,
    @Json(name = "trackingPeriodEnd")
    val trackingPeriodEnd: DateTime? = null,
    @Json(name = "handsetInstallmentRegularPayments")
    val handsetInstallmentRegularPayments: Double? = null,
    @Json(name = "isHandsetInstallmentContractExists")
    val isHandsetInstallmentContractExists: Boolean = false,
    @Json(name = "usageAboveChargesDetail")
    val usageAboveChargesDetail: UsageAboveChargesDetailJson? = null,
    @Json(name = "vatAlreadyPaidCreditSpending")
    val vatAlreadyPaidCreditSpending: Double? = null,
    @Json(name = "charges")
    val charges: List<ChargeJson>? = null,
    @Json(name = "isRentalContractExists")
    val isRentalContractExists: Boolean? = null
) : BaseResponseJson(), Serializable
