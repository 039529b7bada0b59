package com.tm.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.tm.monitoring.Monitor

/**
 * Asks the platform for fresh locations on request and keeps the latest one it got. The request
 * id is a location mode of the configuration: 1 = network, 2 = GPS, 3 = both; other values
 * request nothing.
 */
class LocationProvider {

    @Volatile
    private var lastLocation: Location? = null

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            lastLocation = location
        }

        @Deprecated("Deprecated in the platform")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit

        override fun onProviderEnabled(provider: String) = Unit

        override fun onProviderDisabled(provider: String) = Unit
    }

    /** The latest location received since updates were first requested, or null. */
    fun getLocation(): Location? = lastLocation

    /** Starts updates from the providers that [locId] names (see the class comment). */
    @SuppressLint("MissingPermission")
    fun requestLocation(locId: Int) {
        val manager = locationManager() ?: return
        val providers = when (locId) {
            MODE_NETWORK -> listOf(LocationManager.NETWORK_PROVIDER)
            MODE_GPS -> listOf(LocationManager.GPS_PROVIDER)
            MODE_BOTH -> listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            else -> emptyList()
        }
        providers.filter { manager.isProviderEnabled(it) }.forEach {
            try {
                manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper())
            } catch (e: SecurityException) {
                Monitor.logException(e)
            }
        }
    }

    /** Stops all updates requested before. */
    fun stopUpdates() {
        locationManager()?.removeUpdates(listener)
    }

    private fun locationManager(): LocationManager? =
        Monitor.getAppContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    companion object {
        private const val MODE_NETWORK = 1
        private const val MODE_GPS = 2
        private const val MODE_BOTH = 3
    }
}
