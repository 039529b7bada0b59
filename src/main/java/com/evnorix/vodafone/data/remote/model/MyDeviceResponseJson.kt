package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The device bought with a service number: its name, the detail of the purchase and warranty, and
 * the information on what to do when it needs a repair.
 */
@JsonClass(generateAdapter = true)
class MyDeviceResponseJson(
    @Json(name = "name") val name: String? = null,
    @Json(name = "detail") val detail: String? = null,
    @Json(name = "info") val info: String? = null
)
