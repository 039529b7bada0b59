/*
 * The intro screen starts a speed measurement and then shows its download, upload and ping
 * results. Tapping start checks connectivity and three permissions, then launches
 * IxnebexSpeedTestActivity for a result. onActivityResult either fills the result views from the
 * returned extras or resets to the intro state. A permission request made along the way resumes
 * through onRequestPermissionsResult under code 18. On creation, an optional notice from the
 * billing display settings must be agreed to, or the screen closes.
 */
package com.evnorix.vodafone.ui.speedtest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import app.analytics.tracking.AnalyticsTags
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage as TrackingPage
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.core.presentation.common.dialog.DialogFactory
import lib.netperform.sdk.util.NetperformUtils as IxnebexHelper
import com.ixvoza.ixnebex.view.SpeedMeterView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.data.remote.model.extensions.speedTestData
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

@TrackingPage(AnalyticsTags.AnalyticsPage.PAGE_SPEED_METER)
@PageTracking("speed_meter")
class IxnebexSpeedIntroResultActivity : ActionBarActivity() {

    companion object {
        /**
         * Links the measurement launch in startMeasureIfConnected to its branch in
         * onActivityResult.
         */
        private const val REQUEST_MEASURE = 10

        /**
         * These are the extra keys read from the measurement result. A missing key falls back to
         * -1.0, which is displayed as N/A.
         */
        private const val RESULT_DOWNLOAD = "st.dl.raw"
        private const val RESULT_UPLOAD = "st.ul.raw"
        private const val RESULT_PING = "st.ping.raw"

        private const val RC_REMESURE_AFTER_PERMISSIONS = 19
    }

    fun onStartClicked(view: View) {
        startMeasureIfConnected()
    }

    fun onHistoryClicked(view: View) {
        openHistoryList()
    }

