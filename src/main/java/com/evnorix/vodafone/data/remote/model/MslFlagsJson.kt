/*
 * Two flags, hasHwRental and hasInstallment, each of which defaults to false when missing from the
 * JSON.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MslFlagsJson(
    @Json(name = "hasHwRental") val hasHwRental: Boolean = false,
    @Json(name = "hasInstallment") val hasInstallment: Boolean = false
)
