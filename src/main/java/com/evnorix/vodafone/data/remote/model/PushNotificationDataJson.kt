/*
 * Payload of a push notification decoded from JSON. It carries a template id, mCarePage, url,
 * route, text and title, all optional strings that stay null when their key is missing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotificationDataJson(
    @Json(name = "eventMessageTemplateId")
    val eventMessageTemplateId: String? = null,
    @Json(name = "mCarePage")
    val mCarePage: String? = null,
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "route")
    val route: String? = null
)
