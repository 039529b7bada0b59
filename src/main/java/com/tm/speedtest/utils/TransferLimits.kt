/*
 * Derives byte caps for download and upload from the config, choosing the Wi-Fi limit or a mobile
 * limit by network class. 2G and 3G have their own mobile limits, and every other class uses the
 * general mobile one.
 */
package com.tm.speedtest.utils

import com.tm.android.network.NetworkClass
import com.tm.apis.DeviceApi
import com.tm.speedtest.SpeedTestConfig

class TransferLimits(val config: SpeedTestConfig) {

    /**
     * Config values are multiplied by 1048576, so 10 becomes 10485760 bytes. The value is lazy, so
     * the network state at first access fixes it for this instance.
     */
    val downloadLimit by lazy {
        if (DeviceApi.isWifiConnected()) {
            config.getWifiDownloadLimit() * 1048576L
        } else {
            when (DeviceApi.getNetworkType().networkClass) {
                NetworkClass.CLASS_2G, NetworkClass.CLASS_3G -> config.getMobileDownloadLimit2G3G() * 1048576L
                NetworkClass.CLASS_4G, NetworkClass.CLASS_5G -> config.getMobileDownloadLimit() * 1048576L
                else -> config.getMobileDownloadLimit() * 1048576L
            }
        }.toLong()
    }

    /**
     * Same rule as downloadLimit, using the upload settings.
     */
    val uploadLimit by lazy {
        if (DeviceApi.isWifiConnected()) {
            config.getWifiUploadLimit() * 1048576L
        } else {
            when (DeviceApi.getNetworkType().networkClass) {
                NetworkClass.CLASS_2G, NetworkClass.CLASS_3G -> config.getMobileUploadLimit2G3G() * 1048576L
                NetworkClass.CLASS_4G, NetworkClass.CLASS_5G -> config.getMobileUploadLimit() * 1048576L
                else -> config.getMobileUploadLimit() * 1048576L
            }
        }.toLong()
    }
}
