package com.tm.monitoring

import com.tm.apis.DeviceApi
import com.tm.apis.TimeSource
import com.velverex.configuration.AppConfig
import com.tm.tasks.config.TaskConfig
import com.tm.transmission.FileStore
import com.tm.transmission.TransmissionParameter
import kotlin.math.abs

class TransmissionPolicy(
    private val tmCoreMediator: Monitor,
    private val tmMonitor: MonitorCoordinator,
) {

    /**
     * Hands the parameter to the store if it has a payload.
     *
     * @return true if the parameter was stored
     */
    fun sendIfNotEmpty(parameter: TransmissionParameter): Boolean = if (parameter.payload.length > 3) {
        // A payload of 3 chars or fewer is only the "b{}" wrapper from
        // TransmissionBuilder.build(), so it is not stored.
        FileStore.store(parameter)
        true
    } else {
        false
    }

    /*
     * A task config for the current connection decides alone if it is repeating.
     * Otherwise transmit if
     *
     * [1] nothing was transmitted yet, more than a minute has passed and WiFi or mobile data is connected
     *
     * [2] the maximum interval set in the configuration has passed
     *
     * [3] the WiFi interval has passed and WiFi is connected
     *
     * [4] the mobile interval has passed and mobile data is connected
     *
     */
    fun shouldTransmit(): Boolean = try {
        val then = tmCoreMediator.storedData.lastAppProfileTransmissionTs
        // A realDelay of 0 means nothing has been transmitted yet. abs() tolerates a clock set
        // backwards.
        val realDelay = if (then > 0) abs(TimeSource.now() - then) else 0L
        val config: AppConfig = Monitor.getConfiguration() ?: return false
        // Elapsed realtime since tmMonitor.startTime. It is used only before the first
        // transmission.
        val lastMessage = abs(TimeSource.elapsedRealtime() - tmMonitor.startTime)
        val isOnWifi = DeviceApi.isWifiConnected()
        val isOnMobile: Boolean = DeviceApi.isMobileConnected()
        val taskConfig = getTaskConfig(isOnWifi, isOnMobile)
        if (taskConfig?.hasRedialTimeSpan() == true) {
            if (realDelay <= 0) lastMessage > taskConfig.redialTimeSpanSeconds * 1000L
            else realDelay > taskConfig.redialTimeSpanSeconds * 1000L
        } else {
            // Hours are converted to ms. For example, 6 h → 21,600,000 ms.
            val wifiInterval = config.getWifiIntervalHours() * 3600000L
            val mobileInterval = config.getMobileIntervalHours() * 3600000L
            val displayInterval = config.getMaxIntervalHours() * 3600000L
            // && binds tighter than ||, so each interval is paired with its own connection check.
            if (realDelay <= 0) lastMessage > 60000 && (isOnWifi || isOnMobile)
            else realDelay > displayInterval || realDelay > wifiInterval && isOnWifi || realDelay > mobileInterval && isOnMobile
        }
    } catch (e: Exception) {
        // Any failure results in no transmission.
        Monitor.logException(e)
        false
    }

    private fun getTaskConfig(isWifi: Boolean, readyForUL: Boolean): TaskConfig? = try {
        val now = TimeSource.now()
        when {
            // A WiFi task takes precedence over a mobile one when both are connected.
            isWifi -> tmCoreMediator.scheduler.getWifiTask(now)
            readyForUL -> tmCoreMediator.scheduler.getMobileTask(now)
            else -> null
        }
    } catch (e: Exception) {
        Monitor.logException(e)
        null
    }

    companion object
}
