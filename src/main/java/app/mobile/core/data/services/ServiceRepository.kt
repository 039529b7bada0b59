package app.mobile.core.data.services

import com.evnorix.vodafone.data.remote.model.ServiceJson
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser

/** The services (products) of the signed-in account's numbers. */
class ServiceRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    /** The services of [serviceId] (with or without country code); of every number when null. */
    suspend fun services(serviceId: String?): List<ServiceJson> {
        val number = ServiceNumberParser.parse(serviceId)?.getNumber()
        val authorization = AuthorizationHeader.fromTokenId((sessionState.tokenId ?: throw IllegalStateException("No session")).value)
        return api.value.services(authorization).filter { number == null || ServiceNumberParser.parse(it.msisdn)?.getNumber() == number }
    }
}
