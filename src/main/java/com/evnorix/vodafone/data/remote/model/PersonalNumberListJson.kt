/*
 * A personal number list with its id, name and voice numbers kept as strings, each null when
 * absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalNumberListJson(
    @Json(name = "personalNumberListId") val personalNumberListId: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "voiceNumbers") val voiceNumbers: List<String>? = null
)
