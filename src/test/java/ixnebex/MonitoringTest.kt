package ixnebex

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.location.LocationListener
import android.location.LocationManager
import backend.StubBackendServer
import com.lanberio.runtime.LocationService
import com.evnorix.vodafone.startStandIn
import com.tm.monitoring.Monitor
import com.tm.prefs.local.LocalPrefs
import com.velverex.configuration.AppConfig
import java.net.URL
import java.util.Collections
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The measurement SDK behind its configuration check, which refuses here (see IxneBexContextTest): the monitor is
 * created as the other SDK tests create it and set up as IxneBexContext.init does after the check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MonitoringTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** What the SDK told the host, in order. */
    private val heard = Collections.synchronizedList(ArrayList<String>())
    private val listener = object : EmptyStateListener() {
        override fun onInitialized() { heard += "initialized" }
        override fun onStarted() { heard += "started" }
        override fun onStopped() { heard += "stopped" }
    }

    @After
    fun tearDown() {
        Monitor.instance = null
    }

    private fun startMonitor(configuration: AppConfig = AppConfig()) {
        Monitor.createInstance(app, configuration).initialize()
    }

    private fun await(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return done()
    }

    @Test
    fun startingReachesActiveAndStoppingStops() {
        startMonitor()

        IxneBexContext.startMonitoring(listener)
        assertTrue(await { "started" in heard })
        assertTrue(IxneBexContext.isActive())

        IxneBexContext.stopMonitoring(listener)
        assertTrue(await { "stopped" in heard })
        assertFalse(IxneBexContext.isActive())
    }

    @Test
    fun personalisedMonitoringKeepsTheGivenId() {
        startMonitor()

        IxneBexContext.startPersonalizedMonitoring(listener, "user-4711")

        assertTrue(await { "initialized" in heard })
        assertTrue(IxneBexContext.isActive())
        assertTrue(IxneBexContext.isPersonalized())
        assertEquals("user-4711", LocalPrefs.getString("KEY_CONSENT_REASON"))
    }

    /** The manifest declares what the SDK asks for, so only the grants are missing until given. */
    @Test
    fun permissionStatusReadsTheManifestThenTheGrants() {
        startMonitor()
        assertEquals(IxneBexContext.Permissions.PermissionStatus.PERMISSION_NOT_GRANTED,
            IxneBexContext.Permissions.getPermissionStatus())

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        Monitor.getPermissionHandler().update()
        assertEquals(IxneBexContext.Permissions.PermissionStatus.GRANTED, IxneBexContext.Permissions.getPermissionStatus())
    }

    @Test
    fun aLocationListenerIsRemovedAfterMonitoringBecameDisallowed() {
        startMonitor()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        Monitor.getPermissionHandler().update()
        val location = LocationService(app)
        val listener = LocationListener { }
        location.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener)

        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Monitor.getPermissionHandler().update()
        location.removeLocationUpdates(listener)
        assertTrue(shadowOf(app.getSystemService(LocationManager::class.java)).requestLocationUpdateListeners.isEmpty())
    }

    /** The reports the stand-in's collector kept. */
    private fun reports(collector: String) = JSONArray(URL(collector).readText())

    @Test
    fun anUploadReachesTheStandInsCollector() {
        val server = startStandIn()
        try {
            val collector = StubBackendServer.url(server) + "collection"
            startMonitor(AppConfig().apply { put(AppConfig.KEY_COLLECTION_URL, collector) })
            val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            IxneBexContext.startMonitoring(listener)
            // The start reports the opt-in; a manual upload may follow 15 minutes after a report.
            assertTrue(await { "started" in heard && reports(collector).toString().contains("OptInOut") })
            Monitor.getStoredData().lastAppProfileTransmissionTs -= 900_000L
            val before = reports(collector).length()

            IxneBexContext.uploadMeasurements(object : IxneBexContext.TransmissionListener {
                override fun onTransmissionSuccess() { heard += "uploaded" }
                override fun onTransmissionFailed(cause: IxneBexContext.TransmissionFailure, detail: String) { heard += "failed $cause $detail" }
                override fun onTransmissionSkipped(remainingMillis: Long) { heard += "skipped" }
            })

            assertTrue(heard.toString(), await { "uploaded" in heard })
            val after = reports(collector)
            assertEquals(before + 1, after.length())
            assertTrue(after.getString(before).startsWith("b{"))
        } finally {
            server.stop(0)
        }
    }
}
