/*
 * Describes one handset installment contract: its period dates, payment amounts, device details
 * and contract numbers. Every field is nullable, so partial JSON still parses.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Java serialization of a contract also serializes its displayName list, so LocalizationStringJson
 * must be serializable for it to succeed. billingAccountNumber and
 * remainingInstallmentCountOfPayment are typed Double, so callers needing whole numbers must
 * convert them; only contractPeriodLength is an Int.
 */
@JsonClass(generateAdapter = true)
class HsiContractJson(
    @Json(name = "contractPeriodStartDate") val contractPeriodStartDate: Date? = null,
    @Json(name = "contractPeriodEndDate") val contractPeriodEndDate: Date? = null,
    @Json(name = "regularPayments") val regularPayments: Double? = null,
    @Json(name = "deviceName") val deviceName: String? = null,
    @Json(name = "displayName") val displayName: List<LocalizationStringJson>? = null,
    @Json(name = "imei") val imei: String? = null,
    @Json(name = "billingAccountNumber") val billingAccountNumber: Double? = null,
    @Json(name = "contractNumber") val contractNumber: String? = null,
    @Json(name = "remainingInstallmentCountOfPayment") val remainingInstallmentCountOfPayment: Double? = null,
    @Json(name = "remainingAmount") val remainingAmount: Double? = null,
    @Json(name = "contractPeriodLength") val contractPeriodLength: Int? = null,
) : Serializable
