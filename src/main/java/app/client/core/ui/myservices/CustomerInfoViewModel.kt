package app.client.core.ui.myservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.customer.CustomerInfoRepository
import com.evnorix.vodafone.data.remote.model.CustomerInfoResponseJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Customer info: loads the signed-in customer's personal data and payer when created, and
 * turns the screen's taps into [CustomerInfoEvent]s.
 */
class CustomerInfoViewModel(private val repository: CustomerInfoRepository) : BaseViewModel() {

    private val events = EventLiveData<CustomerInfoEvent>()

    private val info = MutableLiveData<CustomerInfoResponseJson?>()

    /** The customer's data; null until loaded. */
    val customerInfo: LiveData<CustomerInfoResponseJson?> = info

    init {
        launch {
            try {
                info.value = repository.customerInfo()
            } catch (e: Exception) {
                events.value = CustomerInfoEvent.ShowError
            }
        }
    }

    fun events(): LiveData<CustomerInfoEvent> = events

    /** The page where the personal data is changed; null when the back end names none. */
    fun linkUrl(): String? = info.value?.linkUrl

    fun openLink() {
        events.value = CustomerInfoEvent.OpenLink
    }

    fun openOptIn() {
        events.value = CustomerInfoEvent.OpenOptIn
    }

    fun close() {
        events.value = CustomerInfoEvent.Close
    }
}
