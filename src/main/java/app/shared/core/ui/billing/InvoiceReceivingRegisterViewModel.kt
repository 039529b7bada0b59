package app.shared.core.ui.billing

import androidx.lifecycle.LiveData
import app.client.base.util.error.handling.handleError
import app.client.core.data.billing.BillingAccountRepository
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * Registers the signed-in account to receive invoices. The back end opens a service request
 * for it, which the user is then shown ([Event.OpenServiceRequests]); while an earlier request is
 * still open, its number is shown instead ([Event.ShowOpenRegister], [registerNumber]).
 */
class InvoiceReceivingRegisterViewModel(private val repository: BillingAccountRepository) : BaseViewModel() {

    sealed class Event {
        object Close : Event()
        object Dismiss : Event()
        object OpenServiceRequests : Event()
        object ShowOpenRegister : Event()
    }

    private val eventData = EventLiveData<Event>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<Event> = eventData

    /** The number of the service request still open, once the back end named one. */
    var registerNumber: String? = null
        private set

    fun register() {
        launch {
            loading.value = true
            try {
                val response = repository.registerInvoiceReceiving()
                if (response["status"] == "AlreadyOpen") {
                    registerNumber = response["serviceRequestNumber"] as? String
                    eventData.value = Event.ShowOpenRegister
                } else {
                    eventData.value = Event.OpenServiceRequests
                }
            } catch (e: Exception) {
                handleError(this@InvoiceReceivingRegisterViewModel, e)
            } finally {
                loading.value = false
            }
        }
    }

    fun dismiss() {
        eventData.value = Event.Dismiss
    }

    fun close() {
        eventData.value = Event.Close
    }
}
