/*
 * Holds one news message as Moshi reads it from JSON, with a generated adapter mapping each named
 * key onto its constructor parameter.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field has a default, so a missing key gives null, or false for readStatus; options nests
 * NewsMessageOptionJson items.
 */
@JsonClass(generateAdapter = true)
class NewsMessageJson(
    @Json(name = "messageId") val messageId: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "readStatus") val readStatus: Boolean = false,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "validFrom") val validFrom: Date? = null,
    @Json(name = "messageClass") val messageClass: String? = null,
    @Json(name = "contentId") val contentId: String? = null,
    @Json(name = "contentCode") val contentCode: String? = null,
    @Json(name = "optionsTitle") val optionsTitle: String? = null,
    @Json(name = "options") val options: List<NewsMessageOptionJson>? = null
)
