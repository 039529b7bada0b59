/*
 * Lists two roles, each matched against the exact JSON text in its @Json annotation.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OptInAuthorizationRoleJson {
    @Json(name = "Admin")
    ADMIN,
    @Json(name = "User")
    USER
}
