/*
 * Forwards location provider queries and update requests to the system LocationManager, which is
 * fetched once on first use. When monitoring is disallowed, the gated calls return false or null,
 * or do nothing, without reaching LocationManager.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.tm.monitoring.Monitor
import com.tm.runtime.interfaces.LocationSource

@SuppressLint(value = ["MissingPermission", "SystemServiceDetected"])
class LocationService(private val context: Context) : LocationSource {
    private val locationManager: LocationManager? by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Provider listing and removal are the only calls not gated on Monitor.isMonitoringAllowed().
     */
    override fun getProviders(): List<String> = locationManager?.allProviders ?: emptyList()

    /**
     * Monitoring is checked first, so the manager is not even fetched while monitoring is
     * disallowed. A null manager also gives false.
     */
    override fun isProviderEnabled(provider: String): Boolean =
        Monitor.isMonitoringAllowed() && locationManager?.isProviderEnabled(provider) == true

    /**
     * Returns null both when monitoring is disallowed and when the provider has no cached fix.
     */
    override fun getLastKnownLocation(provider: String): Location? =
        if (Monitor.isMonitoringAllowed()) locationManager?.getLastKnownLocation(provider) else null

    override fun requestLocationUpdates(provider: String, minTimeMs: Long, minDistanceM: Float, listener: LocationListener) {
        // The request is skipped without notice when monitoring is disallowed, so the listener
        // gets no updates and the caller is not told.
        if (Monitor.isMonitoringAllowed()) {
            locationManager?.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener)
        }
    }

    /**
     * Removal is not gated, so a listener registered while monitoring was allowed is removed after
     * it became disallowed.
     */
    override fun removeLocationUpdates(listener: LocationListener) {
        locationManager?.removeUpdates(listener)
    }
}
