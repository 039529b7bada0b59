/*
 * Envelope for the slot list under the data key, null if the response omits it.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VfStoresSlotsResponseJson(
    @Json(name = "data") val data: List<VfStoreSlotJson>? = null
)
