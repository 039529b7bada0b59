package app.client.core.ui.feature.esim

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mobile.selfcare.app.ui.common.livedata.BaseViewModel

/**
 * View model of the eSIM screens: their buttons post the id of their action (R.id.onClose,
 * R.id.actionButtonClick, ...) through [onClick] to [navigationEvents], which the screen handles.
 */
open class ESimViewModel : BaseViewModel() {

    private val events = MutableLiveData<Int?>()

    fun navigationEvents(): LiveData<Int?> = events

    fun onClick(actionId: Int) {
        events.value = actionId
    }
}
