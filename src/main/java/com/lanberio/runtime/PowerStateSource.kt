/*
 * Exposes PowerManager state through the MobileProvider interface: idle modes, interactivity,
 * power-save, thermal status and low-power-standby status. The manager is fetched lazily from the
 * context. Methods whose platform call is newer than the lowest supported level either check
 * Build.VERSION.SDK_INT themselves or carry @RequiresApi, so callers must check. Where no answer
 * can be obtained, the fallbacks are false, -1 or ThermalStatus.UNKNOWN.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.annotation.RequiresApi
import com.tm.monitoring.Monitor
import com.tm.monitoring.battery.ThermalStatus
import com.tm.runtime.interfaces.MobileProvider
import com.tm.util.getIfMinSdk

@SuppressLint("SystemServiceDetected")
class PowerStateSource(private val context: Context) : MobileProvider {
    private val powerManager by lazy {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Before API 33 the light-idle query is reached by reflection. Any failure, such as the method
     * being absent, is logged through Monitor and reported as false.
     */
    private fun isLightDeviceIdleModeLegacy() =
        try {
            PowerManager::class.java.getMethod("isLightDeviceIdleMode").invoke(powerManager) as Boolean
        } catch (e: Exception) {
            Monitor.logException(e)
            false
        }

    /**
     * The raw thermal code from PowerManager is converted with ThermalStatus.fromCode, and a null
     * result becomes UNKNOWN.
     */
    override fun getThermalStatus(): ThermalStatus =
        getIfMinSdk(Build.VERSION_CODES.Q, ThermalStatus.UNKNOWN) {
            powerManager?.currentThermalStatus?.let(ThermalStatus::fromCode) ?: ThermalStatus.UNKNOWN
        }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun isDeviceIdle() = powerManager?.isDeviceIdleMode ?: false

    @RequiresApi(Build.VERSION_CODES.P)
    override fun getLocationPowerSaveMode() = powerManager?.locationPowerSaveMode ?: -1

    override fun isScreenOn() = powerManager?.isScreenOn ?: false

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun isInteractive() = powerManager?.isInteractive ?: false

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun isPowerSaveMode() = powerManager?.isPowerSaveMode ?: false

    override fun isDeviceLightIdleMode() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            powerManager?.isDeviceLightIdleMode ?: false
        } else {
            isLightDeviceIdleModeLegacy()
        }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun isIgnoringBatteryOptimizations(packageName: String): Boolean =
        powerManager?.isIgnoringBatteryOptimizations(packageName) ?: false

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun addThermalStatusListener(listener: PowerManager.OnThermalStatusChangedListener) {
        powerManager?.addThermalStatusListener(listener)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun removeThermalStatusListener(listener: PowerManager.OnThermalStatusChangedListener) {
        powerManager?.removeThermalStatusListener(listener)
    }

    /**
     * The returned wake lock is not acquired here; the caller must acquire and release it.
     */
    override fun newWakeLock(mode: Int, id: String): PowerManager.WakeLock? =
        powerManager?.newWakeLock(mode, id)

    /**
     * Below UPSIDE_DOWN_CAKE, both low-power-standby checks answer false without calling the
     * platform.
     */
    override fun isAllowedInLowPowerStandby() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            powerManager?.isAllowedInLowPowerStandby(7)
                ?: false
        } else {
            false
        }

    override fun isExemptFromLowPowerStandby() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            powerManager?.isExemptFromLowPowerStandby ?: false
        } else {
            false
        }
}
