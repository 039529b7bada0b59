/*
 * Carries the list of countries from a response; a missing or null countries key gives null, not
 * an empty list.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnumerationsCountriesResponseJson(
    @Json(name = "countries") val countries: List<EnumerationsCountryJson>? = null
) : BaseResponseJson()
