package com.evnorix.vodafone.ui.mydevice

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.mobile.core.ui.mydevice.MyDeviceEvent
import app.mobile.core.ui.mydevice.MyDeviceViewModel
import app.mobile.core.ui.mydevice.ReclamationViewModel
import app.ui.databinding.ActivityMyDeviceBinding
import app.ui.databinding.MyDeviceBinding
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The device screens in the started app against the stand-in back end, signed in with a number that has
 * a device: the device's row opens its detail, and the repair services' pages are known.
 */
@RunWith(RobolectricTestRunner::class)
class MyDeviceTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = startStandIn()
        signIn("420601000001", "Heslo123")
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun theDeviceRowOpensTheDeviceDetail() {
        val viewModel = koin.get<MyDeviceViewModel>()
        val binding = MyDeviceBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))) as ActivityMyDeviceBinding
        binding.lifecycleOwner = resumedOwner()
        binding.setViewModel(viewModel)
        awaitMain { viewModel.device.value != null }
        assertEquals("Samsung Galaxy A55", binding.mboundView1.text.toString())

        binding.mboundView1.performClick()

        val detail = viewModel.events.value as MyDeviceEvent.ShowDetail
        assertEquals("Samsung Galaxy A55", detail.title)
        assertEquals(true, detail.message.startsWith("Bought on 14 March 2026"))
    }

    @Test
    fun theRepairServicesHaveTheirPages() {
        val viewModel = koin.get<ReclamationViewModel>()
        awaitMain { viewModel.getLink("britex") != null }

        assertEquals("https://www.carrier.example/servis/britex", viewModel.getLink("britex"))
        assertEquals("https://www.carrier.example/servis/vsp", viewModel.getLink("vsp-data"))
    }

    /** A lifecycle owner that is resumed, as the screen is while it shows. */
    private fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

        override fun getLifecycle(): Lifecycle = registry
    }
}
