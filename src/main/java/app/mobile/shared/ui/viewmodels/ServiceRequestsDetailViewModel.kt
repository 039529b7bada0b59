package app.mobile.shared.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.servicerequests.ServiceRequestsRepository
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.data.remote.model.ServiceRequestJson
import com.evnorix.vodafone.ui.myaccount.ServiceRequestsDetailActivityArgs
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import retrofit2.HttpException

/**
 * One service request, given by the screen's [args]. The escalate button asks the screen
 * ([ServiceRequestsDetailEvent.EscalateEvent]); [escalate] has the back end escalate the request
 * and shows it in its new state. A lapsed session asks for the login.
 */
class ServiceRequestsDetailViewModel(
    args: ServiceRequestsDetailActivityArgs?,
    private val repository: ServiceRequestsRepository,
) : BaseViewModel() {

    sealed class ServiceRequestsDetailEvent {
        object NavigateBackEvent : ServiceRequestsDetailEvent()
        object ShowLoginEvent : ServiceRequestsDetailEvent()
        object EscalateEvent : ServiceRequestsDetailEvent()
    }

    private val eventData = EventLiveData<ServiceRequestsDetailEvent>()
    private val requestData = MutableLiveData<ServiceRequestJson>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<ServiceRequestsDetailEvent> = eventData

    /** The request as shown, replaced by its escalated state. */
    val current: LiveData<ServiceRequestJson> = requestData

    var serviceRequest: ServiceRequestJson = args?.serviceRequest ?: ServiceRequestJson()
        private set(value) {
            field = value
            requestData.value = value
        }

    /** Where the user may write about a request that can't be escalated, when the request allows it. */
    val managerEmail: String?
        get() = if (serviceRequest.canWriteToManager) Localization.getText("service.issues.manager.email") else null

    init {
        requestData.value = serviceRequest
    }

    fun onEscalateClick() {
        eventData.value = ServiceRequestsDetailEvent.EscalateEvent
    }

    fun escalate() {
        launch {
            loading.value = true
            try {
                serviceRequest = repository.escalate(serviceRequest)
            } catch (e: HttpException) {
                if (e.code() == 401) eventData.value = ServiceRequestsDetailEvent.ShowLoginEvent
            } catch (e: Exception) {
                // the request stays as shown
            } finally {
                loading.value = false
            }
        }
    }
}
