package cytario.viewmodel

import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/** The confirmation shown once the CytaRio product is activated; its button closes it. */
class CytaRioConfirmationViewModel : BaseViewModel() {

    val events = EventLiveData<CytaRioEvent>()

    fun close() {
        events.value = CytaRioEvent.Close
    }
}