    private lateinit var btnStartMeasure: Button
    private lateinit var txtMeasureHistory: TextView
    private lateinit var speedMeter: SpeedMeterView
    private lateinit var resultsView: View
    private lateinit var txtResult: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ixnebex_intro_result)

        setScreenTitleRes(R.string.ixnebex_speed_title)

        btnStartMeasure = findViewById(R.id.btn_measure_start)
        txtMeasureHistory = findViewById(R.id.txt_measure_history)
        speedMeter = findViewById(R.id.speedmeter)
        resultsView = findViewById(R.id.results)
        txtResult = findViewById(R.id.txt_result)

        applyToolbarStyle()
        initButtons()
        // Any step of this chain may be null. Text only one character long is treated the same as
        // none, and no dialog is shown.
        val speedTestData = billingRepository().get()?.displaySettings?.speedTestData(localeSettings)
        if (speedTestData != null && speedTestData.length > 1) showSpeedDataDialog(speedTestData)
        // Passes true when the device is not on Wi-Fi.
        findViewById<SpeedMeterView>(R.id.speedmeter).setSpeedConnection(!IxnebexHelper.isWifiConnected())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { when (requestCode) {
        // A cancelled measurement or missing data restores the intro layout and the plain measure
        // label.
        REQUEST_MEASURE -> if (resultCode == Activity.RESULT_OK && data != null) showResults(data) else showIntroState()
        RC_REMESURE_AFTER_PERMISSIONS -> startMeasureIfConnected()
        else -> super.onActivityResult(requestCode, resultCode, data)
    } }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // This is the code startMeasureIfConnected uses when it has to ask. If any permission
            // is denied, nothing starts and the user can tap start again.
            18 -> {
                if (PermissionUtils.areAllPermissionsGranted(grantResults)) {
                    startMeasureIfConnected()
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    private fun initButtons() {
        showFooterContent()
        btnStartMeasure.setOnClickListener { onStartClicked(it) }
        txtMeasureHistory.setOnClickListener { onHistoryClicked(it) }
    }

    private fun showSpeedDataDialog(speedTestData: String) {
        val dialog = ConfirmDialog.build(this, R.string.common_alert, speedTestData, R.string.common_agree, false)
        // Only the agree button keeps the screen open. Any other result closes it.
        dialogService().show(dialog, this) { button ->
            if (button != DialogButton.POSITIVE) finish()
        }
    }

    private fun showIntroState() {
        speedMeter.visibility = View.VISIBLE
        resultsView.visibility = View.GONE
        txtResult.visibility = View.GONE
        btnStartMeasure.text = getString(R.string.ixnebex_speed_button_measure)
    }

    /**
     * Swaps the meter for the result views and relabels the button for a repeat run before the
     * values are filled in.
     */
    private fun showResults(intent: Intent) {
        speedMeter.visibility = View.GONE
        resultsView.visibility = View.VISIBLE
        txtResult.visibility = View.VISIBLE
        btnStartMeasure.text = getString(R.string.ixnebex_speed_button_measure_again)

        val download = intent.getDoubleExtra(RESULT_DOWNLOAD, -1.0)
        val upload = intent.getDoubleExtra(RESULT_UPLOAD, -1.0)
        val ping = intent.getDoubleExtra(RESULT_PING, -1.0)

        txtResult.text = getResultHint(download)
        setSpeedText(R.id.txt_download_speed, download)
        setSpeedText(R.id.txt_upload_speed, upload)
        setPingText(ping)

        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_SPEED_METER_RESULT)
    }

    private fun setSpeedText(@IdRes id: Int, speed: Double) {
        val view = findViewById<TextView>(id)
        // Only strictly positive speeds are formatted, so both 0.0 and the -1.0 default show N/A.
        if (speed > 0) view.text = IxnebexHelper.formatSpeed(speed) else view.setText(R.string.common_na)
    }

    private fun setPingText(ping: Double) {
        val view = findViewById<TextView>(R.id.txt_ping_speed)
        // A ping of 0.0 is valid and gets formatted. Only a negative value, such as the -1.0
        // default, shows N/A.
        if (ping >= 0) view.text = IxnebexHelper.formatPing(ping) else view.setText(R.string.common_na)
    }

    private fun getResultHint(download: Double): String {
        // Each range includes its lower bound and excludes its upper bound. For example, 128.0 and
        // 300.0 both pick hint_2, while 1.5 or the -1.0 default falls through to -1.
        val hintResId = when {
            download >= 2.0 && download < 128.0 -> R.string.ixnebex_speed_result_hint_1
            download >= 128.0 && download < 400.0 -> R.string.ixnebex_speed_result_hint_2
            download >= 400.0 && download < 1200.0 -> R.string.ixnebex_speed_result_hint_3
            download >= 1200.0 && download < 2000.0 -> R.string.ixnebex_speed_result_hint_4
            download >= 2000.0 && download < 4000.0 -> R.string.ixnebex_speed_result_hint_5
            download >= 4000.0 -> R.string.ixnebex_speed_result_hint_6
            else -> -1
        }
        // The empty string leaves txtResult blank when no range matches.
        return if (hintResId != -1) getString(hintResId) else ""
    }

    private fun openHistoryList() {
        // This screen does not finish here, unlike the map screen, so Back returns to it from the
        // list.
        startActivity(Intent(this, IxnebexSpeedHistoryListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        })
    }

    /**
     * When permissions are missing, the check asks for them and returns false. The empty branch
     * then waits for onRequestPermissionsResult.
     */
    private fun startMeasureIfConnected() = when {
        // The error dialog has no callback, so the user stays on this screen.
        !IxnebexHelper.isConnected() -> dialogService().show(DialogFactory.create(this, null, R.string.err_no_connection), this)
        PermissionUtils.checkWithRequestPermission(this, 18, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION) -> {
            startActivityForResult(Intent(this, IxnebexSpeedTestActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }, REQUEST_MEASURE)
        }
        else -> {}
    }

}
