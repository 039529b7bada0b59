/*
 * Shows stored speed test results on a map and opens a bottom sheet with one result's details when
 * a result is selected. onCreate loads the history, then checks OpenGL ES 2 support and the charge
 * warning before it builds the map in setupMapView. setupMapView checks for Play Services, and
 * initMapFragment then hands the history to the map fragment. A test passed in the "speedtest"
 * extra is matched and shown only after the map reports ready, and the fragment calls back into
 * showSpeedTestSheet when the user selects a test there.
 */
package com.evnorix.vodafone.ui.speedtest

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.client.core.ui.screen.extensions.openLink
import lib.app.core.binding.model.SpeedTestResult as SpeedTest
import app.mobile.core.data.speedtest.SpeedTestItemBinder
import lib.app.core.binding.model.SpeedTestHistory as SpeedTestStore
import app.deeplink.PageTracking
import app.mobile.core.presentation.common.dialog.ChargeWarningDialog
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.core.presentation.common.dialog.DialogFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.LocationUtils
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.common.utils.Utils
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

@PageTracking("speed_meter_map")
class IxnebexSpeedHistoryMapActivity : ActionBarActivity() {
    fun onMyLocationClicked(view: View) {
        // The map moves only when this check reports fine location as already granted. When the
        // check has to ask for the permission, this call does nothing more. It relies on
        // mapFragment, which initMapFragment sets before it attaches this listener.
        if (PermissionUtils.checkWithRequestPermission(
                this, 2, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val location = mapFragment.currentLocation()
            if (location != null) {
                mapFragment.moveToLocation(location)
            } else {
                ErrorHandler.showError(this, R.string.stores_locator_toast_unknown_location)
            }
        }
    }

    /**
     * This is set only in initMapFragment. On the unsupported-hardware or missing Play Services
     * paths it stays unset, and reading it there would throw.
     */
    private lateinit var mapFragment: IxnebexSpeedHistoryMapFragment
    /**
     * Read once in onCreate. When it is null, the map gets no results and the intent extra is
     * ignored.
     */
    private var speedTestStore: SpeedTestStore? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setScreenTitleRes(R.string.ixnebex_speed_history_measure_map)
        disableHomeAsUp()
        applyToolbarStyle()
        setupToolbar()

        speedTestStore = settingsStore().getSpeedTestHistory()

        // The order matters. Unsupported hardware ends the screen, the charge warning can delay
        // setupMapView until the user continues, and only in the remaining case is the map built
        // at once.
        when {
            !Utils.isOpenGLES2Support(this) -> showUnsupportedDialog()
            settingsStore().needsChargeWarning() -> showChargeDialog()
            else -> setupMapView()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_speed_history_map, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_list -> {
            openHistoryList()
            true
        }
        R.id.action_close -> {
            ErrorHandler.close(this)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Results are not handled here.
    }

    private fun setupMapView() {
        // The layout has to be in place before initMapFragment looks up R.id.map and
        // R.id.img_my_location.
        setContentWithoutScroller(R.layout.activity_ixnebex_history_map)

        if (Utils.isPlayServicesInstalled(this)) {
            initMapFragment()
        } else {
            showPlayServicesDialog()
        }
    }

    private fun initMapFragment() {
        showFooterContent()
        // The prompt appears only when every location provider is off and the settings still allow
        // it. The map is set up either way.
        if (!LocationUtils.isAnyLocationProviderEnabled(this) && settingsStore().shouldShowLocationPrompt()) {
            LocationUtils.showLocationSettingsDialog(this, settingsStore(), dialogService())
        }
        // The cast throws if the R.id.map fragment in this layout is of another type.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as IxnebexSpeedHistoryMapFragment

        speedTestStore?.let { speedTestStore -> mapFragment.setSpeedTests(speedTestStore.getResults()) }
        // The extra is handled inside the ready callback, so selection and the sheet happen only
        // after the map reports ready.
        mapFragment.setOnMapReadyCallback {
            val speedTest = intent.getSerializableExtra("speedtest") as SpeedTest?
            speedTest?.let { handleSpeedTestExtra(it) }
        }

        findViewById<View>(R.id.img_my_location).setOnClickListener { onMyLocationClicked(it) }
        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_SPEED_METER_MAP)
    }

    private fun showChargeDialog() {
        dialogService().show(
            ChargeWarningDialog(this, R.string.common_alert,
                R.string.stores_locator_map_charge_msg,
                R.string.common_chk_dont_display,
                R.string.stores_locator_btn_continue,
                R.string.stores_locator_btn_back
            ), this) { dialogResult ->
            dialogResult?.let {
                // The don't-show choice is saved whichever button was pressed. A null result
                // changes nothing and leaves the screen as it is.
                settingsStore().setChargeWarningHidden(it.isDontShowAgain)
                // Continue goes back through setupMapView, so the Play Services check still runs.
                // Back closes the screen.
                if (it.button() == DialogButton.POSITIVE) {
                    setupMapView()
                } else {
                    finish()
                }
            }
        }
    }

    private fun showPlayServicesDialog() {
        val dialog = ConfirmDialog(this, null, R.string.stores_locator_missing_google_play_msg, R.string.stores_locator_missing_google_play_btn_install, android.R.string.no, false)
        dialogService().show(dialog, this) { button ->
            if (button == DialogButton.POSITIVE) {
                // Opens the store page for Play Services. Any other button closes the map screen.
                openLink("market://details?id=com.google.android.gms")
            } else {
                finish()
            }
        }
    }

    private fun showUnsupportedDialog() {
        val dialog = DialogFactory.create(this, null, R.string.stores_locator_unsupported_hw_msg)
        // Any result from the dialog closes the screen, because there is no map to show.
        dialogService().show(dialog, this) { finish()}
    }

    private fun handleSpeedTestExtra(speedTest: SpeedTest) {
        // The extra is compared by equality with each stored result. A test that is not in the
        // history is ignored.
        speedTestStore?.let { speedTestStore ->
            for (item in speedTestStore.getResults()) {
                if (speedTest == item) {
                    mapFragment.selectSpeedTest(speedTest)
                    showSpeedTestSheet(speedTest)
                }
            }
        }
    }

    fun showSpeedTestSheet(speedTest: SpeedTest) {
        val view = layoutInflater.inflate(R.layout.item_ixnebex_history, null)
        // The second argument is true below 600dp of screen width. For example, 411dp gives true
        // and 800dp gives false.
        SpeedTestItemBinder(view, resources.configuration.screenWidthDp < 600).bind(speedTest, null)
        // Each call builds and shows a new dialog. The expanded state is set after show, so the
        // sheet opens fully.
        bottomSheetOf(view)?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun bottomSheetOf(view: View) = BottomSheetDialog(this).apply { setContentView(view); show() }.behavior

    private fun openHistoryList() {
        startActivity(Intent(this, IxnebexSpeedHistoryListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        })
        // Finishing here makes the list replace the map instead of stacking on top of it.
        finish()
    }
}
