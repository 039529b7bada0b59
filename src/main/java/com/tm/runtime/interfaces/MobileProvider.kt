package com.tm.runtime.interfaces

import android.os.PowerManager
import com.tm.monitoring.battery.ThermalStatus

/** Access to the power manager. */
interface MobileProvider : PowerProvider {
    fun getThermalStatus(): ThermalStatus
    fun isDeviceIdle(): Boolean
    fun getLocationPowerSaveMode(): Int
    fun isScreenOn(): Boolean
    fun isInteractive(): Boolean
    fun isPowerSaveMode(): Boolean
    fun isDeviceLightIdleMode(): Boolean
    fun isIgnoringBatteryOptimizations(packageName: String): Boolean
    fun addThermalStatusListener(listener: PowerManager.OnThermalStatusChangedListener)
    fun removeThermalStatusListener(listener: PowerManager.OnThermalStatusChangedListener)
    fun isAllowedInLowPowerStandby(): Boolean
    fun isExemptFromLowPowerStandby(): Boolean
}
