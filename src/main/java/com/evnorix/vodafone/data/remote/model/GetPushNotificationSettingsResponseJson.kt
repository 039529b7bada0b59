/*
 * Maps the "PNsettings" key to pushNotificationSettings; the list and each entry may be null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetPushNotificationSettingsResponseJson(
    @Json(name = "PNsettings") val pushNotificationSettings: List<PushNotificationsSettingJson?>? = null
) : BaseResponseJson()
