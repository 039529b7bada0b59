/*
 * One settings entry: the JSON key topicID maps to topicId, and title and subtitle are lists of
 * localized strings, all nullable.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class XBotSettingsItemJson(

    @Json(name = "topicID")
    val topicId: String? = null,
    @Json(name = "title")
    val title: List<LocalizationStringJson>? = null,
    @Json(name = "subtitle")
    val subtitle: List<LocalizationStringJson>? = null
)
