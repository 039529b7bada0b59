/*
 * Pairs a notification setting value with the role it applies to, both decoded through the nested
 * enums below from lowercase snake_case JSON strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushNotificationsSettingJson(
    @Json(name = "role")
    val role: Role? = null,
    @Json(name = "value")
    val value: Value? = null
) {

    /**
     * END_USER, read from "end_user", is the role marked FallbackEnumValue.
     */
    @JsonClass(generateAdapter = false)
    enum class Role {
        @FallbackEnumValue
        @Json(name = "end_user")
        END_USER,
        @Json(name = "ba_admin")
        BA_ADMIN,
        @Json(name = "admin")
        ADMIN
    }

    /**
     * NONE is the value marked FallbackEnumValue, while NOT_SET has its own "not_set" string, so
     * the two stay distinct when decoding.
     */
    @JsonClass(generateAdapter = false)
    enum class Value {
        @FallbackEnumValue
        @Json(name = "none")
        NONE,
        @Json(name = "other")
        OTHER,
        @Json(name = "not_set")
        NOT_SET,
        @Json(name = "all")
        ALL,
        @Json(name = "self")
        SELF
    }
}
