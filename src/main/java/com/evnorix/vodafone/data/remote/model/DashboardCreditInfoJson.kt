/*
 * Represents credit information from a dashboard response, decoded by a Moshi-generated adapter,
 * with every field optional and null when its key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five date fields use java.util.Date, so they all go through the one Date adapter registered
 * with Moshi.
 */
@JsonClass(generateAdapter = true)
class DashboardCreditInfoJson(
    @Json(name = "creditAmount")
    val creditAmount: Double? = null,

    @Json(name = "extraCreditAmount")
    val extraCreditAmount: Double? = null,

    @Json(name = "creditExpiration")
    val creditExpiration: Date? = null,

    @Json(name = "cardExpiration")
    val cardExpiration: Date? = null,

    @Json(name = "extraCreditExpiryDate")
    val extraCreditExpiryDate: Date? = null,

    @Json(name = "updateDate")
    val updateDate: Date? = null,

    @Json(name = "dataUsageAmount")
    val dataUsageAmount: Double? = null

)
