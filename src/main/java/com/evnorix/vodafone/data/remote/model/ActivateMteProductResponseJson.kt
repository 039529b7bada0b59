/*
 * Activation reply echoing the product and package ids, with a nullable success flag and error
 * message, so a missing flag is null rather than false.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivateMteProductResponseJson(
        @Json(name = "productId") val productId: String? = null,
        @Json(name = "packageId") val packageId: String? = null,
        @Json(name = "success") val success: Boolean? = null,
        @Json(name = "errorMessage") val errorMessage: String? = null
)
