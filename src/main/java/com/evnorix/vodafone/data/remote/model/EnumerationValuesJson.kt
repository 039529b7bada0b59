/*
 * Holds two optional lists of enumeration entries, filled by a Moshi-generated adapter; each list
 * stays null when its key is missing from the JSON.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EnumerationValuesJson(
    @Json(name = "absenceReasonDefaultAction") val absenceReasonDefaultAction: List<EnumerationValueJson>? = null,
    @Json(name = "absenceReasonType") val absenceReasonType: List<EnumerationValueJson>? = null
)
