package app.mobile.client.data.usecase

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.VtvDevicesActiveResponseJson
import com.evnorix.vodafone.data.remote.model.VtvPasswordRecoveryRequestJson
import com.evnorix.vodafone.data.remote.model.VtvServicePurchasePinRequestJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser
import retrofit2.HttpException
import retrofit2.Response

/**
 * The back-end calls of a VTV service: its active devices, a new purchase PIN, a refresh of its
 * set-top boxes and a new password. Failures throw (HttpException, IOException; a missing number
 * throws IllegalArgumentException).
 */
class ServiceUseCase(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun vtvDevices(number: ServiceNumber): VtvDevicesActiveResponseJson =
        api.value.vtvDevices(sessionState.authorization(), ServiceNumberParser.asString(number))

    suspend fun changeVtvPin(pin: String, number: ServiceNumber?) =
        api.value.changeVtvPin(sessionState.authorization(), msisdn(number), VtvServicePurchasePinRequestJson(pin)).orThrow()

    suspend fun refreshVtv(number: ServiceNumber) = api.value.refreshVtv(sessionState.authorization(), msisdn(number)).orThrow()

    suspend fun recoverVtvPassword(number: ServiceNumber?, password: String) =
        api.value.recoverVtvPassword(sessionState.authorization(), msisdn(number), VtvPasswordRecoveryRequestJson(password)).orThrow()

    private fun msisdn(number: ServiceNumber?) = ServiceNumberParser.asString(requireNotNull(number) { "No service number" })

    private fun Response<Unit>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }
}
