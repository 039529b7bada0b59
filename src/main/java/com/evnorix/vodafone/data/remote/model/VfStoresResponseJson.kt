/*
 * Wraps the store list returned under data; null when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VfStoresResponseJson(
    @Json(name = "data") val data: List<VfStoreJson>? = null
)
