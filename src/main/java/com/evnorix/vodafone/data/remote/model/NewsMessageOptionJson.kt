/*
 * Describes one selectable option attached to a news message, decoded by a Moshi-generated
 * adapter.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four keys are optional and default to null.
 */
@JsonClass(generateAdapter = true)
class NewsMessageOptionJson(
    @Json(name = "action") val action: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "contentCode") val contentCode: String? = null,
    @Json(name = "responseCode") val responseCode: String? = null
)
