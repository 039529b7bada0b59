/*
 * Pairs a subscriber id with a list of product changes; both are nullable and default to null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitOrderRequestJson(
    @Json(name = "subId") val subId: String? = null,
    @Json(name = "productChanges") val productChanges: List<ProductChangeJson>? = null
)
