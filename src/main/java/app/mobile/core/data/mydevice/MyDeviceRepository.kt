package app.mobile.core.data.mydevice

import com.evnorix.vodafone.data.remote.model.MyDeviceResponseJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The device of the session's current number and the pages of the repair services, from the back
 * end. Failures throw as the call's HttpException/IOException.
 */
class MyDeviceRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun myDevice(): MyDeviceResponseJson =
        api.value.myDevice(sessionState.authorization(), sessionState.currentMsisdn?.let { ServiceNumberParser.asString(it) }.orEmpty())

    suspend fun reclamationLinks(): Map<String, String> = api.value.reclamationLinks(sessionState.authorization())
}
