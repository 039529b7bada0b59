/*
 * Maps the three JSON privilege strings to enum constants through Moshi's standard enum handling
 * rather than a generated adapter.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PrivTypeJson {
    @Json(name = "enduser")
    END_USER,
    @Json(name = "ba_admin")
    BA_ADMIN,
    @Json(name = "admin")
    ADMIN
}
