package com.evnorix.vodafone.ui.stores

import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.shared.core.domain.stores.StoreRepository
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.VfStoreServiceJson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import mobile.client.app.domain.stores.Store
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * An expert appointment is booked at the back end, which then no longer offers the slot; a
 * slot taken meanwhile is refused and the form stays open with an error.
 */
@RunWith(RobolectricTestRunner::class)
class BookingFormActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository get() = GlobalContext.get().get<StoreRepository>()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun bookingIsSubmittedToTheBackEnd() {
        val store = praha()
        val form = open(store)

        submit(form)
        awaitMain { form.isFinishing }

        assertEquals(app.getString(R.string.booking_form_done), ShadowToast.getTextOfLatestToast())
        val slots = runBlocking { repository.loadSlots("S-PRG-1", VfStoreServiceJson.ONLINE_BOOKING) }
        assertFalse(slots.first { it.slot == "2027-03-01T09:00-09:30" }.available)
    }

    @Test
    fun aSlotTakenMeanwhileIsRefused() {
        val store = praha()
        val first = open(store)
        val second = open(store)

        submit(first)
        awaitMain { first.isFinishing }
        submit(second)
        assertTrue(awaitMain { ShadowToast.getTextOfLatestToast() == app.getString(R.string.booking_form_err_failed) })

        assertFalse(second.isFinishing)
    }

    private fun praha(): Store {
        var stores: List<Store>? = null
        runBlocking { repository.loadStores { stores = it } }
        return stores!!.first { it.details.identifier == "S-PRG-1" }
    }

    private fun open(store: Store): BookingFormActivity {
        val intent = Intent(app, BookingFormActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, BookingFormActivityArgs(true, store = store))
        val form = Robolectric.buildActivity(BookingFormActivity::class.java, intent).setup().get()
        awaitMain { form.findViewById<Spinner>(R.id.spn_slot).adapter?.count == 1 }
        return form
    }

    private fun submit(form: BookingFormActivity) {
        form.findViewById<EditText>(R.id.edt_name).setText("Jana Nováková")
        form.findViewById<EditText>(R.id.edt_msisdn).setText("420601000001")
        form.findViewById<CheckBox>(R.id.chk_privacy).isChecked = true
        form.findViewById<android.view.View>(R.id.btn_submit).performClick()
    }
}
