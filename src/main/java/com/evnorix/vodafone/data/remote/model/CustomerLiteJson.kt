/*
 * Minimal customer reference that holds only the optional customer number, which is null when
 * absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomerLiteJson(
	@Json(name = "customerNumber") val customerNumber: String? = null
)
