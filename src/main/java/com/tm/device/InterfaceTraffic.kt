package com.tm.device

import java.io.File

/**
 * Byte counters of one network interface (e.g. "rndis0" for USB tethering), read from the
 * kernel's statistics under /sys/class/net. A counter that cannot be read gives 0.
 */
object InterfaceTraffic {

    @JvmStatic
    fun getRxBytes(interfaceName: String): Long = readCounter(interfaceName, "rx_bytes")

    @JvmStatic
    fun getTxBytes(interfaceName: String): Long = readCounter(interfaceName, "tx_bytes")

    private fun readCounter(interfaceName: String, counter: String): Long = try {
        File("/sys/class/net/$interfaceName/statistics/$counter").readText().trim().toLong()
    } catch (e: Exception) {
        0L
    }
}
