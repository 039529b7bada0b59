/*
 * Forwards sensor listener registration and default-sensor lookup to a SensorManager, obtained
 * lazily from the context, behind the LocationProvider interface.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.tm.runtime.interfaces.LocationProvider

@SuppressLint("SystemServiceDetected")
class SensorRegistry(private val context: Context) : LocationProvider {
    private val sensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    /**
     * The sampling period is in microseconds and is passed through unchanged.
     */
    override fun registerListener(listener: SensorEventListener, sensor: Sensor, samplingPeriodUs: Int) {
        sensorManager?.registerListener(listener, sensor, samplingPeriodUs)
    }

    override fun unregisterListener(listener: SensorEventListener) {
        sensorManager?.unregisterListener(listener)
    }

    /**
     * Null when the device has no sensor of the requested type.
     */
    override fun getDefaultSensor(sensorType: Int): Sensor? {
        return sensorManager?.getDefaultSensor(sensorType)
    }
}
