/*
 * Lists active devices in four DeviceFamilyJson groups (set-top box, tablet, smartphone and CAS
 * set-top box), each null when absent, on top of BaseResponseJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VtvDevicesActiveResponseJson(
    @Json(name = "setTopBoxDevices") val setTopBoxDevices: DeviceFamilyJson? = null,
    @Json(name = "tabletDevices") val tabletDevices: DeviceFamilyJson? = null,
    @Json(name = "smartPhoneDevices") val smartPhoneDevices: DeviceFamilyJson? = null,
    @Json(name = "casSetTopBoxDevices") val casSetTopBoxDevices: DeviceFamilyJson? = null
) : BaseResponseJson()
