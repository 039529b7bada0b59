package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.billing.BillingAccountRepository
import app.deeplink.CreditHistoryState
import com.evnorix.vodafone.data.remote.model.CreditHistoryItemJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * The credit (call) history of the current number: what the prepaid credit was spent on.
 * A history that can't be loaded is reported as [CreditHistoryState.Error].
 */
class CreditHistoryViewModel(private val repository: BillingAccountRepository) : BaseViewModel() {

    private val eventData = EventLiveData<CreditHistoryState>()
    private val itemData = MutableLiveData<List<CreditHistoryItemJson>>()
    override val loading = ObservableLiveData(false)

    val items: LiveData<List<CreditHistoryItemJson>> = itemData

    fun events(): LiveData<CreditHistoryState> = eventData

    init {
        launch {
            loading.value = true
            try {
                itemData.value = repository.loadCreditHistory()
            } catch (e: Exception) {
                eventData.value = CreditHistoryState.Error
            } finally {
                loading.value = false
            }
        }
    }

    fun close() {
        eventData.value = CreditHistoryState.Close
    }
}
