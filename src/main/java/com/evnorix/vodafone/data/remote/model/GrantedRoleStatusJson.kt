/*
 * Lists the three role status strings. With generateAdapter false, Moshi's built-in enum adapter
 * reads the @Json names, and by default any other value fails parsing.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GrantedRoleStatusJson {
    @Json(name = "ACTIVE")
    ACTIVE,
    @Json(name = "INACTIVE")
    INACTIVE,
    @Json(name = "INVALID")
    INVALID
}
