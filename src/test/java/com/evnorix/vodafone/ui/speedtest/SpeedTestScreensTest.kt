package com.evnorix.vodafone.ui.speedtest

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evnorix.vodafone.R
import com.lanberio.runtime.RuntimeRegistry
import com.tm.monitoring.Monitor
import com.velverex.configuration.AppConfig
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * A speed test started from the intro screen measures ping, download and upload against the
 * stand-in back end's speedtest/ calls, is saved, and its results show on the intro screen.
 */
@RunWith(RobolectricTestRunner::class)
class SpeedTestScreensTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The measurement SDK creates its monitor and runtime when it starts; it can't start here (its
        // configuration is made for the published package), so the test does that step, with an empty
        // configuration.
        Monitor.createInstance(app, AppConfig())
        RuntimeRegistry().init(app)
        server = startStandIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun aTestAgainstTheBackEndShowsPingDownloadAndUpload() {
        val intro = Robolectric.buildActivity(IxnebexSpeedIntroResultActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btn_measure_start).performClick()
        val started = shadowOf(intro).nextStartedActivityForResult
        assertEquals(IxnebexSpeedTestActivity::class.java.name, started.intent.component?.className)

        val test = Robolectric.buildActivity(IxnebexSpeedTestActivity::class.java, started.intent).setup().get()
        val end = System.currentTimeMillis() + 60_000
        while (!test.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        assertTrue(test.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(test).resultCode)
        val saved = test.settingsStore().getSpeedTestHistory()!!.getResults().single()
        assertTrue(saved.ping > 0 && saved.download > 0 && saved.upload > 0)

        shadowOf(intro).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(test).resultIntent)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.results).visibility)
        for (id in listOf(R.id.txt_download_speed, R.id.txt_upload_speed, R.id.txt_ping_speed)) {
            val shown = intro.findViewById<TextView>(id).text.toString()
            assertTrue(shown, shown.replace(',', '.').toDouble() >= 0)
        }
        assertEquals(app.getString(R.string.ixnebex_speed_button_measure_again),
            intro.findViewById<TextView>(R.id.btn_measure_start).text.toString())
    }

    @Test
    fun theHintFollowsTheDownloadSpeedAndAMissingValueShowsNa() {
        val intro = Robolectric.buildActivity(IxnebexSpeedIntroResultActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btn_measure_start).performClick()
        val started = shadowOf(intro).nextStartedActivityForResult

        shadowOf(intro).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("st.dl.raw", 500.0).putExtra("st.ping.raw", 20.0))

        assertEquals(app.getString(R.string.ixnebex_speed_result_hint_3), intro.findViewById<TextView>(R.id.txt_result).text.toString())
        assertEquals(app.getString(R.string.common_na), intro.findViewById<TextView>(R.id.txt_upload_speed).text.toString())
    }
}
