package app.mobile.client.ui.myservices

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.binding.domain.session.UserModelProvider
import app.binding.model.ServiceItem
import app.core.main.ui.services.vtv.VtvDevicesViewModel
import app.mobile.client.data.usecase.ServiceUseCase
import app.mobile.client.ui.myservices.action.MyServicesAction
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import lib.mcare.core.data.persistence.Persistence
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.myservices.detail.ServiceDetail

/**
 * My tariff: the service of the session's current number, titled [serviceName] (else by its
 * type). A VTV service offers a new purchase PIN, a refresh (while [vtvRefreshAvailable]) and a new
 * password, and lists its devices; with a [type] only that part shows.
 */
class MyServicesViewModel(
    serviceName: String?,
    type: ServiceDetail.Type?,
    userModelProvider: UserModelProvider,
    serviceUseCase: ServiceUseCase,
    persistence: Persistence
) : BaseViewModel() {

    private val actions = EventLiveData<MyServicesAction>()

    private val service: ServiceItem? = userModelProvider.billingDetails?.serviceItem

    private val selectedServiceNumber = ObservableField<String>(service?.serviceNumber?.let(ServiceNumberParser::asString))

    private val vtvRefreshAvailable = ObservableField(persistence.isVtvRefreshAvailable())

    private val isVtv = service?.subscriptionType == SubscriptionTypeJson.VTV

    val title: String = serviceName ?: service?.subscriptionType?.getUsagePrimaryCardTitle().orEmpty()

    val number: String = service?.serviceNumber?.let(ServiceNumberParser::format).orEmpty()

    val vtvSettingsVisible: Boolean = isVtv && type != ServiceDetail.Type.DEVICES

    val devices: VtvDevicesViewModel? = service?.serviceNumber?.takeIf { isVtv && type != ServiceDetail.Type.TARIFF }
        ?.let { VtvDevicesViewModel(it, serviceUseCase, this) }

    fun actions(): LiveData<MyServicesAction> = actions

    /** The number of the service shown, country code and number without separators. */
    fun selectedServiceNumber(): ObservableField<String> = selectedServiceNumber

    fun vtvRefreshAvailable(): ObservableField<Boolean> = vtvRefreshAvailable

    fun currentService(): ServiceItem? = service

    fun changePin() {
        actions.value = MyServicesAction.ChangePin
    }

    fun refresh() {
        actions.value = MyServicesAction.Refresh
    }

    fun recoverPassword() {
        service?.serviceNumber?.let { actions.value = MyServicesAction.RecoverPassword(it) }
    }
}
