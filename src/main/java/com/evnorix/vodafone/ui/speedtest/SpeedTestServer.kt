package com.evnorix.vodafone.ui.speedtest

import com.tm.speedtest.SpeedTestConfig
import lib.mobile.core.data.remote.url.UrlProvider

/**
 * The speed test's settings for the app: ping, download and upload run against the app's own back
 * end (the environment's base URL): GET speedtest/ping, GET speedtest/download and a POST under
 * speedtest/upload.
 */
fun backendSpeedTestConfig(environment: String?): SpeedTestConfig {
    val url = UrlProvider.baseUrl(environment) + "speedtest/"
    return SpeedTestConfig().apply {
        setCustomHttpPingEnabled(true)
        setHttpPingUrl(url + "ping")
        setCustomDownlinkEnabled(true)
        setCustomDownlinkUrl(url + "download")
        setCustomUplinkEnabled(true)
        setCustomUplinkUrl(url + "upload")
    }
}
