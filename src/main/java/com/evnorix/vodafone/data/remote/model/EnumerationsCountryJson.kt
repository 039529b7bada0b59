/*
 * Pairs a country's description with its code; both are nullable, so readers must handle an entry
 * that lacks either value.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnumerationsCountryJson(
    @Json(name = "description") val description: String? = null,
    @Json(name = "code") val code: String? = null
)
