package mobile.selfcare.app.data.ceiling

import com.evnorix.vodafone.data.remote.model.DataCeilingJson
import lib.mobile.core.domain.session.SessionState
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi

/** The data ceilings of shared-data numbers, read and set at the back end. */
class CeilingRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    private fun authorization() = AuthorizationHeader.fromTokenId((sessionState.tokenId ?: throw IllegalStateException("No session")).value)

    /** The ceiling of [msisdn] in GB; null when none is set. */
    suspend fun fetch(msisdn: String): Int? = api.value.dataCeiling(authorization(), msisdn).limit

    suspend fun set(msisdn: String, limit: Int) = api.value.setDataCeiling(authorization(), msisdn, DataCeilingJson(limit))
}
