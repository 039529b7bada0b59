package com.evnorix.vodafone.ui.stores

import android.location.Location
import android.os.Bundle
import app.mobile.client.ui.common.args.getArgs
import app.mobile.core.presentation.common.map.BaseMapFragment
import app.shared.core.domain.stores.StoreRepository
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import java.util.Locale
import kotlinx.coroutines.launch
import mobile.client.app.common.location.extensions.toLatLng
import mobile.client.app.domain.stores.Store
import mobile.client.app.ui.base.navigation.navigateTo
import org.koin.android.ext.android.inject

/**
 * The shops on a map (args: a search query of shop names, or the shop to centre on). Tapping a
 * shop's marker opens its detail.
 */
class StoreMapActivity : ActionBarActivity() {

    private val storeRepository by inject<StoreRepository>()
    private lateinit var mapFragment: StoresMapFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithoutScroller(R.layout.activity_store_map)
        setScreenTitleRes(R.string.sidebar_item_stores_list)
        applyToolbarStyle()
        setupToolbar()
        showFooterContent()

        val args = getArgs<StoreMapActivityArgs>()
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as StoresMapFragment
        launch {
            storeRepository.loadStores { stores ->
                val query = args?.query.orEmpty().lowercase(Locale.getDefault())
                val markers = stores.orEmpty()
                    .filter { query.length < 2 || it.details.name?.lowercase(Locale.getDefault())?.contains(query) == true }
                    .mapNotNull { StoreMarker.of(it) }
                mapFragment.setSpeedTests(markers)
                val shown = args?.location?.details?.identifier ?: return@loadStores
                val selected = markers.firstOrNull { it.store.details.identifier == shown } ?: return@loadStores
                mapFragment.setOnMapReadyCallback { mapFragment.selectSpeedTest(selected) }
            }
        }
    }

    /** Opens the detail of [store], with the distance from the user's [location] when known. */
    fun showStore(store: Store, location: Location?) {
        navigateTo(StoreDetailActivity::class.java, StoreDetailActivityArgs(location?.toLatLng(), store, true), 0)
    }

    /** A shop with coordinates, as a marker of the map. */
    data class StoreMarker(val store: Store, override val latitude: Double, override val longitude: Double) : BaseMapFragment.MapItem {
        companion object {
            fun of(store: Store): StoreMarker? {
                val coordinates = store.details.coordinates ?: return null
                return StoreMarker(store, coordinates.latitude ?: return null, coordinates.longitude ?: return null)
            }
        }
    }

    /** The map of the shops. */
    class StoresMapFragment : BaseMapFragment<StoreMarker>() {
        override fun onSpeedTestSelected(speedTest: StoreMarker?) {
            speedTest?.let { (activity as StoreMapActivity).showStore(it.store, currentLocation()) }
        }
    }
}
