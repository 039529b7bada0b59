package app.base.core.ui.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.contract.ServiceDeviceRepository
import com.evnorix.vodafone.data.remote.model.extensions.getFormattedAddress
import com.evnorix.vodafone.ui.myservices.InstallationAddressActivityArgs
import kotlinx.coroutines.launch
import lib.mcare.core.services.language.LanguageService
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Installation address: loads where the subscription's device ([args]) is installed, as one
 * formatted line. When it cannot be loaded the address stays null (nothing is shown).
 */
class InstallationAddressViewModel(
    private val args: InstallationAddressActivityArgs,
    private val repository: ServiceDeviceRepository,
    private val languageService: LanguageService
) : BaseViewModel() {

    val events = EventLiveData<InstallationAddressEvent>()

    private val formatted = MutableLiveData<String?>()

    /** The formatted address; null until loaded. */
    val address: LiveData<String?> = formatted

    init {
        launch {
            formatted.value = try {
                repository.installationAddress(args.subscriptionId, args.serialNumber, args.type).getFormattedAddress(languageService)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun close() {
        events.value = InstallationAddressEvent.Close
    }
}
