package ixnebex

import com.tm.monitoring.Monitor
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IxneBexContextTest {

    /** No configuration is available here (the hidden one is never read): set-up refuses and leaves no monitor. */
    @Test
    fun setUpWithoutConfigurationRefusesAndCreatesNoMonitor() {
        val context = RuntimeEnvironment.getApplication()

        val e = assertThrows(IxneBexException::class.java) {
            IxneBexContext(context, IxneBexContext.Environment.PRODUCTION)
        }

        assertTrue(e.message!!.contains("PRODUCTION environment"))
        assertNull(Monitor.getInstance())
    }
}
