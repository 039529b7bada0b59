/*
 * Holds a store address as three optional strings decoded by Moshi, and it is Serializable so the
 * whole object can be stored or passed as one.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class VfStoreAddressJson(
		@Json(name = "street") val street: String? = null,
		@Json(name = "city") val city: String? = null,
		@Json(name = "zip") val zip: String? = null
) : Serializable
