/*
 * Request body for reading push settings; appPlatform defaults to "Android", so only pushId needs
 * passing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPushNotificationSettingsRequestJson(
    @Json(name = "pushId") val pushId: String? = null,
    @Json(name = "appPlatform") val appPlatform: String = "Android"
)
