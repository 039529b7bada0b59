/*
 * Maps the capitalized wire strings Limited, Unbounded and Unlimited to bucket type constants, and
 * matching is case-sensitive.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BucketTypeJson {
    @Json(name = "Limited")
    LIMITED,
    @Json(name = "Unbounded")
    UNBOUNDED,
    @Json(name = "Unlimited")
    UNLIMITED
}
