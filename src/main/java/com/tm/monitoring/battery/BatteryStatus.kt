package com.tm.monitoring.battery

/** The battery state reported while no monitoring session reads the real one. */
object BatteryStatus {

    /** A [BatteryInfo] with every field unread (-1 or UNKNOWN). */
    @JvmStatic
    fun getDefault(): BatteryInfo = BatteryInfo()
}
