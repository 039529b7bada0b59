/*
 * Gives the HTTP ping endpoint for a speed test: the configured ping URL when the custom HTTP ping
 * option is on, otherwise the base target's URL, read on each call.
 */
package com.tm.speedtest.utils.targets

import com.tm.speedtest.SpeedTestConfig

class HttpPingTarget : BaseTarget {
    private val configuration: SpeedTestConfig

    constructor(stConfiguration: SpeedTestConfig, target: BaseTarget) : super(target.targetId, target.targetName, target.targetHost, target.targetPort) {
        configuration = stConfiguration
    }

    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String {
        return if (configuration.isCustomHttpPingEnabled) {
            configuration.httpPingUrl
        } else {
            targetBaseUrl
        }
    }
}
