/*
 * Names the eligibility states of a pass offer, mapping the wire strings canActivate, active and
 * readOnly to constants. UNKNOWN carries FallbackEnumValue instead of a @Json name.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.data.moshi.FallbackEnumValue

@JsonClass(generateAdapter = false)
enum class VfPassOfferEligibility {
    @FallbackEnumValue
    UNKNOWN,
    @Json(name = "canActivate")
    CAN_ACTIVATE,
    @Json(name = "active")
    ACTIVE,
    @Json(name = "readOnly")
    READ_ONLY
}
