/*
 * Decodes the daily spend status and credit figures for the dashboard through a generated Moshi
 * adapter.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardDailySpendJson(
    @Json(name = "status")
    val status: Status? = null,

    @Json(name = "creditSpent")
    val creditSpent: Double? = null,

    @Json(name = "creditSpendLimit")
    val creditSpendLimit: Double? = null
) {
    /**
     * Moshi matches enum constants by name, so the JSON must hold exactly Active or Inactive; any
     * other string makes decoding throw.
     */
    enum class Status { Active, Inactive }
}
