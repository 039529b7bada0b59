/*
 * Tracks speedometers with expiry times and tells ScanListeners to start when the first
 * speedometer is added and to stop when the last one is removed.
 */
package com.tm.observer

import com.tm.apis.TimeSource
import com.tm.speedtest.Speedometer

class SpeedometerTracker {
    private val speedometers: MutableMap<Speedometer, Long> = linkedMapOf()
    private val listeners:MutableList<ScanListener> = mutableListOf()
    /**
     * Expiry is now plus the duration in seconds scaled by 1000; with now at 5000 and a duration
     * of 30 seconds, it is 35000.
     */
    private fun computeExpiry(speedometer: Speedometer) = TimeSource.now() + (speedometer.durationSeconds() * 1000)


    fun addSpeedometer(speedometer: Speedometer) {
        speedometers[speedometer] = computeExpiry(speedometer)
        // start fires whenever the map holds exactly one entry after the put, which includes
        // re-adding the only speedometer.
        if (speedometers.size == 1) {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.start()
                }
            }
        }
    }

    fun removeSpeedometer(speedometer: Speedometer) {
        speedometers.remove(speedometer)
        if (speedometers.isEmpty()) {
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.stop()
                }
            }
        }
    }

    fun addListener(listener: ScanListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener))
                listeners.add(listener)
        }
    }

    fun clear() {
        synchronized(listeners) {
            listeners.clear()
        }
        speedometers.clear()
    }

    fun hasActiveSpeedometers(): Boolean {
        val now = TimeSource.now()
        // Expired entries, meaning those with an expiry strictly before now, are purged here
        // without calling stop on the listeners.
        speedometers.entries.removeAll {
            it.value < now
        }
        return speedometers.isNotEmpty()
    }

}
