package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.billing.BillingAccountRepository
import com.evnorix.vodafone.data.remote.model.PaymentReceiptJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * The payment receipts: lists the account's receipts; a receipt's e-mail button asks the
 * screen to send it ([Event.SendReceipt]), which runs while [loading] shows.
 */
class ReceiptHistoryViewModel(private val repository: BillingAccountRepository) : BaseViewModel() {

    sealed class Event {
        object Error : Event()
        object Close : Event()
        class SendReceipt(val receiptId: String) : Event()
    }

    private val eventData = EventLiveData<Event>()
    private val receiptData = MutableLiveData<List<PaymentReceiptJson>>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<Event> = eventData
    val receipts: LiveData<List<PaymentReceiptJson>> = receiptData

    init {
        launch {
            try {
                receiptData.value = runWithLoading { repository.loadReceipts() }
            } catch (e: Exception) {
                eventData.value = Event.Error
            }
        }
    }

    /** Runs [block] while the screen shows its progress. */
    suspend fun <T> runWithLoading(block: suspend () -> T): T {
        loading.value = true
        try {
            return block()
        } finally {
            loading.value = false
        }
    }

    /** A receipt without a number can't be asked for. */
    fun sendReceipt(receipt: PaymentReceiptJson) {
        receipt.receiptNumber?.let { eventData.value = Event.SendReceipt(it) }
    }

    fun close() {
        eventData.value = Event.Close
    }
}
