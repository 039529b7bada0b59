/*
 * Holds a tariff summary parsed by a Moshi-generated adapter, where absent keys leave fields null.
 * The JSON key isPrepaid maps to the property prepaid.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardInfoJson(
    @Json(name = "tariffName") val tariffName: LocalizedNameJson? = null,
    @Json(name = "isPrepaid") val prepaid: Boolean? = null,
    @Json(name = "subscriptionType") val subscriptionType: SubscriptionTypeJson? = null,
    @Json(name = "programCount") val programCount: Int? = null,
    @Json(name = "connectionSpeed") val connectionSpeed: String? = null
)
