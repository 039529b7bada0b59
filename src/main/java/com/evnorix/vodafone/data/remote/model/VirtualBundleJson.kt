/*
 * A bundle with number, name, status, product lines and total price.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * totalPrice defaults to 0.0, so a missing price and a real zero decode alike.
 */
@JsonClass(generateAdapter = true)
class VirtualBundleJson(
    @Json(name = "totalPrice") val totalPrice: Double = 0.0,
    @Json(name = "number") val number: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "products") val products: List<VirtualBundleProductJson>? = null
)
