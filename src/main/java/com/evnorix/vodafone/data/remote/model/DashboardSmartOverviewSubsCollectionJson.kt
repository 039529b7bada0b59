/*
 * Wraps the per-subscription balance list found under the JSON key smartOverviewSub, which is null
 * when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardSmartOverviewSubsCollectionJson(
    @Json(name = "smartOverviewSub") val smartOverviewSub: List<DashboardSmartOverviewSubJson>? = null
)
