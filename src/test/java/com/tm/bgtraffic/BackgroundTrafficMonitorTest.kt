package com.tm.bgtraffic

import com.tm.monitoring.Monitor
import com.tm.observer.ObserverHub
import com.tm.speedtest.Speedometer
import com.velverex.configuration.AppConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackgroundTrafficMonitorTest {

    @After
    fun tearDown() {
        Monitor.instance = null
    }

    /** No collection while a speed test holds the radio; a collection allows 30 samples, then ends. */
    @Test
    fun collectsOnlyWhileNoSpeedTestRunsAndEndsAfterThirtySamples() {
        val app = RuntimeEnvironment.getApplication()
        val monitor = Monitor.createInstance(app, AppConfig())
        monitor.observerHub = ObserverHub(app, monitor.lifecycleManager)
        val traffic = BackgroundTrafficMonitor(monitor)
        val speedTest = object : Speedometer {
            override fun durationSeconds() = 60L
        }

        monitor.observer.tracker.addSpeedometer(speedTest)
        traffic.startCollecting()
        assertFalse(traffic.getIsCollecting())

        monitor.observer.tracker.removeSpeedometer(speedTest)
        traffic.startCollecting()
        repeat(30) { assertTrue(traffic.trySample()) }
        assertFalse(traffic.trySample())
        assertFalse(traffic.getIsCollecting())
    }
}
