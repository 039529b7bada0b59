package app.base.core.data.handset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.core.ui.services.HandsetContractsEvent
import app.client.core.data.contract.ContractRepository
import com.evnorix.vodafone.data.remote.model.HsiContractJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Handset instalment contracts: loads the account's contracts when created. With a single
 * contract its detail opens at once; otherwise the list shows and a tapped contract opens.
 * When the contracts cannot be loaded the list stays empty.
 */
class HandsetContractsViewModel(private val repository: ContractRepository) : BaseViewModel() {

    val events = EventLiveData<HandsetContractsEvent>()

    private val loaded = MutableLiveData<List<HsiContractJson>>()

    /** The contracts; null until loaded. */
    val contracts: LiveData<List<HsiContractJson>> = loaded

    init {
        launch {
            val list = try {
                repository.handsetContracts().hsiContracts.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            loaded.value = list
            if (list.size == 1) events.value = HandsetContractsEvent.OpenDetail(list[0], true)
        }
    }

    fun open(contract: HsiContractJson) {
        events.value = HandsetContractsEvent.OpenDetail(contract, false)
    }

    fun close() {
        events.value = HandsetContractsEvent.Close
    }
}
