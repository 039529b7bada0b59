package mobile.selfcare.app.ui.support

import com.evnorix.vodafone.data.remote.model.ServiceRequestJson

/** One row of the service requests list: the request's title, its number and state; a tap opens it. */
class ServiceRequestListItemViewModel(
    val serviceRequest: ServiceRequestJson,
    private val onOpen: () -> Unit,
) {
    val title: String get() = serviceRequest.title

    val subtitle: String
        get() = listOfNotNull(serviceRequest.number, serviceRequest.stateName).joinToString(" · ")

    fun open() = onOpen()
}
