/*
 * Supplies the target URL for a speed-test step: the configured custom URL when that option is on,
 * otherwise the base target's URL, passed through NetworkUtils.extractHost before it is returned.
 */
package com.tm.speedtest.utils.targets

import com.tm.speedtest.SpeedTestConfig
import com.tm.speedtest.utils.NetworkUtils

class CustomUrlTarget : BaseTarget {
    private val configuration: SpeedTestConfig

    constructor(stConfiguration: SpeedTestConfig, target: BaseTarget) : super(target.targetId, target.targetName, target.targetHost, target.targetPort) {
        configuration = stConfiguration
    }
    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String {
        val fullUrl =
            if (configuration.isCustomUrlEnabled) {
                configuration.customUrl
            } else {
                targetBaseUrl
            }
        return NetworkUtils.extractHost(fullUrl)
    }
}
