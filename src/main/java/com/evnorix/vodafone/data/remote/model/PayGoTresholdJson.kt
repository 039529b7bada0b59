/*
 * Decodes a pay-as-you-go threshold: whether it was exceeded, the used and leftover amounts, and
 * their unit.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both amounts default to 0 when their key is missing.
 */
@JsonClass(generateAdapter = true)
class PayGoTresholdJson(
        @Json(name = "isExceeded") val isExceeded: Boolean = false,
        @Json(name = "usedAmount") val usedAmount: Int? = 0,
        @Json(name = "leftoverAmount") val leftoverAmount: Int? = 0,
        @Json(name = "unitMeasureType") val unitMeasureType: UnitOfMeasurementJson? = null
)
