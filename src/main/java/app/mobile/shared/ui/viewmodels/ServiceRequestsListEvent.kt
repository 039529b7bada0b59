package app.mobile.shared.ui.viewmodels

import com.evnorix.vodafone.data.remote.model.ServiceRequestJson

/** What the service requests list asks of its screen. */
sealed class ServiceRequestsListEvent {
    object ShowLoginEvent : ServiceRequestsListEvent()
    object NavigateBackEvent : ServiceRequestsListEvent()
    class OpenServiceRequestDetailEvent(val serviceRequest: ServiceRequestJson) : ServiceRequestsListEvent()
}
