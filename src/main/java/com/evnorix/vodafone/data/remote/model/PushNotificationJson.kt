/*
 * Envelope of one push notification holding its id, type, the rcptHash and rcptType fields, the
 * auth role, the nested data payload, an expiry time and appId. Type and role decode through their
 * own enums, and data through PushNotificationDataJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * expires is a java.util.Date, for which Moshi has no built-in adapter, so one must be registered
 * on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
class PushNotificationJson(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "type")
    val type: PushNotificationTypeJson? = null,
    @Json(name = "rcptHash")
    val rcptHash: String? = null,
    @Json(name = "rcptType")
    val rcptType: String? = null,
    @Json(name = "authRole")
    val authRole: PushNotificationAuthRoleJson? = null,
    @Json(name = "data")
    val data: PushNotificationDataJson? = null,
    @Json(name = "expires")
    val expires: Date? = null,
    @Json(name = "appId")
    val appId: String? = null
)
