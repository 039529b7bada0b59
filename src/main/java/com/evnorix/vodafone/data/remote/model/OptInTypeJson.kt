/*
 * Names the two kinds of opt-in, decoded by matching the exact @Json strings.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OptInTypeJson {
    @Json(name = "ContactChannel")
    CONTACT_CHANNEL,
    @Json(name = "CollectedData")
    COLLECTED_DATA
}
