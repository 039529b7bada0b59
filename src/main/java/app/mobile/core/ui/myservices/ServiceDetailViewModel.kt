package app.mobile.core.ui.myservices

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.client.base.util.error.handling.handleError
import app.mobile.core.data.services.ServiceRepository
import app.mobile.core.ui.myservices.oneservices.ServicesScreen
import com.evnorix.vodafone.R
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel

/**
 * The service tab of the one-services screen: the services of [serviceId] (only the active ones
 * in [ServicesScreen.Mode.ACTIVE]) as name and state; [failed] when they could not be had.
 */
class ServiceDetailViewModel(
    private val serviceId: String?,
    private val mode: ServicesScreen.Mode?,
    private val context: Context,
    private val serviceRepository: ServiceRepository
) : BaseViewModel() {

    class Row(val name: String, val state: String)

    val rows = MutableLiveData<List<Row>>()
    val failed = MutableLiveData(false)
    override val loading = MutableLiveData(false)

    init {
        load()
    }

    fun load() {
        loading.value = true
        failed.value = false
        launch {
            try {
                rows.value = serviceRepository.services(serviceId)
                    .filter { mode != ServicesScreen.Mode.ACTIVE || it.active }
                    .map { Row(it.name.orEmpty(), context.getString(if (it.active) R.string.common_on else R.string.common_off)) }
            } catch (ex: Exception) {
                failed.value = true
                handleError(this@ServiceDetailViewModel, ex)
            } finally {
                loading.value = false
            }
        }
    }
}
