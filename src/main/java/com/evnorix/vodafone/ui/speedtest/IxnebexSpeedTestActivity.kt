/*
 * Runs a network speed test on screen and hands its measurements back to the caller. The engine
 * built in startTest reports through the SpeedTestListener callbacks: task starts switch the meter
 * labels, progress callbacks drive the percentage texts and a throttled, smoothed meter, and task
 * results are written as extras into resultIntent. Ping, signal strength and network type are
 * added to the same intent as they arrive. When the engine finishes, a delayed handler message
 * either shows a dialog and closes, or stores the result in the saved history and returns the
 * intent with RESULT_OK. A wake lock keeps the screen on while the test runs.
 */
package com.evnorix.vodafone.ui.speedtest

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvoza.ixnebex.view.SpeedMeterView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.PermissionUtils
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import kotlin.math.abs
import ixnebex.IxneBexContext
import lib.netperform.sdk.speedtest.SpeedTest
import lib.netperform.sdk.speedtest.SpeedTestBuilder
import speedtest.engine.base.api.SpeedTestListener
import com.tm.speedtest.results.PingResult
import speedtest.engine.base.api.SpeedTestResults.TaskResult
import lib.netperform.sdk.speedtest.result.ValueResult
import lib.netperform.sdk.util.NetperformUtils
import lib.netperform.sdk.util.SignalUtils
import lib.app.core.binding.model.SpeedTestResult
import lib.app.core.binding.model.SpeedTestHistory
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.presentation.common.dialog.DialogFactory
import lib.mobile.core.data.remote.EnvironmentConfiguration
import org.koin.android.ext.android.get

/**
 * Acts as its own engine listener and its own Handler callback, so every test event and every
 * delayed message comes back into this one instance.
 */
class IxnebexSpeedTestActivity : ActionBarActivity(), SpeedTestListener, Handler.Callback {

    private lateinit var txtDownloadSpeed: TextView
    private lateinit var txtDownloadUnit: TextView
    private lateinit var txtUploadSpeed: TextView
    private lateinit var txtUploadUnit: TextView
    private lateinit var txtPingSpeed: TextView
    private lateinit var txtPingUnit: TextView
    private lateinit var speedMeter: SpeedMeterView
    /**
     * Time of the last meter update from throttleUpdate, in elapsedRealtime milliseconds.
     */
    private var lastUpdateTime = 0L
    /**
     * Value most recently passed to the meter, which the smoothing in updateSpeedMeterValue
     * compares against.
     */
    private var lastValue: Int = 0
    /**
     * Counts download and upload samples that reach the smoothing step; only every third one moves
     * the meter.
     */
    private var sampleCount: Int = 0
    /**
     * Sliding window of recent download or upload samples, trimmed to at most six entries.
     */
    private val lastMeterValues = ArrayList<Int>(6)


    private lateinit var layResultBar: View
    private var speedTest: SpeedTest? = null
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Collects every measurement under the "st." extra keys while the test runs; it is both the
     * saved source for history and the activity result.
     */
    private var resultIntent: Intent? = null

