/*
 * Shows a searchable list of stores, sorted by name, with each row's distance from the user once a
 * location is known. onCreate takes the store list, location, query and location flag from
 * StoreListActivityArgs, or loads stores from StoreRepository when none are passed, then builds a
 * StoreAdapter over that list. Submitted searches go through applySearchQuery into filterStores,
 * which hands the adapter a filtered copy. Location updates from LocationDelegate re-sort the
 * activity's list and push the new point into the adapter. displayStores must run before filtering
 * or distance updates can reach any rows.
 */
package com.evnorix.vodafone.ui.stores

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags.AnalyticsPage
import app.mobile.shared.core.errors.handling.ErrorHandler
import mobile.client.app.common.location.extensions.toLatLng
import mobile.client.app.domain.stores.Store
import app.shared.core.domain.stores.StoreRepository
import mobile.selfcare.app.ui.common.TrackedPage as AnalyticsScreen
import app.deeplink.PageTracking
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.shared.core.ui.screen.widget.recycler.ListDecorations
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.model.LatLng
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.LocationDelegate
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.LocationUtils
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.data.remote.model.extensions.getDistance
import com.evnorix.vodafone.data.remote.model.extensions.sortByDistance
import com.evnorix.vodafone.data.remote.model.extensions.sortByName
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@AnalyticsScreen(AnalyticsPage.PAGE_STORES_LIST)
@PageTracking("stores_list")
class StoreListActivity : ActionBarActivity(), LocationListener {

    /**
     * Null until the args or the repository supply stores; filterStores always filters this full
     * list, so a new query never narrows the previous result.
     */
    private var stores: MutableList<Store>? = null
    /**
     * Stays null until displayStores runs, so earlier filter or location calls leave the rows
     * untouched.
     */
    private var storeAdapter: StoreAdapter? = null
    private var locationDelegate: LocationDelegate? = null
    /**
     * Limits the location settings dialog to one showing per activity instance, even when
     * checkLocationSettings runs again after the permission result.
     */
    private var locationSettingsShown = false
    /**
     * Starts true, is overridden by the args, and turns false when the location permission is
     * refused; the value is forwarded to the store detail screen.
     */
    private var enableMyLocation = true
    /**
     * Last submitted query; it is put back into the search view when the menu is built and passed
     * on to the map screen.
     */
    private var searchQuery: String? = null
    /**
     * Set from the args only; location updates change the adapter's copy, not this field, so store
     * details always receive the starting location.
     */
    private var userLocation: LatLng? = null

    private val storeUseCase by inject<StoreRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentWithoutScroller(R.layout.activity_store_list)
        setScreenTitleRes(R.string.sidebar_item_stores_list)
        applyToolbarStyle()
        setupToolbar()

        val args = ActivityNavigator.getArgs(this) as StoreListActivityArgs?
        stores = args?.stores?.toMutableList()
        userLocation = args?.location
        enableMyLocation = args?.enableMyLocation ?: true
        searchQuery = args?.query

        // When the args turn location off, locationDelegate stays null, so the connect call in the
        // permission callback does nothing.
        if (enableMyLocation) {
            locationDelegate = LocationDelegate(this, this)
            // When this returns false, checkLocationSettings is left to
            // onRequestPermissionsResult.
            if (PermissionUtils.checkWithRequestPermission(this, 33, "android.permission.ACCESS_FINE_LOCATION")) {
                checkLocationSettings()
            }
        }

        // Passed stores are shown at once; otherwise the repository callback fills the list,
        // displays it and reapplies any saved query, and a null result leaves an empty adapter.
        if (stores == null) {
            launch {
                storeUseCase.loadStores { stores = it?.toMutableList(); displayStores(); searchQuery?.let(::filterStores) }
            }
        } else {
            displayStores()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The request code is not checked, so any permission result ends here; a denial only
        // clears enableMyLocation.
        if (PermissionUtils.areAllPermissionsGranted(grantResults)) {
            locationDelegate?.connect()
            checkLocationSettings()
        } else {
            enableMyLocation = false
        }
    }

    fun checkLocationSettings() {
        // All three must hold: no provider enabled, the dialog not yet shown in this instance, and
        // the settings store still allowing the prompt.
        if (!LocationUtils.isAnyLocationProviderEnabled(this)
            && !locationSettingsShown
            && settingsStore().shouldShowLocationPrompt()
        ) {
            LocationUtils.showLocationSettingsDialog(this, settingsStore(), dialogService())
            locationSettingsShown = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_stores_list, menu)
        val actionSearch = menu.findItem(R.id.action_search)
        val searchView = actionSearch.actionView as SearchView
        searchView.queryHint = getString(R.string.stores_locator_hint_search)
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                applySearchQuery(query)
                searchView.clearFocus()
                return true
            }

