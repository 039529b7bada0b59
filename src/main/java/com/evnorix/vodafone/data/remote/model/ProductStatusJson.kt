/*
 * Enumerates product states as sent in JSON, and Moshi maps each constant from its @Json name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProductStatusJson {
    @Json(name = "Active")
    ACTIVE,

    @Json(name = "Inactive")
    INACTIVE,

    /**
     * Name matching is case-sensitive, so "ACTIVE" lands here while "Active" becomes ACTIVE. The
     * same split holds for "INACTIVE" and "Inactive".
     */
    @Json(name = "ACTIVE")
    ACTIVE_UP,

    @Json(name = "INACTIVE")
    INACTIVE_UP,

    @Json(name = "AVAILABLE")
    AVAILABLE,

    @Json(name = "TERMINATED")
    TERMINATED,

    @Json(name = "CANCELED")
    CANCELED,

    @Json(name = "SUSPEND")
    SUSPEND,

    @Json(name = "INCOMPATIBLE_TARRIF")
    INCOMPATIBLE_TARRIF,

    @Json(name = "UNAVAILABLE")
    UNAVAILABLE
}
