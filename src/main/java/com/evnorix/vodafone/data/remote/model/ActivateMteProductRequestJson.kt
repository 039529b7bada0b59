/*
 * Request body naming the product and package to activate; ids that are not set stay null.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivateMteProductRequestJson(
        @Json(name = "productId") val productId: String? = null,
        @Json(name = "packageId") val packageId: String? = null
)
