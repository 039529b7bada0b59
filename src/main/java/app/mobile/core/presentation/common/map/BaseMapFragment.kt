package app.mobile.core.presentation.common.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A Google map that shows one marker per item; tapping a marker selects its item.
 */
abstract class BaseMapFragment<T : BaseMapFragment.MapItem> : SupportMapFragment() {

    /** An item that has a place on the map. */
    interface MapItem {
        val latitude: Double
        val longitude: Double
    }

    private var map: GoogleMap? = null
    private var items: List<T> = emptyList()
    private val markers = mutableMapOf<Marker, T>()
    private var onMapReady: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMarkerClickListener { marker ->
                onSpeedTestSelected(markers[marker])
                false
            }
            showMarkers()
            onMapReady?.invoke()
        }
    }

    /**
     * The items to show; replaces the markers of the items set before.
     */
    fun setSpeedTests(items: List<T>) {
        this.items = items
        showMarkers()
    }

    /**
     * Runs once the map is ready (the items set before then are already shown).
     */
    fun setOnMapReadyCallback(callback: () -> Unit) {
        onMapReady = callback
    }

    /**
     * Centres the map on the item and opens its marker's info.
     */
    fun selectSpeedTest(item: T) {
        val googleMap = map ?: return
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(item.latitude, item.longitude), SELECTED_ZOOM))
        markers.entries.firstOrNull { it.value == item }?.key?.showInfoWindow()
    }

    /**
     * Called with the item whose marker was tapped.
     */
    open fun onSpeedTestSelected(speedTest: T?) {
    }

    /**
     * The newest last-known fix of the GPS and network providers; null without the fine location
     * permission or when no provider has a fix.
     */
    fun currentLocation(): Location? {
        val context = context ?: return null
        if (!PermissionUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
    }

    fun moveToLocation(location: Location) {
        map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), SELECTED_ZOOM))
    }

    private fun showMarkers() {
        val googleMap = map ?: return
        markers.keys.forEach { it.remove() }
        markers.clear()
        items.forEach { item ->
            googleMap.addMarker(MarkerOptions().position(LatLng(item.latitude, item.longitude)))?.let { markers[it] = item }
        }
    }

    private companion object {
        const val SELECTED_ZOOM = 14f
    }
}
