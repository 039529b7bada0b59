package com.tm.runtime.interfaces

import android.hardware.Sensor
import android.hardware.SensorEventListener

/** Access to the sensor manager. */
interface LocationProvider {
    fun registerListener(listener: SensorEventListener, sensor: Sensor, samplingPeriodUs: Int)
    fun unregisterListener(listener: SensorEventListener)
    fun getDefaultSensor(sensorType: Int): Sensor?
}
