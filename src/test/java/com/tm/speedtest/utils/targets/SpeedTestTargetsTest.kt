package com.tm.speedtest.utils.targets

import com.tm.speedtest.SpeedTestConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class SpeedTestTargetsTest {

    @Test
    fun customUplinkReplacesTheServerAndPathsCycle() {
        val config = SpeedTestConfig().apply {
            isCustomUplinkEnabled = true
            customUplinkUrl = "http://uplink.test"
        }
        val target = UplinkTarget(config, BaseTarget(1, "server", "server.test", 443))

        assertEquals("http://uplink.test/testfolder/ds3jhgs7.php", target.getTestUrl())
        assertEquals("http://uplink.test/testfolder/ds3jhgs7_02.php", target.getUrlForIndex(5))
    }

    @Test
    fun webPageFallsBackToTheFirstPageOnTheServer() {
        val config = SpeedTestConfig().apply { pages = listOf("start") }

        assertEquals("http://server.test:8080/start/", WebPageTarget(config, BaseTarget(1, "server", "server.test", 8080)).url)
        assertEquals("", WebPageTarget(config, BaseTarget()).url)
    }
}
