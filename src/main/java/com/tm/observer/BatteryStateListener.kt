/*
 * Receives battery-related changes (doze mode, power-save mode and thermal status), each through
 * its own callback.
 */
package com.tm.observer

import com.tm.monitoring.battery.DozeMode
import com.tm.monitoring.battery.PowerSaveMode
import com.tm.monitoring.battery.ThermalStatus

interface BatteryStateListener {
    fun onDozeModeChanged(dozeMode: DozeMode)
    fun onPowerSaveModeChanged(powerSaveMode: PowerSaveMode)
    fun onBatteryStatusChanged(status: ThermalStatus)
}
