/*
 * Role a push notification is addressed to, decoded from three exact uppercase JSON strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PushNotificationAuthRoleJson {
    @Json(name = "ADMIN")
    ADMIN,

    @Json(name = "BILLING_ADMIN")
    BILLING_ADMIN,

    /**
     * USER is both the mapping for "USER" and the constant marked FallbackEnumValue.
     */
    @FallbackEnumValue
    @Json(name = "USER")
    USER
}
