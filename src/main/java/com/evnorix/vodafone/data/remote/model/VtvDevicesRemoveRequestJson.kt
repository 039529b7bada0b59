/*
 * Request body naming the devices to remove by their udids list.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvDevicesRemoveRequestJson(
    @Json(name = "udids") val udids: List<String>? = null
)
