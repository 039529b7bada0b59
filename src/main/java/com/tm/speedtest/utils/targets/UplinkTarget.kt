/*
 * Supplies upload endpoints: getUrl picks the custom uplink URL or the base URL, and the other
 * methods append fixed script paths to it.
 */
package com.tm.speedtest.utils.targets

import com.tm.speedtest.SpeedTestConfig

class UplinkTarget : BaseTarget {
    private val configuration: SpeedTestConfig
    private val testUrl: String

    constructor(stConfiguration: SpeedTestConfig, target: BaseTarget) : super(target.targetId, target.targetName, target.targetHost, target.targetPort) {
        configuration = stConfiguration
        // configuration must be assigned first because url reads it through the overridden getUrl;
        // testUrl is then fixed at construction.
        testUrl = url + "/testfolder/ds3jhgs7.php"
    }

    constructor() : this(SpeedTestConfig(), BaseTarget())

    override fun getUrl(): String {
        return if (configuration.isCustomUplinkEnabled) {
            configuration.customUplinkUrl
        } else {
            targetBaseUrl
        }
    }

    /**
     * Rotates through the four paths, e.g. index 5 gives 5 rem 4 = 1, the _02 path; index must not
     * be negative, since rem keeps its sign.
     */
    fun getUrlForIndex(index: Int): String = url + uplinkPaths[index.rem(uplinkPaths.size)]

    fun getTestUrl(): String = testUrl

    companion object {
        private val uplinkPaths =
            arrayOf(
                "/testfolder/ds3jhgs7_01.php",
                "/testfolder/ds3jhgs7_02.php",
                "/testfolder/ds3jhgs7_03.php",
                "/testfolder/ds3jhgs7_04.php",
            )
    }
}
