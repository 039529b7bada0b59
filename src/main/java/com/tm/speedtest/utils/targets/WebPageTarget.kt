/*
 * Chooses the page loaded in a test: the custom page if enabled, else the first configured page
 * under the base URL, else an empty string.
 */
package com.tm.speedtest.utils.targets

import com.tm.speedtest.SpeedTestConfig

class WebPageTarget : BaseTarget {
    private val configuration: SpeedTestConfig

    constructor(stConfiguration: SpeedTestConfig, target: BaseTarget) : super(target.targetId, target.targetName, target.targetHost, target.targetPort) {
        configuration = stConfiguration
    }

    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String {
        return when {
            configuration.isCustomWebPageEnabled() -> configuration.customWebPage
            targetBaseUrl.isNotEmpty() -> "$targetBaseUrl/${configuration.pages[0]}/"
            else -> ""
        }
    }
}
