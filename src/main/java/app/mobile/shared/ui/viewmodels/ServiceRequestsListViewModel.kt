package app.mobile.shared.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.servicerequests.ServiceRequestsRepository
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import mobile.selfcare.app.ui.support.ServiceRequestListItemViewModel
import retrofit2.HttpException

/**
 * The service requests list: loads the signed-in user's requests; a tapped one opens its
 * detail. A lapsed session asks for the login; a list that can't be loaded closes the screen.
 */
class ServiceRequestsListViewModel(private val repository: ServiceRequestsRepository) : BaseViewModel() {

    private val eventData = EventLiveData<ServiceRequestsListEvent>()
    private val itemData = MutableLiveData<List<ServiceRequestListItemViewModel>>()
    override val loading = ObservableLiveData(false)

    val events: LiveData<ServiceRequestsListEvent> = eventData
    val items: LiveData<List<ServiceRequestListItemViewModel>> = itemData

    init {
        launch {
            loading.value = true
            try {
                itemData.value = repository.loadServiceRequests().map { request ->
                    ServiceRequestListItemViewModel(request) {
                        eventData.value = ServiceRequestsListEvent.OpenServiceRequestDetailEvent(request)
                    }
                }
            } catch (e: HttpException) {
                eventData.value = if (e.code() == 401) ServiceRequestsListEvent.ShowLoginEvent else ServiceRequestsListEvent.NavigateBackEvent
            } catch (e: Exception) {
                eventData.value = ServiceRequestsListEvent.NavigateBackEvent
            } finally {
                loading.value = false
            }
        }
    }
}
