/*
 * Lets the user pick one of two booking options and opens the booking form with the most recent
 * device position attached. On creation it builds a LocationDelegate that reports to this
 * activity, then asks for fine location permission. A grant for request code 78 connects the
 * delegate, and from then on onLocationChanged overwrites lastLocation with each update. The two
 * buttons call openBookingForm with false for the specialist view and true for the expert view.
 * The form then gets whatever fix was last stored, or none.
 */
package com.evnorix.vodafone.ui.stores

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import com.google.android.gms.location.LocationListener
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.LocationDelegate
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import mobile.client.app.common.location.extensions.toLatLng
import mobile.client.app.ui.base.navigation.navigateTo

class BookingSelectActivity : ActionBarActivity(), LocationListener {

    private lateinit var locationDelegate: LocationDelegate
    /**
     * Null until the first location update arrives; until then openBookingForm sends no location.
     */
    private var lastLocation: Location? = null

    /* Lifecycle Callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_booking_select)
        setScreenTitleRes(R.string.booking_select_title)

        // Built before the permission request so the delegate already exists when
        // onRequestPermissionsResult calls connect on it.
        locationDelegate = LocationDelegate(this, this)

        // 78 is the request code of the location permission request
        PermissionUtils.checkWithRequestPermission(
                this,
                78,
                Manifest.permission.ACCESS_FINE_LOCATION
        )

        setupListeners()
        applyToolbarStyle()
    }

    /* Location callback */

    override fun onLocationChanged(location: Location) {
        lastLocation = location
    }

    /* Permission callbacks */

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        if (requestCode == 78 && PermissionUtils.areAllPermissionsGranted(
                        grantResults
                )
        ) {
            locationDelegate.connect()
        } else {
            // Denials and results for other request codes are passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /* UI handlers */

    fun openBookingForm(expert: Boolean) {
        val location = lastLocation?.toLatLng()
        val args = BookingFormActivityArgs(expert, location = location)
        navigateTo(BookingFormActivity::class.java, args, 0)
    }

    /* UI binding */

    private fun setupListeners() {
        showFooterContent()

        findViewById<View>(R.id.specialist).setOnClickListener { openBookingForm(false) }
        findViewById<View>(R.id.expert).setOnClickListener { openBookingForm(true) }
    }
}
