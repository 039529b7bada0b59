package com.tm.monitoring

import java.util.concurrent.CopyOnWriteArrayList

/** Hands the monitor's events on to the components that registered for them. */
class MonitorEvents {

    private val versionListeners = CopyOnWriteArrayList<ConfigVersionListener>()

    fun addOptInManager(listener: ConfigVersionListener) {
        versionListeners.addIfAbsent(listener)
    }

    fun addConfigUpdater(listener: ConfigVersionListener) {
        versionListeners.addIfAbsent(listener)
    }

    /** The SDK was updated from [oldVersion] to [newVersion]. */
    fun onSdkUpdated(oldVersion: Int, newVersion: Int) {
        versionListeners.forEach { it.onVersionChanged(oldVersion, newVersion) }
    }

    /** Hears the background traffic speeds (kbit/s) that BackgroundTrafficMonitor works out. */
    interface BackgroundSpeedListener {
        fun onRxSpeed(kbps: Long)
        fun onTxSpeed(kbps: Long)
    }

    /** Speeds are worked out only while this holds a listener. */
    val backgroundSpeedListeners = CopyOnWriteArrayList<BackgroundSpeedListener>()

    fun notifyRxSpeed(kbps: Long) = backgroundSpeedListeners.forEach { it.onRxSpeed(kbps) }

    fun notifyTxSpeed(kbps: Long) = backgroundSpeedListeners.forEach { it.onTxSpeed(kbps) }

    /** Hears the monitor's ticks (TickTrigger): each tick, and the periodic one at most every 30 s. */
    interface TickListener {
        fun onTick()
        fun onPeriodicTick()
    }

    val tickListeners = CopyOnWriteArrayList<TickListener>()

    fun notifyTick() = tickListeners.forEach { it.onTick() }

    fun notifyPeriodicTick() = tickListeners.forEach { it.onPeriodicTick() }
}
