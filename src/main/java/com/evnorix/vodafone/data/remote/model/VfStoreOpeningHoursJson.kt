/*
 * Holds one opening-hours entry: a days string paired with a list of from/till time ranges, both
 * null when absent.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VfStoreOpeningHoursJson(
    @Json(name = "days") val days: String? = null,
    @Json(name = "ranges") val ranges: List<VfStoreOpeningHoursRangeJson>? = null
) : Serializable
