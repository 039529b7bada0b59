/*
 * Subscription subtypes mapped from PascalCase wire names.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubscriptionSubTypeJson {
    /**
     * Has no wire name and is marked with the FallbackEnumValue annotation.
     */
    @FallbackEnumValue UNKNOWN,
    @Json(name = "Standard") STANDARD,
    @Json(name = "StandardVolte") STANDARD_VOLTE,
    @Json(name = "Advanced") ADVANCED,
    @Json(name = "AdvancedVolte") ADVANCED_VOLTE,
    @Json(name = "HeaderNumber") HEADER_NUMBER,
    @Json(name = "CallForward") CALL_FORWARD,
    /**
     * The word order differs from the wire name: "AdvancedCallForward" maps to
     * CALL_FORWARD_ADVANCED.
     */
    @Json(name = "AdvancedCallForward") CALL_FORWARD_ADVANCED
}
