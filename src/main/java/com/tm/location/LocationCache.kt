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

    /** True when at least one location provider is enabled. */
    val isEnabled: Boolean
        get() = try {
            val source = RuntimeContext.locationCache
            source.getProviders().any { source.isProviderEnabled(it) }
        } catch (e: SecurityException) {
            false
        }

    /**
     * Writes the last location as `loc{lat#lon#accuracy#time#cached}`; [cached] marks a location
     * reported while no provider gives updates. Nothing is written without a location.
     */
    fun appendLocation(sb: StringBuilder, cached: Boolean) {
        val location = getLastLocation() ?: return
        sb.append("loc{").append(location.latitude).append('#').append(location.longitude).append('#')
            .append(location.accuracy).append('#').append(location.time).append('#').append(if (cached) 1 else 0).append('}')
    }
}
