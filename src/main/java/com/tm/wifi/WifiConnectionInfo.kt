package com.tm.wifi

import android.net.wifi.WifiInfo

/** The connected Wi-Fi network as the SDK reports it. */
class WifiConnectionInfo private constructor(
    val ssid: String?,
    val bssid: String?,
    val rssi: Int,
    val linkSpeedMbps: Int,
    val frequencyMhz: Int,
    val networkId: Int
) {
    companion object {
        @JvmStatic
        fun fromWifiInfo(info: WifiInfo) = WifiConnectionInfo(
            info.ssid, info.bssid, info.rssi, info.linkSpeed, info.frequency, info.networkId
        )
    }
}
