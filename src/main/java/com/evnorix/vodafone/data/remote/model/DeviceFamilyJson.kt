/*
 * Device family summary with optional concurrent and total device limits, plus the device list,
 * which stays null rather than empty when the key is absent.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceFamilyJson(
    @Json(name = "concurrentLimit") val concurrentLimit: Int? = null,
    @Json(name = "deviceLimit") val deviceLimit: Int? = null,
    @Json(name = "devices") val devices: List<DeviceFamilyDeviceJson>? = null
)
