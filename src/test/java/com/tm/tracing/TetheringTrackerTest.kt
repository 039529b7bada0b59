package com.tm.tracing

import android.net.wifi.WifiManager
import com.lanberio.runtime.RuntimeRegistry
import com.tm.prefs.local.SharedPrefsProvider
import com.tm.runtime.interfaces.ConnectivityProvider
import com.velverex.configuration.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TetheringTrackerTest {

    /** A tethered interface of no known name ("lo" stands in) counts as Wi-Fi only while Wi-Fi is on and unconnected; it is remembered. */
    @Test
    fun reportedInterfaceOfUnknownNameIsWifiTetheringOnlyWhileWifiIsOnAndUnconnected() {
        val app = RuntimeEnvironment.getApplication()
        SharedPrefsProvider.initialize(app, AppConfig())
        val registry = RuntimeRegistry().also { it.init(app) }
        val real = registry.connectivity
        registry.connectivity = object : ConnectivityProvider by real {
            override val tetheredInterfaces = arrayOf("lo")
        }
        val wifi = app.getSystemService(WifiManager::class.java)
        wifi.isWifiEnabled = false
        val tracker = TetheringTracker()

        tracker.update()
        assertEquals(4, tracker.currentType)

        wifi.isWifiEnabled = true
        tracker.update()
        assertEquals(1, tracker.currentType)
        assertEquals("lo", TetheringTracker().getKnownInterfaces())
    }
}
