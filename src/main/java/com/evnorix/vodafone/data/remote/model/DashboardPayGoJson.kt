/*
 * Holds pay-as-you-go flags and a threshold, and both flags default to false when their keys are
 * missing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DashboardPayGoJson(
    @Json(name = "isPvbActive") val isPvbActive: Boolean = false,
    @Json(name = "isDataActive") val isDataActive: Boolean = false,
    @Json(name = "threshold") val threshold: PayGoTresholdJson? = null
)
