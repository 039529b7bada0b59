package app.base.core.ui.services

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.contract.ServiceDeviceRepository
import com.evnorix.vodafone.data.remote.model.FbbModemDetailResponseJson
import com.evnorix.vodafone.ui.myservices.ModemDetailActivityArgs
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Modem detail: the diagnostics card of the modem named by [args]. Loads the modem's state
 * when created and again each [REFRESH_MILLIS] after a load, through [timer], until the screen
 * cancels it.
 */
class CardViewModel(
    private val args: ModemDetailActivityArgs,
    private val repository: ServiceDeviceRepository
) : BaseViewModel() {

    val events = EventLiveData<ModemDetailEvent>()

    private val loaded = MutableLiveData<FbbModemDetailResponseJson?>()

    /** The modem's last known state; null until loaded. */
    val detail: LiveData<FbbModemDetailResponseJson?> = loaded

    /** Counts down to the next refresh; null before the first load ends. */
    var timer: CountDownTimer? = null

    init {
        refresh()
    }

    fun refresh() {
        launch {
            try {
                loaded.value = repository.modemDetail(args.subscriptionId, args.serialNumber, args.macAddress)
            } catch (e: Exception) {
                events.value = ModemDetailEvent.ShowError
            }
            timer?.cancel()
            timer = object : CountDownTimer(REFRESH_MILLIS, REFRESH_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() = refresh()
            }.start()
        }
    }

    fun close() {
        events.value = ModemDetailEvent.Close
    }

    companion object {
        const val REFRESH_MILLIS = 30_000L
    }
}
