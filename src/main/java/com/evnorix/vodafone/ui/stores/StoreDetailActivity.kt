/*
 * Shows one store's details from StoreDetailActivityArgs and links them to calling, email,
 * navigation, the full store map and booking. onCreate copies the store and optional user position
 * from the arguments, then binds the views. bindStoreDetails starts the asynchronous map load. The
 * map callback and location updates both go through updateMarker and updateTitle, so the pin and
 * title distance follow whichever arrives. googleMap and marker stay null until the map is ready,
 * and user actions report to analytics through trackEvent.
 */
package com.evnorix.vodafone.ui.stores

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.LocationDelegate
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.ImageUtils
import com.evnorix.vodafone.common.utils.LocationUtils
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.common.utils.letAll
import com.evnorix.vodafone.data.remote.model.extensions.format
import com.evnorix.vodafone.data.remote.model.extensions.toLatLng
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.OpeningHoursView
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import mobile.client.app.common.location.extensions.toLatLng
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.view.message.MessageDuration
import mobile.client.app.domain.stores.Store
import app.deeplink.PageTracking
import app.mobile.client.ui.common.args.getArgs
import mobile.client.app.ui.base.navigation.composeEmail
import mobile.client.app.ui.base.navigation.makeCall
import mobile.client.app.ui.base.navigation.navigateTo
import mobile.client.app.ui.base.navigation.navigateToLocation
import mobile.client.app.ui.base.widgets.extensions.onClick

@PageTracking("store_list")
class StoreDetailActivity : ActionBarActivity(), LocationListener {

    /**
     * Set only from the arguments in onCreate and read by nearly every later method, so the
     * activity needs those arguments to start.
     */
    private lateinit var store: Store
    /**
     * User position used for the title distance; it comes from the arguments and is replaced by
     * later location updates.
     */
    private var userLatLng: LatLng? = null
    private var googleMap: GoogleMap? = null
    private var marker: Marker? = null

    /* Lifecycle callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate so store and userLatLng are set before any view
        // binding below.
        val args = this.getArgs<StoreDetailActivityArgs>()
        args?.run {
            this@StoreDetailActivity.store = store
            this@StoreDetailActivity.userLatLng = location
            analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_STORES_DETAIL)
        }

        if (args?.locationRequested == true) {
            // A delegate reporting to this activity is built only when location was requested and
            // fine location permission is already held; no permission request is made here.
            if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationDelegate(this, this)
            }
        }

        super.onCreate(savedInstanceState)

        // The dialog style is applied to the theme before setContentView so the inflated layout
        // picks it up.
        this.theme.applyStyle(R.style.Theme_MaterialComponents_Dialog, true)
        setContentView(R.layout.activity_store_detail)

        updateTitle(store, userLatLng)

        bindStoreDetails()

        applyToolbarStyle()
    }

    /* Location callbacks */

    override fun onLocationChanged(location: Location) {
        updateUserLocation(store, location.toLatLng())
    }

    /* Title and map updates */

    fun updateUserLocation(store: Store, lng: LatLng?) {
        userLatLng = lng
        updateTitle(store, lng)
        updateMarker()
    }

