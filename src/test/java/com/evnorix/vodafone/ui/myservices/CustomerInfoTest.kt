package com.evnorix.vodafone.ui.myservices

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.client.core.ui.myservices.CustomerInfoEvent
import app.client.core.ui.myservices.CustomerInfoViewModel
import app.ui.databinding.ActivityCustomerInfoBinding
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import mobile.selfcare.app.ui.myservices.OptInViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Customer info in the started app against the stand-in back end: the customer info shows the signed-in
 * customer's data, and a changed opt-in is saved.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerInfoTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun showsTheCustomersData() {
        signIn("420601000001", "Heslo123")
        val viewModel = koin.get<CustomerInfoViewModel>()
        val binding = ActivityCustomerInfoBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)))
        binding.lifecycleOwner = resumedOwner()
        binding.setViewModel(viewModel)
        awaitMain { viewModel.customerInfo.value != null }

        assertEquals("Jana Novakova", binding.customerName.text.toString())
        assertEquals("Dlouha 12 11000 Praha", binding.customerAddress.text.toString())
        assertEquals("1000001", binding.payerNumber.text.toString())
        assertEquals("https://www.carrier.example/muj/ucet/osobni-udaje", viewModel.linkUrl())
    }

    @Test
    fun withoutASessionTheScreenShowsAnError() {
        val viewModel = koin.get<CustomerInfoViewModel>()
        awaitMain { viewModel.events().value != null }
        assertEquals(CustomerInfoEvent.ShowError, viewModel.events().value)
    }

    @Test
    fun aChangedOptInIsSaved() {
        signIn("420601000001", "Heslo123")
        val viewModel = koin.get<OptInViewModel>()
        awaitMain { viewModel.optIns.value!!.isNotEmpty() }
        val sms = viewModel.optIns.value!!.first { it.id == "OPT-MKT-SMS" }

        viewModel.setChecked(sms, true)
        assertTrue(viewModel.changed.value!!)
        viewModel.save()
        awaitMain { viewModel.events().value != null }

        assertEquals(OptInViewModel.Event.Finish, viewModel.events().value)
        val reloaded = koin.get<OptInViewModel>()
        awaitMain { reloaded.optIns.value!!.isNotEmpty() }
        assertTrue(reloaded.optIns.value!!.first { it.id == "OPT-MKT-SMS" }.active)
    }

    /** A lifecycle owner that is resumed, as the screen is while it shows. */
    private fun resumedOwner(): LifecycleOwner = object : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }

        override fun getLifecycle(): Lifecycle = registry
    }
}
