package mobile.core.app.binding.outage

import com.evnorix.vodafone.data.remote.model.OutageInfoResponseJson
import lib.mobile.core.data.remote.SelfcareApi

/**
 * Outage state of the back end, fetched anew on every call.
 */
class OutageRepository(private val api: Lazy<SelfcareApi>) {

    suspend fun fetchOutageInfo(): OutageInfoResponseJson = api.value.outageInfo()
}
