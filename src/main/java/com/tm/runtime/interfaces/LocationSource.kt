package com.tm.runtime.interfaces

import android.location.Location
import android.location.LocationListener

/** Access to the location manager. */
interface LocationSource {
    fun getProviders(): List<String>
    fun isProviderEnabled(provider: String): Boolean
    fun getLastKnownLocation(provider: String): Location?
    fun requestLocationUpdates(provider: String, minTimeMs: Long, minDistanceM: Float, listener: LocationListener)
    fun removeLocationUpdates(listener: LocationListener)
}
