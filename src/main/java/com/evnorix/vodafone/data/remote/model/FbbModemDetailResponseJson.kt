/*
 * Describes a modem as the server returns it: a MAC address, lists of WAN and LAN addresses,
 * status and statusChanged strings, and the Wi-Fi state nested in WifiStatusJson.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FbbModemDetailResponseJson(
    @Json(name = "macAddress") val macAddress: String? = null,
    @Json(name = "wanIp") val wanIp: List<String>? = null,
    @Json(name = "wifiStatus") val wifiStatus: WifiStatusJson? = null,
    @Json(name = "lanIp") val lanIp: List<String>? = null,
    @Json(name = "statusChanged") val statusChanged: String? = null,
    @Json(name = "status") val status: String? = null
) : BaseResponseJson() {
    /**
     * Holds one string for each Wi-Fi band, 5000 MHz and 2400 MHz, each null when its key is
     * missing.
     */
    class WifiStatusJson(
        @Json(name = "band5000MHz") val band5000MHz: String? = null,
        @Json(name = "band2400MHz") val band2400MHz: String? = null
    )
}
