package lib.mcare.core.domain.outage

import com.evnorix.vodafone.data.remote.model.OutageInfoResponseJson
import mobile.core.app.binding.outage.OutageRepository

/**
 * Outage checks of the running app (on resume), over [OutageRepository].
 */
class OutageService(private val outageRepository: OutageRepository) {

    suspend fun fetchOutageInfo(): OutageInfoResponseJson? = outageRepository.fetchOutageInfo()
}
