package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.billing.BillingAccountRepository
import com.evnorix.vodafone.data.remote.model.extensions.text
import java.util.Date
import kotlinx.coroutines.launch
import lib.mcare.core.services.language.LanguageService
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * The postpaid payment history: the payments received on the account, each with its kind in
 * the app's language, its date and amount. A history that can't be loaded is reported as [Event.Error].
 */
class PaymentHistoryViewModel(
    private val repository: BillingAccountRepository,
    private val languageService: LanguageService
) : BaseViewModel() {

    sealed class Event {
        object Error : Event()
        object Close : Event()
    }

    /** One payment as the list shows it. */
    class Item(val title: String, val date: Date?, val amount: Double?)

    private val eventData = EventLiveData<Event>()
    private val itemData = MutableLiveData<List<Item>>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<Event> = eventData
    val items: LiveData<List<Item>> = itemData

    init {
        launch {
            loading.value = true
            try {
                itemData.value = repository.loadPayments().map { payment ->
                    val title = payment.displayName.text(languageService).ifEmpty { payment.paymentType.orEmpty() }
                    Item(title, payment.paymentDate, payment.amount)
                }
            } catch (e: Exception) {
                eventData.value = Event.Error
            } finally {
                loading.value = false
            }
        }
    }

    fun close() {
        eventData.value = Event.Close
    }
}
