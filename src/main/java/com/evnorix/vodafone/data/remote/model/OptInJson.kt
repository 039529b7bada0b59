/*
 * Decodes one opt-in entry: an id, localized names, a party and type from the enums OptInPartyJson
 * and OptInTypeJson, and an active flag.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * active defaults to false when absent, while the other fields stay null.
 */
@JsonClass(generateAdapter = true)
class OptInJson(
        @Json(name = "id") val id: String? = null,
        @Json(name = "name") val name: List<LocalizationStringJson>? = null,
        @Json(name = "party") val party: OptInPartyJson? = null,
        @Json(name = "type") val type: OptInTypeJson? = null,
        @Json(name = "active") val active: Boolean = false
)
