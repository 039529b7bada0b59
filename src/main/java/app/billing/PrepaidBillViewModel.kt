package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.base.util.error.handling.handleError
import app.client.core.data.billing.BillingAccountRepository
import com.evnorix.vodafone.data.remote.model.BillingStatementJson
import kotlinx.coroutines.launch
import lib.mobile.core.domain.session.SessionState
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * The bill overview of a prepaid customer: the customer and the billing statements, whose
 * PDF payslip can be downloaded once the back end has created it.
 */
class PrepaidBillViewModel(
    private val repository: BillingAccountRepository,
    sessionState: SessionState
) : BaseViewModel() {

    sealed class Event {
        object Close : Event()
        class DownloadPayslip(val documentId: String?) : Event()
    }

    private val eventData = EventLiveData<Event>()
    private val statementData = MutableLiveData<List<BillingStatementJson>>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<Event> = eventData
    val statements: LiveData<List<BillingStatementJson>> = statementData
    val customerName: String? = sessionState.loginResponse?.customer?.customerName
    val customerNumber: String? = sessionState.loginResponse?.customer?.customerNumber

    init {
        launch {
            loading.value = true
            try {
                statementData.value = repository.loadBillingStatements()
            } catch (e: Exception) {
                handleError(this@PrepaidBillViewModel, e)
            } finally {
                loading.value = false
            }
        }
    }

    /** Only a statement with a created PDF has a payslip. */
    fun downloadPayslip(statement: BillingStatementJson) {
        if (statement.pdfDocumentCreated) {
            eventData.value = Event.DownloadPayslip(statement.billingStatementId?.toString())
        }
    }

    fun close() {
        eventData.value = Event.Close
    }
}
