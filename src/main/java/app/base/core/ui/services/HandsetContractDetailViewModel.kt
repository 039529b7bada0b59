package app.base.core.ui.services

import androidx.lifecycle.ViewModel
import com.evnorix.vodafone.data.remote.model.HsiContractJson
import com.evnorix.vodafone.data.remote.model.extensions.getDeviceName
import com.evnorix.vodafone.ui.myservices.HandsetContractDetailActivityArgs
import lib.mcare.core.services.language.LanguageService
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * One handset instalment contract: its device's name as the title, its payments, and the
 * taps that close the screen, go to the dashboard or open the device (by its IMEI).
 */
class HandsetContractDetailViewModel(args: HandsetContractDetailActivityArgs, languageService: LanguageService) : ViewModel() {

    sealed class Event {
        object Close : Event()
        object ToDashboard : Event()
        /** Open the contract's device, as the user's rights allow. */
        object ShowDialog : Event()
    }

    val events = EventLiveData<Event>()

    val contract: HsiContractJson = args.contract

    val title: String = contract.getDeviceName(languageService)

    /** The device's serial number (IMEI); null when the contract names none. */
    val serialNumber: String? = contract.imei

    fun close() {
        events.value = Event.Close
    }

    fun toDashboard() {
        events.value = Event.ToDashboard
    }

    fun openDevice() {
        events.value = Event.ShowDialog
    }
}
