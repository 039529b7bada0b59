package com.evnorix.vodafone.ui.stores

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import app.analytics.tracking.AnalyticsTags
import app.mobile.client.ui.common.args.getArgs
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.shared.core.domain.stores.StoreRepository
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.VfStoreServiceJson
import com.evnorix.vodafone.data.remote.model.VfStoreSlotJson
import com.evnorix.vodafone.data.remote.model.VfStoresReservationRequestJson
import com.evnorix.vodafone.data.remote.model.extensions.format
import com.evnorix.vodafone.data.remote.model.extensions.getId
import com.evnorix.vodafone.data.remote.model.extensions.getNearestStore
import com.evnorix.vodafone.data.remote.model.extensions.sortByName
import com.evnorix.vodafone.data.remote.model.extensions.start
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import java.io.IOException
import kotlinx.coroutines.launch
import mobile.client.app.domain.stores.Store
import org.koin.android.ext.android.inject
import retrofit2.HttpException

/**
 * Books an appointment in a shop: with a shop expert ([BookingFormActivityArgs.expert]) or a
 * business advisor, who also takes the company id. The shop is the one of the args, or one of the
 * shops offering the service (the nearest to the args' location first); the free slots come from
 * the back end.
 */
class BookingFormActivity : ActionBarActivity() {

    private val storeRepository by inject<StoreRepository>()
    private lateinit var args: BookingFormActivityArgs
    private var stores: List<Store> = emptyList()
    private var store: Store? = null
    private var slots: List<VfStoreSlotJson> = emptyList()

    private val service get() = if (args.expert) VfStoreServiceJson.ONLINE_BOOKING else VfStoreServiceJson.BUSINESS_ADVISOR

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = getArgs() ?: BookingFormActivityArgs(false)
        setContentView(R.layout.activity_booking_form)
        setScreenTitleRes(if (args.expert) R.string.booking_form_title_expert else R.string.booking_form_title_advisor)
        applyToolbarStyle()
        showFooterContent()
        analyticsTracker().trackPage(AnalyticsTags.bookingPage(args.expert))

        findViewById<View>(R.id.edt_company).visibility = if (args.expert) View.GONE else View.VISIBLE
        findViewById<View>(R.id.btn_submit).setOnClickListener { submit() }
        findViewById<Spinner>(R.id.spn_store).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (stores[position] != store) selectStore(stores[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val given = args.store
        if (given != null) {
            showStores(listOf(given))
        } else {
            launch { storeRepository.loadStores { showStores(it.orEmpty()) } }
        }
    }

    private fun showStores(all: List<Store>) {
        val offering = all.filter { offers(it) }.toMutableList()
        offering.sortByName()
        args.location?.let { location -> offering.getNearestStore(location)?.let { offering.remove(it); offering.add(0, it) } }
        stores = offering
        findViewById<Spinner>(R.id.spn_store).adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, stores.map { it.details.name.orEmpty() })
        stores.firstOrNull()?.let { selectStore(it) }
    }

    private fun offers(store: Store): Boolean {
        val services = store.details.services
        return if (args.expert) services?.onlineBooking == true else services?.businessAdvisor == true
    }

    private fun selectStore(selected: Store) {
        store = selected
        launch {
            val loaded = try {
                storeRepository.loadSlots(selected.details.identifier.orEmpty(), service).filter { it.available }
            } catch (e: IOException) {
                ErrorHandler.showError(this@BookingFormActivity)
                emptyList()
            } catch (e: HttpException) {
                ErrorHandler.showError(this@BookingFormActivity)
                emptyList()
            }
            if (store != selected) return@launch
            slots = loaded
            findViewById<Spinner>(R.id.spn_slot).adapter = ArrayAdapter(this@BookingFormActivity,
                android.R.layout.simple_spinner_dropdown_item, slots.map { Formatter.formatDate(it.start).orEmpty() + " " + it.format() })
        }
    }

    private fun submit() {
        val name = findViewById<EditText>(R.id.edt_name)
        val msisdn = findViewById<EditText>(R.id.edt_msisdn)
        val privacy = findViewById<CheckBox>(R.id.chk_privacy)
        val slot = slots.getOrNull(findViewById<Spinner>(R.id.spn_slot).selectedItemPosition)
        val storeId = store?.details?.identifier
        listOf(name, msisdn).forEach { it.error = if (it.text.isBlank()) getString(R.string.booking_form_err_required) else null }
        privacy.error = if (privacy.isChecked) null else getString(R.string.booking_form_err_required)
        if (slot == null || storeId == null) {
            ErrorHandler.showError(this, R.string.booking_form_err_no_slot)
            return
        }
        if (name.text.isBlank() || msisdn.text.isBlank() || !privacy.isChecked) return

        val request = VfStoresReservationRequestJson(
            slot = slot.getId(),
            name = name.text.toString(),
            msisdn = msisdn.text.toString(),
            email = findViewById<EditText>(R.id.edt_email).text.toString(),
            note = findViewById<EditText>(R.id.edt_note).text.toString(),
            companyId = if (args.expert) null else findViewById<EditText>(R.id.edt_company).text.toString(),
            privacyTermsAgreement = privacy.isChecked
        )
        launch {
            val booked = try {
                storeRepository.reserve(storeId, request)
            } catch (e: IOException) {
                false
            }
            analyticsTracker().trackPage(when {
                args.expert && booked -> AnalyticsTags.AnalyticsPage.PAGE_BOOKING_EXPERT_OK
                args.expert -> AnalyticsTags.AnalyticsPage.PAGE_BOOKING_EXPERT_NOK
                booked -> AnalyticsTags.AnalyticsPage.PAGE_BOOKING_ADVISOR_OK
                else -> AnalyticsTags.AnalyticsPage.PAGE_BOOKING_ADVISOR_NOK
            })
            if (booked) {
                Toast.makeText(applicationContext, R.string.booking_form_done, Toast.LENGTH_LONG).show()
                finish()
            } else {
                ErrorHandler.showError(this@BookingFormActivity, R.string.booking_form_err_failed)
            }
        }
    }
}