    fun updateMarker() {
        val gmap = googleMap
        val currentMarker = marker
        val coordinates = store.details.coordinates?.toLatLng()
        // Nothing is drawn until onMapReady has stored the map and the store has coordinates;
        // onMapReady calls this again once the map exists.
        if (gmap == null || coordinates == null) return

        // The pin is created once and afterwards only moved, so repeated location updates never
        // add a second marker.
        if (currentMarker == null) {
            val icon = BitmapDescriptorFactory.fromBitmap(
                ImageUtils.getScaledDrawable(this, R.drawable.ic_pin, 1.0f)
            )
            marker = gmap.addMarker(MarkerOptions().icon(icon).position(coordinates))
        } else {
            currentMarker.position = coordinates
        }
        // The camera always recenters on the store at zoom 14, not on the user.
        gmap.moveCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 14.0f))
    }

    fun updateTitle(store: Store, lng: LatLng?) {
        // A store without a name starts from an empty title; the letAll block appends the
        // formatted distance from the user position to the store coordinates.
        var title = store.details.name ?: ""
        letAll(lng, store.details.coordinates?.toLatLng()) { start, end ->
            title += "" + Formatter.formatDistance(LocationUtils.calculateDistance(start, end))
        }
        setScreenTitle(title)
    }

    private fun bindStoreDetails() {
        showFooterContent()

        // Updates the title at once from the argument position; updateMarker returns early here
        // because the map is only requested further down.
        userLatLng?.let { updateUserLocation(store, it) }

        // Only the first phone number is shown; a missing list, an empty list or an empty string
        // hides the whole phone row.
        val phone = store.details.phones?.firstOrNull()
        if (!phone.isNullOrEmpty()) {
            val txtPhone: TextView = findViewById(R.id.txt_phone)
            txtPhone.text = phone
            txtPhone.onClick { onPhoneClicked(phone) }
        } else {
            findViewById<View>(R.id.phone).visibility = View.GONE
        }

        // Same rule for email; the listener is attached only in this branch, which is why
        // onEmailClicked can expect the list to be present.
        val email = store.details.email?.firstOrNull()
        if (!email.isNullOrEmpty()) {
            val txtEmail: TextView = findViewById(R.id.txt_email)
            txtEmail.text = email
            txtEmail.onClick { onEmailClicked(store) }
        } else {
            findViewById<View>(R.id.email).visibility = View.GONE
        }

        // The map fragment loads asynchronously and later calls onMapReady, which stores the map
        // and places the pin.
        findViewById<TextView>(R.id.txt_address).text = store.details.address?.format()
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync(::onMapReady)
        val openingHoursView = findViewById<OpeningHoursView>(R.id.opening_hours)
        store.details.openingHours?.let { openingHoursView.setup(it) }
        findViewById<View>(R.id.btn_navigate).setOnClickListener { onNavigateClicked(store) }

        // Each booking button is shown and wired only when its service flag is true: specialist
        // opens the form with expert false, expert with true.
        if (store.details.services?.businessAdvisor == true) {
            val specialist: View = findViewById(R.id.specialist)
            specialist.visibility = View.VISIBLE
            specialist.setOnClickListener { onBookSpecialistClicked() }
        }
        if (store.details.services?.onlineBooking == true) {
            val expert: View = findViewById(R.id.expert)
            expert.visibility = View.VISIBLE
            expert.setOnClickListener { onBookExpertClicked() }
        }
    }

    /* UI handlers */

    private fun openBookingForm(expert: Boolean) {
        // Passes the store but no location, whereas BookingSelectActivity passes only a location.
        val args = BookingFormActivityArgs(expert, store = store)
        navigateTo(BookingFormActivity::class.java, args, 0)
    }

    private fun openStoreMap() {
        val args = StoreMapActivityArgs(location = store)
        // CLEAR_TOP with SINGLE_TOP reuses an existing StoreMapActivity in the task and closes
        // activities above it, instead of starting a new instance.
        navigateTo(
                StoreMapActivity::class.java,
                args,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        trackEvent("mCare:Android:Show on Map")
    }

    private fun trackEvent(event: String) {
        // Every tracked action sends its event name in eVar 74 with the same property and event60,
        // under the store detail page.
        val data = Analytics.Builder()
        data.setEVar(74, event)
        data.setProperty(12, "")
        data.addEvent("event60")
        analyticsTracker().trackAction(
                AnalyticsTags.AnalyticsPage.PAGE_STORES_DETAIL,
                data.build()
        )
    }

    /* UI callbacks */

    private fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        updateMarker()
        // The map toolbar is turned off, and any tap on the map opens the full store map
        // regardless of the tapped point.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.setOnMapClickListener { onMapClicked(it) }
    }

    private fun onMapClicked(latLng: LatLng) {
        openStoreMap()
    }

    private fun onBookExpertClicked() {
        openBookingForm(true)
    }

    private fun onBookSpecialistClicked() {
        openBookingForm(false)
    }

    private fun onPhoneClicked(phone: String) {
        makeCall(phone)
        trackEvent("mCare:Android:Click to Call")
    }

    private fun onEmailClicked(store: Store) {
        // All stored addresses go to the email intent, not only the first one shown.
        val array = store.details.email!!.toTypedArray()
        // When composeEmail returns false, the no-email-client error is shown and nothing is
        // tracked.
        if (composeEmail(array)) {
            trackEvent("mCare:Android:Click to Email")
        } else {
            ErrorHandler.showError(
                    this,
                    R.string.err_no_email_client,
                    MessageDuration.LONG
            )
        }
    }

    private fun onNavigateClicked(store: Store) {
        val storeCoords = store.details.coordinates?.toLatLng()
        // Missing store coordinates and a failed navigation intent both lead to the same
        // no-navigation error.
        if (storeCoords != null && navigateToLocation(storeCoords)) {
            trackEvent("mCare:Android:Navigate to store")
        } else {
            ErrorHandler.showError(
                    this,
                    R.string.err_no_navigation,
                    MessageDuration.LONG
            )
        }
    }
}
