/*
 * Holds a rectangular geofence as a center and separate latitude and longitude radii, with -1.0
 * marking each unset value.
 */
package com.tm.tasks.config

import com.tm.location.BoundingArea

data class GeoFencingElement(
    val centerLat: Double = -1.0,
    val centerLon: Double = -1.0,
    val radiusLat: Double = -1.0,
    val radiusLon: Double = -1.0,
) {
    /**
     * The area is built even from -1.0 defaults, so only isSet tells a real fence apart.
     */
    fun toLocationArea(): BoundingArea = BoundingArea(
        centerLat,
        centerLon,
        radiusLat,
        radiusLon
    )

    /**
     * A real coordinate of exactly -1.0 in any field makes the fence read as unset.
     */
    fun isSet(): Boolean {
        // All four values have to differ from the -1.0 default.
        return (centerLat != -1.0 && centerLon != -1.0 && radiusLat != -1.0 && radiusLon != -1.0)
    }
}
