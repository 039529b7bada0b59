/*
 * Picks or orders stores by distance from a position, or sorts them by name. getDistance supplies
 * the distance that the nearest-store and distance-sort functions compare.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import mobile.client.app.domain.stores.Store
import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.common.utils.LocationUtils
import com.evnorix.vodafone.common.utils.letAll
import java.text.Collator
import java.util.Locale

fun Store.getDistance(position: LatLng): Double? {
    val lat = details.coordinates?.latitude
    val lng = details.coordinates?.longitude
    // LocationUtils.calculateDistance does the measuring. Callers treat a null result as the
    // farthest possible distance.
    return letAll(lat, lng) { latitude, longitude ->
        LocationUtils.calculateDistance(position, LatLng(latitude, longitude))
    }
}

fun List<Store>?.getNearestStore(location: LatLng): Store? {
    // Stores without coordinates count as farthest, so located stores win; null or empty list gives null.
    return this?.minByOrNull { store -> store.getDistance(location) ?: Double.MAX_VALUE }
}

fun MutableList<Store>.sortByDistance(position: LatLng) {
    // Stores without coordinates go last.
    if (size > 1) sortBy { it.getDistance(position) ?: Double.MAX_VALUE }
}

fun MutableList<Store>.sortByName() {
    // The Czech locale makes accented names follow Czech alphabet order rather than raw character
    // order. A new collator is created on each call.
    val collator = Collator.getInstance(Locale("cs", "CZ"))
    sortWith(Comparator { first, second -> collator.compare(first.details.name, second.details.name) })
}
