/*
 * Request body for push settings; the list goes out under the key PNsettings, and appPlatform is
 * non-null, defaulting to Android.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SetPushNotificationsSettingsRequestJson(
        @Json(name = "pushId")
        val pushId: String? = null,

        @Json(name = "PNsettings")
        val pushNotificationSettings: List<PushNotificationsSettingJson>? = null,

        @Json(name = "appPlatform")
        val appPlatform: String = "Android"
)
