package app.mobile.core.ui.myservices.oneservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.mobile.core.ui.myservices.ServiceDetailViewModel
import app.usage.detail.UsageDetailViewModel
import app.usage.detail.UsageEvent
import mobile.selfcare.app.ui.common.livedata.BaseViewModel

/**
 * The one-services screen of [serviceId]: its state follows the service tab
 * ([ServiceDetailViewModel]); its events are the usage tab's ([UsageDetailViewModel]).
 */
class ServicesViewModel(val serviceId: String?) : BaseViewModel() {

    enum class State { LOADING, LOADED, FAILED }

    private val state = MediatorLiveData<State>()
    val viewState: LiveData<State> get() = state
    val event = MediatorLiveData<UsageEvent>()

    var serviceDetail: ServiceDetailViewModel? = null
        private set
    var usageDetail: UsageDetailViewModel? = null
        private set

    fun attachServiceDetailViewModel(viewModel: ServiceDetailViewModel) {
        serviceDetail = viewModel
        val update = { _: Boolean -> state.value = when {
            viewModel.loading.value == true -> State.LOADING
            viewModel.failed.value == true -> State.FAILED
            else -> State.LOADED
        } }
        state.addSource(viewModel.loading, update)
        state.addSource(viewModel.failed, update)
    }

    fun attachUsageDetailViewModel(viewModel: UsageDetailViewModel) {
        usageDetail = viewModel
        event.addSource(viewModel.events) { event.value = it }
    }

    /** Loads the services again when they could not be had. */
    fun pullToResolveError() {
        if (state.value == State.FAILED) serviceDetail?.load()
    }
}
