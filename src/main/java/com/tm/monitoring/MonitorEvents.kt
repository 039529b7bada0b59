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
}
