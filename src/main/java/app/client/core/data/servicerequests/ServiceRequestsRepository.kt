package app.client.core.data.servicerequests

import com.evnorix.vodafone.data.remote.model.ServiceRequestJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/** The service requests of the signed-in user and their escalation. */
class ServiceRequestsRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun loadServiceRequests(): List<ServiceRequestJson> =
        api.value.serviceRequests(sessionState.authorization()).serviceRequests.orEmpty()

    /** Escalates [serviceRequest]; the answer is the request in its new state. */
    suspend fun escalate(serviceRequest: ServiceRequestJson): ServiceRequestJson =
        api.value.escalateServiceRequest(sessionState.authorization(), serviceRequest.id.orEmpty())
}
