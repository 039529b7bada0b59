/*
 * Holds one subscription's billing balance as the server reports it: the service and billing
 * account numbers, a total, recurring and non-recurring charges, usage split by category,
 * discounts, adjustments, installments, hardware rental and one-time charges. Amounts are stored
 * exactly as received, and nothing here adds the parts up to check the total.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every amount is nullable and defaults to null. isCorrectlyCalculated is a non-null Boolean
 * instead, so a missing key gives false, while an explicit JSON null makes the generated adapter
 * throw. prorating is nullable, so "absent" stays distinct from false.
 */
@JsonClass(generateAdapter = true)
class DashboardSmartOverviewSubJson(
    @Json(name = "serviceNumber") val serviceNumber: String? = null,
    @Json(name = "billingAccountNumber") val billingAccountNumber: String? = null,
    @Json(name = "balanceTotalAmount") val balanceTotalAmount: Double? = null,
    @Json(name = "balanceRecurringChargeAmount") val balanceRecurringChargeAmount: Double? = null,
    @Json(name = "balanceNonRecurringChargeAmount") val balanceNonRecurringChargeAmount: Double? = null,
    @Json(name = "balanceTotalUsageAmount") val balanceTotalUsageAmount: Double? = null,
    @Json(name = "balanceVoiceUsageAmount") val balanceVoiceUsageAmount: Double? = null,
    @Json(name = "balanceDataUsageAmount") val balanceDataUsageAmount: Double? = null,
    @Json(name = "balanceWapUsageAmount") val balanceWapUsageAmount: Double? = null,
    @Json(name = "balanceFaxUsageAmount") val balanceFaxUsageAmount: Double? = null,
    @Json(name = "balanceSmsUsageAmount") val balanceSmsUsageAmount: Double? = null,
    @Json(name = "balanceMmsUsageAmount") val balanceMmsUsageAmount: Double? = null,
    @Json(name = "balanceLiveUsageAmount") val balanceLiveUsageAmount: Double? = null,
    @Json(name = "balanceServicesUsageAmount") val balanceServicesUsageAmount: Double? = null,
    @Json(name = "balanceThirdPartyUsageAmount") val balanceThirdPartyUsageAmount: Double? = null,
    @Json(name = "balanceOtherUsageAmount") val balanceOtherUsageAmount: Double? = null,
    @Json(name = "balanceOtherDiscountAmount") val balanceOtherDiscountAmount: Double? = null,
    @Json(name = "balanceAdjustmentAmount") val balanceAdjustmentAmount: Double? = null,
    @Json(name = "balanceInstallmentAmount") val balanceInstallmentAmount: Double? = null,
    @Json(name = "balanceHwRentalAmount") val balanceHwRentalAmount: Double? = null,
    @Json(name = "isCorrectlyCalculated") val isCorrectlyCalculated: Boolean = false,
    @Json(name = "balanceLastRefresh") val balanceLastRefresh: Date? = null,
    @Json(name = "balanceOneTimeCharges") val balanceOneTimeCharges: Double? = null,
    @Json(name = "prorating") val prorating: Boolean? = null
)
