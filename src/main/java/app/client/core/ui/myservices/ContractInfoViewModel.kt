package app.client.core.ui.myservices

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.contract.ContractRepository
import com.evnorix.vodafone.data.remote.model.HwRentalAgreementJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Contract info: loads the account's hardware-rental agreements when created and turns the
 * screen's taps (a rental document, the handset instalments, back) into [ContractInfoEvent]s.
 * The agreements are the account's, so the launch arguments (a number, or none from a deep link)
 * are not needed.
 */
class ContractInfoViewModel(private val repository: ContractRepository) : BaseViewModel() {

    private val events = EventLiveData<ContractInfoEvent>()

    private val titleHighlighted = ObservableField(false)

    private val loaded = MutableLiveData<List<HwRentalAgreementJson>?>()

    /** The hardware-rental agreements; null until loaded. */
    val agreements: LiveData<List<HwRentalAgreementJson>?> = loaded

    init {
        launch {
            try {
                loaded.value = repository.hwRentalAgreements().agreements.orEmpty()
            } catch (e: Exception) {
                events.value = ContractInfoEvent.ShowError
            }
        }
    }

    fun events(): LiveData<ContractInfoEvent> = events

    /** Whether the screen title shows in the highlight colour; nothing sets it yet. */
    fun isTitleHighlighted(): ObservableField<Boolean> = titleHighlighted

    /** Opens the [type] document of [agreement]: the contract, the order form or the price list. */
    fun openDocument(agreement: HwRentalAgreementJson, type: RentalDocumentType) {
        val documentId = when (type) {
            RentalDocumentType.CONTRACT -> agreement.documentId
            RentalDocumentType.ORDER_FORM -> agreement.customDocumentId
            RentalDocumentType.PRICE_LIST -> agreement.rentalDocumentId
        }
        events.value = ContractInfoEvent.ShowHwRentalPdf(documentId, type)
    }

    fun openHandsetContracts() {
        events.value = ContractInfoEvent.OpenHandsetContracts
    }

    fun close() {
        events.value = ContractInfoEvent.Close
    }
}
