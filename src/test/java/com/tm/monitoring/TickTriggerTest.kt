package com.tm.monitoring

import com.velverex.configuration.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TickTriggerTest {

    @After
    fun tearDown() {
        Monitor.instance = null
    }

    /** The periodic tick reaches the listeners at most once in 30 seconds. */
    @Test
    fun periodicTickIsPassedOnAtMostOnceIn30Seconds() {
        Monitor.createInstance(RuntimeEnvironment.getApplication(), AppConfig())
        var ticks = 0
        Monitor.getEventBus().tickListeners.add(object : MonitorEvents.TickListener {
            override fun onTick() = Unit
            override fun onPeriodicTick() {
                ticks++
            }
        })
        val trigger = TickTrigger()

        trigger.checkAndNotify()
        trigger.checkAndNotify()
        assertEquals(1, ticks)

        trigger.lastTickTime -= 30_001L
        trigger.checkAndNotify()
        assertEquals(2, ticks)
    }
}
