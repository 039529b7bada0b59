/*
 * Groups the data-usage part of a dashboard response and nests the selected number's allowance,
 * the shared data and a booster object, each decoded by its own Moshi adapter when present.
 */
package com.evnorix.vodafone.data.remote.model

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * booster reuses a type nested in GetDashboardResponseJson, so it is decoded by that nested type's
 * adapter.
 */
@JsonClass(generateAdapter = true)
class DashboardDataJson(
    @Json(name = "selectedNumber")
    val selectedNumber: DashboardDataSelectedNumberJson? = null,

    @Json(name = "shared")
    val shared: DashboardDataSharedJson? = null,

    @Json(name = "unlimited")
    val unlimited: Boolean? = null,

    @Json(name = "timeUntilEnd")
    val timeUntilEnd: Date? = null,

    @Json(name = "dailyDataActiveWithoutUsing")
    val dailyDataActiveWithoutUsing: Boolean? = null,

    @Json(name = "booster")
    val booster: GetDashboardResponseJson.DashboardBoosterJson? = null
)
