package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The marketing opt-ins of a service number, and the web self-care route where the other consent
 * settings are changed (null when there is none).
 */
@JsonClass(generateAdapter = true)
class OptInsResponseJson(
    @Json(name = "optIns") val optIns: List<OptInJson> = emptyList(),
    @Json(name = "settingsRoute") val settingsRoute: String? = null
)
