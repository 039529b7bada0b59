/*
 * Builds the download URL for a speed test from a base part and a suffix chosen by the current
 * connection. getUrl picks the custom downlink URL or the target's base URL, and fullUrl appends
 * the Wi-Fi, 2G/3G or 4G/5G path from the configuration, recomputed on every access.
 */
package com.tm.speedtest.utils.targets

import androidx.annotation.VisibleForTesting
import com.tm.android.network.NetworkClass
import com.tm.apis.DeviceApi
import com.tm.speedtest.SpeedTestConfig

class DownloadTarget : BaseTarget {

    private val configuration: SpeedTestConfig

    constructor(
        stConfiguration: SpeedTestConfig,
        target: BaseTarget,
    ) : super(
        target.targetId,
        target.targetName,
        target.targetHost,
        target.targetPort,
    ) {
        configuration = stConfiguration
    }

    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String =
        if (configuration.isCustomDownlinkEnabled) {
            configuration.customDownlinkUrl
        } else {
            targetBaseUrl
        }

    val fullUrl: String
        get() = url + urlForNetworkType

    @get:VisibleForTesting
    val urlForNetworkType: String
        get() {
            return if (DeviceApi.isWifiConnected()) {
                configuration.downlinkUrlWifi
            } else {
                // Any class other than 2G or 3G, including 4G, 5G or an unrecognised one, gets the
                // 4G/5G path; a 3G phone not on Wi-Fi gets downlinkUrl2g3g.
                when (DeviceApi.getNetworkType().networkClass) {
                    NetworkClass.CLASS_2G,
                    NetworkClass.CLASS_3G,
                    -> configuration.downlinkUrl2g3g

                    else -> configuration.downlinkUrl4g5g
                }
            }
        }
}
