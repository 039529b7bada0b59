package app.client.core.data.customer

import com.evnorix.vodafone.data.remote.model.CustomerInfoResponseJson
import com.evnorix.vodafone.data.remote.model.OptInsResponseJson
import com.evnorix.vodafone.data.remote.model.SetOptInFlagsRequestJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser
import retrofit2.HttpException

/**
 * The signed-in customer's personal data and the marketing opt-ins of the session's current
 * number, from the back end. Failures throw as the call's HttpException/IOException.
 */
class CustomerInfoRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun customerInfo(): CustomerInfoResponseJson = api.value.customerInfo(sessionState.authorization())

    suspend fun optIns(): OptInsResponseJson = api.value.optIns(sessionState.authorization(), msisdn())

    suspend fun setOptInFlags(request: SetOptInFlagsRequestJson) {
        val response = api.value.setOptInFlags(sessionState.authorization(), msisdn(), request)
        if (!response.isSuccessful) throw HttpException(response)
    }

    private fun msisdn() = sessionState.currentMsisdn?.let { ServiceNumberParser.asString(it) }.orEmpty()
}
