/*
 * Holds a SIPO payment record: its status string, amount due and previous balance, each null when
 * the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SipoJson(
        @Json(name = "sipoStatus")
        val sipoStatus: String? = null,
        @Json(name = "sipoDue")
        val sipoDue: Double? = null,
        @Json(name = "previousBalance")
        val previousBalance: Double? = null
)
