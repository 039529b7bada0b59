package com.tm.speedtest

/**
 * A measurement that needs the speed readings for a while; the observer hub's SpeedometerTracker
 * keeps the readings running until its time is over or it is removed.
 */
interface Speedometer {
    /** How long the measurement needs the readings, in seconds. */
    fun durationSeconds(): Long
}
