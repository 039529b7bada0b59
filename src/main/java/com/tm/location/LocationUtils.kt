package com.tm.location

/** Location checks of the automated tests. */
object LocationUtils {

    /** True when the point lies in [area]: no farther from its centre than its radius, in latitude and in longitude. */
    @JvmStatic
    fun isInArea(lat: Double, lon: Double, area: BoundingArea): Boolean =
        Math.abs(lat - area.latCenter()) <= area.latRadius() && Math.abs(lon - area.lonCenter()) <= area.lonRadius()
}
