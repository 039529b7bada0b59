package app.mobile.core.ui.mydevice

import androidx.lifecycle.LiveData
import app.mobile.core.data.mydevice.MyDeviceRepository
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Device reclamation: loads the pages of the repair services when created; a tap on a service
 * asks the screen to show its page.
 */
class ReclamationViewModel(private val repository: MyDeviceRepository) : BaseViewModel() {

    sealed class Action {
        object ShowBritex : Action()
        object ShowVsp : Action()
        object Close : Action()
    }

    private val actionData = EventLiveData<Action>()
    private var links: Map<String, String> = emptyMap()

    val actions: LiveData<Action> = actionData

    init {
        launch {
            try {
                links = repository.reclamationLinks()
            } catch (e: Exception) {
                // without links the services open nothing
            }
        }
    }

    /** The page of the repair service [key]; null when the back end gave none. */
    fun getLink(key: String): String? = links[key]

    fun showBritex() {
        actionData.value = Action.ShowBritex
    }

    fun showVsp() {
        actionData.value = Action.ShowVsp
    }

    fun close() {
        actionData.value = Action.Close
    }
}
