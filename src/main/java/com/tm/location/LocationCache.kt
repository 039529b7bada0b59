package com.tm.location

import android.location.Location
import com.lanberio.runtime.RuntimeContext

/** The device's most recent location, as the location providers last knew it. */
class LocationCache {

    /**
     * The newest last known location of the enabled providers; null when none has one or the
     * location permission is missing.
     */
    fun getLastLocation(): Location? {
        val source = RuntimeContext.locationCache
        return try {
            source.getProviders()
                .filter { source.isProviderEnabled(it) }
                .mapNotNull { source.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }
}
