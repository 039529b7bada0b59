package com.tm.message

import com.tm.monitoring.battery.BatteryInfo
import com.tm.monitoring.battery.DozeMode
import com.tm.monitoring.battery.OptimizationState
import com.tm.monitoring.battery.PowerSaveMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageBuilderTest {

    @Test
    fun batteryRecordIsNestedUnderItsKeyWithUtcTime() {
        val info = BatteryInfo(0L, 80, 2, 4100, 250, 1, DozeMode.UNKNOWN, PowerSaveMode.UNKNOWN, OptimizationState.UNKNOWN)

        val text = info.toLogString()

        assertEquals(
            "bi{t{1970-01-01T00:00:00.000Z}lv{80}st{2}vo{4100}tp{250}he{1}pl{-1}dis{1}" +
                "doz{${DozeMode.UNKNOWN.state}}psm{${PowerSaveMode.UNKNOWN.state}}" +
                "opt{${OptimizationState.UNKNOWN.state}}thermalstatus{-1}}",
            text
        )
    }

    @Test
    fun listsRepeatTheElementKeyAndNullsWriteNothing() {
        val message = MessageBuilder()
            .put("a", null)
            .putList("hops", "e", listOf(MessageBuilder().put("ip", "x"), MessageBuilder().put("ip", "y")))
            .addJoined("st", "#", listOf(1, 2))

        assertEquals("hops{e{ip{x}}e{ip{y}}}st{1#2}", message.toString())
    }
}