            // Returning false on each keystroke means the list filters only on submit.
            override fun onQueryTextChange(newText: String): Boolean = false
        })

        val searchCloseBtn = searchView.findViewById<ImageView>(R.id.search_close_btn)
        searchCloseBtn.setOnClickListener {
            // An empty query is shorter than two characters, so matchesQuery accepts every store
            // and the full list comes back.
            applySearchQuery("")
            actionSearch.collapseActionView()
        }

        // setQuery with submit set to true fires onQueryTextSubmit, which filters the list again
        // with the saved query.
        if (!searchQuery.isNullOrEmpty()) {
            actionSearch.expandActionView()
            searchView.setQuery(searchQuery, true)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onLocationChanged(location: Location) {
        updateDistances(location)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_close -> {
                ErrorHandler.close(this)
                true
            }

            R.id.action_stores_locator -> {
                openStoreMap()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    // Actions --------------------------------------------------------------------------

    private fun applySearchQuery(query: String) {
        searchQuery = query
        filterStores(query)
    }

    /**
     * Builds a fresh filtered list from stores on each call; when stores is null the adapter is
     * untouched and the empty message shows. The search page is tracked on every call, including a
     * cleared query.
     */
    fun filterStores(query: String) {
        val filteredStores = stores?.filter { matchesQuery(it.details.name, query) }
        filteredStores?.let {
            storeAdapter?.updateStores(it)
            analyticsTracker().trackPage(AnalyticsPage.PAGE_STORES_SEARCH)
        }
        findViewById<View>(R.id.txt_empty_list).visibility =
            if (filteredStores.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The sort applies to stores, not to the adapter's list; after a search the adapter holds a
     * filtered copy, so there only the distance text changes.
     */
    fun updateDistances(location: Location?) {
        location?.toLatLng()?.let {
            stores?.sortByDistance(it)
            storeAdapter?.updateLocation(it)
        }
    }

    private fun openStoreDetail(store: Store) {
        ActivityNavigator.start(this, StoreDetailActivity::class.java, StoreDetailActivityArgs(userLocation, store, enableMyLocation), 0)
    }

    fun openStoreMap() {
        // The current query goes to the map screen, and finishing here keeps this list out of the
        // back stack so the map replaces it.
        ActivityNavigator.start(this, StoreMapActivity::class.java, StoreMapActivityArgs(searchQuery), Intent.FLAG_ACTIVITY_NO_ANIMATION)
        finish()
    }

    // UI -------------------------------------------------------------------------------

    fun displayStores() {
        // Sorts by name before the adapter takes stores.orEmpty(), which is the same list object
        // when stores is non-null; a null list gives an empty adapter.
        showFooterContent()
        stores?.sortByName()
        findViewById<RecyclerView>(R.id.stores).run {
            ListDecorations.addSeparator(this, R.drawable.separator)
            storeAdapter = StoreAdapter(stores.orEmpty(), userLocation)
            adapter = storeAdapter
        }
    }

    // Internal Classes and Functions ---------------------------------------------------

    // Queries shorter than two characters match every store.
    fun matchesQuery(storeName: String?, query: String): Boolean =
        query.length < 2 ||
            storeName?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true

    /**
     * Holds its own references to the list and location; each update swaps one wholesale and
     * redraws every row, with no per-item change tracking.
     */
    private inner class StoreAdapter(
        private var stores: List<Store>,
        private var userLocation: LatLng?
    ) : RecyclerView.Adapter<StoreViewHolder>() {

        private fun getStore(position: Int): Store =
            stores[position]

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
            val v = layoutInflater.inflate(R.layout.form_key_value_builder, parent, false)
            return StoreViewHolder(v)
        }

        override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
            holder.bind(getStore(position), userLocation)
        }

        override fun getItemCount(): Int = stores.size
        override fun getItemId(position: Int): Long = position.toLong()

        fun updateStores(newStores: List<Store>) {
            stores = newStores
            notifyDataSetChanged()
        }

        fun updateLocation(userLatLng: LatLng?) {
            userLocation = userLatLng
            notifyDataSetChanged()
        }
    }

    private inner class StoreViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val nameView: TextView = itemView.findViewById(R.id.txt_key)
        private val distanceView: TextView = itemView.findViewById(R.id.txt_value)

        fun bind(store: Store, location: LatLng?) {
            nameView.text = store.details.name
            // Distance text is blank until a location is known; otherwise the distance from
            // getDistance to that point is formatted by Formatter.
            distanceView.text = location?.let { store.getDistance(it) }?.let { Formatter.formatDistance(it) } ?: ""
            // Each bind replaces the click listener, so a recycled row opens the store it
            // currently shows.
            itemView.setOnClickListener { openStoreDetail(store) }
        }
    }
}
