package app.core.main.ui.services.vtv

import androidx.databinding.ObservableField
import app.mobile.client.data.usecase.ServiceUseCase
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The devices active on the VTV service [number], loaded at once in [scope]: the name of each
 * (its id when it has none), set-top boxes first, then tablets, phones and CAS set-top boxes.
 * [loadFailed] is set when they can't be had.
 */
class VtvDevicesViewModel(number: ServiceNumber, useCase: ServiceUseCase, scope: CoroutineScope) {

    val devices = ObservableField<List<String>>()

    val loadFailed = ObservableField(false)

    init {
        scope.launch {
            try {
                val response = useCase.vtvDevices(number)
                devices.set(listOfNotNull(
                    response.setTopBoxDevices, response.tabletDevices, response.smartPhoneDevices, response.casSetTopBoxDevices
                ).flatMap { it.devices.orEmpty() }.map { it.name?.toString() ?: it.udid.orEmpty() })
            } catch (e: Exception) {
                loadFailed.set(true)
            }
        }
    }
}