    private var telephonyManager: TelephonyManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.ixnebex_speed_title)
        setContentView(R.layout.activity_ixnebex_speed_test)

        NetperformUtils.initialize()
        applyToolbarStyle()

        layResultBar = findViewById(R.id.results)
        txtDownloadSpeed = findViewById(R.id.txt_download_speed)
        txtDownloadUnit = findViewById(R.id.txt_download_unit)
        txtUploadSpeed = findViewById(R.id.txt_upload_speed)
        txtUploadUnit = findViewById(R.id.txt_upload_unit)
        txtPingSpeed = findViewById(R.id.txt_ping_speed)
        txtPingUnit = findViewById(R.id.txt_ping_unit)
        speedMeter = findViewById(R.id.speedmeter)
        telephonyManager = ContextCompat.getSystemService(this, TelephonyManager::class.java)

        setUp()
    }

    override fun onStop() {
        super.onStop()
        resetResultViews()
    }

    override fun onDestroy() {
        // startTest acquires the lock with a timeout, so it may already have lapsed; releasing
        // only when held avoids releasing a lock that is not held.
        wakeLock?.let { if (it.isHeld) it.release() }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the running test, so it does not continue in the background.
        if (speedTest != null)
            speedTest!!.stop()
    }
    // [SPEEDTEST LISTENERS]
    override fun onSpeedtestDidStart(speedTestId: String) {
        resetResultViews()
    }

    override fun onSpeedtestDidCancel(s: String, cancelReason: SpeedTestListener.CancelReason) {
        resetResultViews()
    }

    override fun onSpeedtestDidFinish(speedTestId: String) {
        val context = IxneBexContext.getContext()
        // The branch decides only how the network type is read; neither branch sets anything other
        // than network extras.
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            true -> {
                val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                if (cm != null) {
                    var capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    var type = ""
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        type = "WIFI"
                    } else if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        type = "MOBILE"
                    }
                    // On API 23 and above the type is "WIFI", "MOBILE" or an empty string, and no
                    // detail extra is written.
                    resultIntent?.putExtra("st.network.type", type)
                }
            }
            false -> {
                val cm = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                if (cm != null) {
                    val netInfo = cm.activeNetworkInfo
                    if (netInfo != null) {
                        // Older releases store the NetworkInfo type name and subtype name instead.
                        resultIntent?.putExtra("st.network.type", netInfo.typeName)
                        resultIntent?.putExtra("st.network.detail", netInfo.subtypeName)
                    }
                }

            }
        }

        // The result handling is posted with a one-second delay as message 1002, which
        // handleMessage picks up on the handler set in setUp.
        getMessageHandler().sendEmptyMessageDelayed(1002, 1000)
    }

    override fun onSpeedtestServerRequestDidStart() {
    }

    override fun onSpeedtestServerRequestDidFinish() {
    }

    override fun onSpeedtestTaskDidStart(type: SpeedTest.TestType) {
        when (type) {
            SpeedTest.TestType.DOWNLOAD -> {
                updateConnectionState()
                showDownloadLabels()
            }
            SpeedTest.TestType.UPLOAD -> {
                updateConnectionState()
                showUploadLabels()
            }
            SpeedTest.TestType.PING_HTTP -> {
                updateConnectionState()
                showPingLabels()
            }
            else -> {}
        }
    }

    override fun onSpeedtestTaskDidFinish(type: SpeedTest.TestType, result: TaskResult) {
        when (type) {
            SpeedTest.TestType.DOWNLOAD -> {
                // extractValue casts to ValueResult, so a download or upload result of another
                // type throws ClassCastException here.
                var downloadResult = extractValue(result)
                showDownloadResult(downloadResult)
            }
            SpeedTest.TestType.UPLOAD -> {
                var uploadResult = extractValue(result)
                showUploadResult(uploadResult)
            }
            SpeedTest.TestType.PING_HTTP -> {
                // Ping results must be PingResult; a null latency is ignored by onPingResult.
                onPingResult((result as PingResult).getLatency())
            }
            else -> {}
        }

    }

    override fun onSpeedtestTask(type: SpeedTest.TestType, progress: Double, speed: Double) {
        // The engine reports progress as a fraction; for example 0.456 becomes 45 after
        // truncation.
        val percentage = (progress * 100).toInt()
        if (type == SpeedTest.TestType.DOWNLOAD) {
            onDownloadProgress(percentage, speed.toInt())
        } else if (type == SpeedTest.TestType.UPLOAD) {
            onUploadProgress(percentage, speed.toInt())
        } else {
            // Any other task type, such as ping, only updates its percentage text and not the
            // meter.
            updateProgress(percentage, type)
        }
    }

    override fun onSpeedTestDidNotStart(skipReason: SpeedTestListener.NotStartedReason) {
        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_SPEED_METER_ERROR)
    }

    override fun getWebView(): WebView? {
        // No WebView is supplied to the engine.
        return null
    }

    // [SETUP]
    private fun setUp() {
        // Setup content visibility
        showFooterContent()

        // Listen for click on Stop button
        findViewById<View>(R.id.btn_stop).setOnClickListener { closeActivity() }

        // Initialize wake lock
        val powerManager = ContextCompat.getSystemService(this, PowerManager::class.java)
        if (powerManager != null) {
            // The lock is only created here; startTest acquires it. If PowerManager is
            // unavailable, wakeLock stays null and every later use is skipped.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "app:SpeedTest")
        }

        // Fetch active connection
        updateConnectionState()

        // Handler for the delayed result messages
        setMessageHandler(Handler(this))

        // Start the speed test
        startTest()
    }

    private fun startTest() {
        // A fresh intent per run, stamped with the start time, must exist before the engine
        // starts, because every listener callback writes its extras into it through a null-safe
        // call.
        resultIntent = Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("st.time.timestamp", System.currentTimeMillis())

        layResultBar.visibility = View.VISIBLE
        resetResultViews()

        wakeLock?.also {
            // The two-minute timeout (120000 ms) releases the lock on its own if the activity is
            // never destroyed.
            if (!it.isHeld) it.acquire(120000)
        }

        // Download, upload and ping are all enabled and background running is off; the
        // configuration comes from the environment currently returned by the Koin-provided
        // EnvironmentConfiguration.
        speedTest = SpeedTestBuilder(applicationContext, this).apply {
            setDownloadEnabled(true)
            setUploadEnabled(true)
            setPingEnabled(true)
            setBackgroundEnabled(false)
            setConfiguration(backendSpeedTestConfig(get<EnvironmentConfiguration>().currentEnvironment()))
        }.build().also {
            it.start()
        }

        // Started after the engine so the signal reading lands in the intent created above.
        startSignalListener()

    }

    // [EVENT LISTENERS]

    private fun closeActivity() {
        finish()
    }

    override fun handleMessage(msg: Message): Boolean {
        // Once the activity is finishing, delayed messages are consumed without touching views or
        // results.
        if (isFinishing) return true

        when (msg.what) {
            // Test finished: save the results and close
            1002 -> {
                // hasAllResults is true when there is no intent or when none of download, upload
                // and ping was stored; in that case the unstable-results dialog is shown and the
                // activity closes after it without saving or setting a result.
                if (hasAllResults()) {
                    val dialog =

                        DialogFactory.create(this, null, R.string.ixnebex_speed_dailog_results_unstable)

                    dialogService().show(dialog, this) {
                        finish()
                    }

                    return true
                }

                // Otherwise the result is appended to the stored history before the intent is
                // returned to the caller.
                saveResult()

                finishWithResult()

            }


            // Message 1003 only clears the meter.
            1003 -> speedMeter.reset()
        }
        return true
    }

    // [HANDLERS]

    private fun onPingResult(ping: Double?) {
        // Display current ping estimate
        if (ping != null) applyPingResult(ping)
    }

    private fun saveResult() {
        // Obtain the test results
        val result: Intent = resultIntent ?: return
        // Missing measurements are stored as 0.0 and a missing timestamp as 0.
        val ping: Double = result.getDoubleExtra("st.ping.raw", 0.0)
        val timestamp: Long = result.getLongExtra("st.time.timestamp", 0)
        val upload: Double = result.getDoubleExtra("st.ul.raw", 0.0)
        val download: Double = result.getDoubleExtra("st.dl.raw", 0.0)
        val networkDetail: String? = result.getStringExtra("st.network.detail")
        val networkType: String? = result.getStringExtra("st.network.type")
        // Signal extras are written only by the phone state listener, so when it never reported,
        // for example on Wi-Fi, both values are saved as Int.MAX_VALUE.
        val signalSnr: Int = result.getIntExtra("st.signal.snr", Int.MAX_VALUE)
        val signalStrength: Int = result.getIntExtra("st.signal.strength", Int.MAX_VALUE)
        // Create the speed test result object
        val testResult = SpeedTestResult(
            ping,
            upload,
            networkDetail,
            download,
            networkType,
            timestamp,
            getLastLocation()?.latitude ?: 0.0,
            getLastLocation()?.longitude ?: 0.0,
            signalStrength,
            signalSnr
        )
        // Obtain the user history
        var history: SpeedTestHistory = settingsStore().getSpeedTestHistory() ?: SpeedTestHistory()
        // Add the result to the history
        history.getResults().add(testResult)
        // Save the speed test history
        settingsStore().saveSpeedTestHistory(history)
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun startSignalListener() {
        // Signal strength is only sampled while Wi-Fi is not connected. Otherwise the signal extras
        // stay absent.
        if (NetperformUtils.isWifiConnected()) return

        // Any exception thrown while registering the listener is swallowed, leaving the signal
        // extras absent.
        try {
            telephonyManager?.listen(object : SubIdPhoneStateListener() {
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    // The listener unregisters itself on its first callback, so only the first
                    // signal reading is recorded.
                    telephonyManager?.listen(this, PhoneStateListener.LISTEN_NONE)

                    resultIntent?.let {
                        it.putExtra("st.signal.strength", SignalUtils.getSignalStrength(signalStrength))
                        it.putExtra("st.signal.snr", SignalUtils.getSignalSnr(signalStrength))
                    }
                }
            },
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        } catch (e: Exception){}
    }

    // [UTILS]

    private fun throttleUpdate(resultValue: Int, resultType: Int) {
        val now = SystemClock.elapsedRealtime()
        // Samples that arrive less than 100 ms after the previous accepted one are dropped, not
        // queued, which caps meter updates at about ten per second.
        if (now - lastUpdateTime < 100) return
        lastUpdateTime = now
        updateSpeedMeterValue(resultValue, resultType)
    }

    // resultType: 0 = download, 1 = upload, 2 = ping
    private fun updateSpeedMeterValue(resultValue: Int, resultType: Int) {
        // Ping values (type 2) skip all smoothing and go straight to the meter.
        if (resultType != 2) {
            if (resultValue == 0) {
                lastMeterValues.clear()
            }

            sampleCount++
            lastMeterValues.add(resultValue)
            // The average needs at least two samples; with one sample it is -1.
            val avgMeterValue:Int = if (lastMeterValues.size > 1)
                lastMeterValues.sum() / lastMeterValues.size
            else
                -1
            // An average within 3% of the value last shown leaves the meter unchanged; for example
            // with lastValue 50 and window [48, 52] the average is 50, the difference 0%, so it
            // returns after trimming the window.
            if(abs(avgMeterValue/lastValue.toDouble() * 100.0 - 100.0) < 3.0) {
                if (lastMeterValues.size == 6) {
                    lastMeterValues.removeAt(0)
                }
                return
            }

            if (lastMeterValues.size == 6) {
                lastMeterValues.removeAt(0)
            }

            // Only every third sample that gets past the 3% check can move the meter, except a
            // value of 0, which always does.
            val shouldUpdate: Boolean = if (sampleCount % 3 == 0) true else false

            if (!shouldUpdate && resultValue != 0) {
                return
            }

            // A value of -1 is never shown.
            if(resultValue == -1) return
        }

        when (resultType) {
            0 -> speedMeter.setDownloadSpeed(resultValue)
            1 -> speedMeter.setUploadSpeed(resultValue)
            2 -> speedMeter.setPing(resultValue)
        }

        // Recorded for all three types, so a ping value also becomes the reference for the next
        // download or upload comparison.
        lastValue = resultValue
    }

    private fun extractValue(result: TaskResult): Double? {
        return (result as ValueResult).getValue()
    }

    private fun applyPingResult(value: Double) {
        updateSpeedMeterValue(value.toInt(), 2)

        // Get last ping result
        var lastResult: Double = -1.0
        // The previous best ping is read back from the intent, with -1.0 meaning none stored.
        if (resultIntent != null) {
            lastResult = resultIntent!!.getDoubleExtra("st.ping.raw", -1.0)
        }

        // Use the minimal of the current and last value
        val isValid: Boolean = (value > 0 && lastResult > 0)
        // Keeps the smallest positive ping seen; for example stored 35.0 and new 28.0 give 28.0,
        // while a new 0.0 keeps 35.0, and two non-positive values give 0.0.
        val minValue = when {
            isValid -> minOf(lastResult, value)
            value > 0 -> value
            lastResult > 0 -> lastResult
            else -> 0.0
        }

        // Update result value
        showPingSpeed(minValue)

        // Set intent extra
        resultIntent?.putExtra("st.ping.raw", minValue)
    }

    private fun hasAllResults(): Boolean {
        // Get the result intent
        val result = resultIntent
        // Without an intent this reports true, which makes handleMessage close without saving.
        if (result == null) return true

        val upload = result.getDoubleExtra("st.ul.raw", -1.0)
        val download = result.getDoubleExtra("st.dl.raw", -1.0)
        val ping = result.getDoubleExtra("st.ping.raw", -1.0)
        // True only when all three extras are absent, since -1.0 is the default returned for a
        // missing key.
        return (upload == -1.0 && download == -1.0 && ping == -1.0)
    }

    private fun showDownloadResult(value: Double?) {
        showDownloadSpeed(value)
        // A null result is stored as a null extra, which getDoubleExtra later reads as its
        // default.
        resultIntent?.putExtra("st.dl.raw", value)
    }

    private fun showUploadResult(value: Double?) {
        showUploadSpeed(value)
        resultIntent?.putExtra("st.ul.raw", value)
    }

    private fun onDownloadProgress(progress: Int, resultValue: Int) {
        updateProgress(progress, SpeedTest.TestType.DOWNLOAD)

        // [METER]: Update while in progress, or when a positive value arrives
        if (progress < 100 || resultValue > 0) {
            // At 100% a zero or negative speed is not pushed, so the last real reading stays on
            // the meter; below 100% every value, including 0, is passed on and a 0 clears the
            // smoothing window.
            throttleUpdate(resultValue, 0)
        }

    }

    private fun onUploadProgress(progress: Int, resultValue: Int) {
        updateProgress(progress, SpeedTest.TestType.UPLOAD)

        // [METER]: Update while in progress, or when a positive value arrives
        if (progress < 100 || resultValue > 0) {
            throttleUpdate(resultValue, 1)
        }
    }

    private fun updateProgress(progress: Int, type: SpeedTest.TestType) {
        // The percentage text is shown in the same field that later holds the final speed.
        val progressTxt = Formatter.formatPercentage(progress.toDouble())
        when (type) {
            SpeedTest.TestType.DOWNLOAD -> txtDownloadSpeed.text = progressTxt
            SpeedTest.TestType.UPLOAD -> txtUploadSpeed.text = progressTxt
            SpeedTest.TestType.PING_HTTP -> txtPingSpeed.text = progressTxt
            else -> {}
        }
    }



    fun showDownloadLabels() {
        speedMeter.setLabel(R.string.ixnebex_speed_test_result_download)
        speedMeter.setUnit(R.string.ixnebex_speed_history_data_unit)
    }

    fun showUploadLabels() {
        speedMeter.setLabel(R.string.ixnebex_speed_test_result_upload)
        speedMeter.setUnit(R.string.ixnebex_speed_history_data_unit)
    }

    fun showPingLabels() {
        speedMeter.setLabel(R.string.ixnebex_speed_test_result_ping)
        speedMeter.setUnit(R.string.ixnebex_speed_history_ping_unit)
        // Passes 0.0 as the ping value when the ping task begins.
        speedMeter.setPing(0.0)
    }

    private fun getLastLocation(): Location? {
        if (PermissionUtils.checkPermission(this@IxnebexSpeedTestActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            var locationManger = ContextCompat.getSystemService(this, LocationManager::class.java)
            if (locationManger != null) {
                    val GPS: Location? = locationManger.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    val NET: Location? = locationManger.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                    // A missing fix counts as time 0, so any real fix is newer.
                    val gpsTime = GPS?.time ?: 0
                    val netTime = NET?.time ?: 0
                    // Returns whichever fix is more recent; for example GPS at 1000 and network at
                    // 2000 give the network fix. On a tie the network fix is returned, which may
                    // be null.
                    return if (gpsTime - netTime > 0) GPS else NET
            }
        }

        return null
    }

    private fun updateConnectionState() {
        // The meter is put in mobile mode whenever Wi-Fi is not connected.
        val isMobile = !NetperformUtils.isWifiConnected()


        speedMeter.setSpeedConnection(isMobile)
    }

    private fun resetResultViews() {
        // Skipped while finishing so the views are not reset during close.
        if (!isFinishing) {
            speedMeter.reset()
            txtDownloadSpeed.text = "-"
            txtUploadSpeed.text = "-"
            txtPingSpeed.text = "-"
            txtDownloadUnit.visibility = View.INVISIBLE
            txtUploadUnit.visibility = View.INVISIBLE
            txtPingUnit.visibility = View.INVISIBLE
        }
    }

    private fun showDownloadSpeed(d: Double?) {
        val formattedSpeed = if (d != null) {
            // A null value, from a result without a value, is shown as the not-available string.
            NetperformUtils.formatSpeed(d)
        } else {
            getString(R.string.common_na)
        }
        txtDownloadSpeed.text = formattedSpeed
        txtDownloadUnit.visibility = View.VISIBLE
    }

    private fun showUploadSpeed(d: Double?) {
        val formattedSpeed = if (d != null) {
            NetperformUtils.formatSpeed(d)
        } else {
            getString(R.string.common_na)
        }
        txtUploadSpeed.text = formattedSpeed
        txtUploadUnit.visibility = View.VISIBLE
    }

    private fun showPingSpeed(d: Double?) {
        val formattedSpeed = if (d != null) {
            NetperformUtils.formatPing(d)
        } else {
            getString(R.string.common_na)
        }
        txtPingSpeed.text = formattedSpeed
        txtPingUnit.visibility = View.VISIBLE
    }

    open class SubIdPhoneStateListener() : PhoneStateListener() {

        init {
            // Bound at construction, so the subscription is read once per listener instance.
            val subscriptionId = getSubscriptionId()
            if (subscriptionId != null) {
                try {
                    // Bind the listener to the default data subscription
                    val mSubIdField = PhoneStateListener::class.java.getDeclaredField("mSubId")
                    // The private mSubId field of PhoneStateListener is set by reflection to the
                    // default data subscription; if this fails the exception is ignored and the
                    // field keeps the value it was constructed with.
                    mSubIdField.isAccessible = true
                    mSubIdField.set(this, subscriptionId)
                } catch (e: Exception) {
                }
            }
        }

        fun getSubscriptionId(): Int? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val subId = SubscriptionManager.getDefaultDataSubscriptionId()
                // -1 is treated as no default data subscription, and releases before API 24 always
                // yield null, so no field is set.
                if (subId != -1) subId else null
            } else null
        }
    }
}
