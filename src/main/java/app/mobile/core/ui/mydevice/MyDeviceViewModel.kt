package app.mobile.core.ui.mydevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mobile.core.common.localization.Localization
import app.mobile.core.data.mydevice.MyDeviceRepository
import com.evnorix.vodafone.data.remote.model.MyDeviceResponseJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * My device: loads the device of the session's current number when created, and turns the
 * screen's taps into [MyDeviceEvent]s.
 */
class MyDeviceViewModel(private val repository: MyDeviceRepository) : BaseViewModel() {

    private val eventData = EventLiveData<MyDeviceEvent>()

    val events: LiveData<MyDeviceEvent> = eventData

    /** The device; null until loaded. */
    val device = MutableLiveData<MyDeviceResponseJson?>()

    init {
        launch {
            try {
                device.value = repository.myDevice()
            } catch (e: Exception) {
                eventData.value = MyDeviceEvent.ShowError
            }
        }
    }

    fun showDetail() {
        val device = device.value ?: return
        eventData.value = MyDeviceEvent.ShowDetail(device.name.orEmpty(), device.detail.orEmpty())
    }

    fun showInfo() {
        val device = device.value ?: return
        eventData.value = MyDeviceEvent.ShowInfo(Localization.getText("my_device.title"), device.info.orEmpty())
    }

    fun showPrivacy() {
        eventData.value = MyDeviceEvent.ShowPrivacy
    }

    fun close() {
        eventData.value = MyDeviceEvent.Close
    }
}
