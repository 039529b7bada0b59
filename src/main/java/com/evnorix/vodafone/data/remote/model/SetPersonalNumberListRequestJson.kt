/*
 * Request body with a list name, its voice numbers and an optional list id; all fields default to
 * null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetPersonalNumberListRequestJson(
        @Json(name = "name")
        val name: String? = null,

        @Json(name = "voiceNumbers")
        val voiceNumbers: List<String>? = null,

        @Json(name = "personalNumberListId")
        val personalNumberListId: String? = null
)
