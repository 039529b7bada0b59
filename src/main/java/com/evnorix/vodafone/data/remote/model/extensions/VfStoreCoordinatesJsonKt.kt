/*
 * Converts store coordinates to a map LatLng, using 0.0 for a missing latitude or longitude.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.data.remote.model.VfStoreCoordinatesJson

fun VfStoreCoordinatesJson.toLatLng(): LatLng {
    return LatLng(latitude ?: 0.0, longitude ?: 0.0)
}
