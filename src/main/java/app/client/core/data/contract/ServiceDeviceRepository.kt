package app.client.core.data.contract

import com.evnorix.vodafone.data.remote.model.AddressJson
import com.evnorix.vodafone.data.remote.model.FbbModemDetailResponseJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * What the back end knows of a fixed subscription's installation: its address and the state of
 * its modem. Failures throw as the call's HttpException/IOException.
 */
class ServiceDeviceRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun installationAddress(subscriptionId: String, serialNumber: String, type: SubscriptionTypeJson): AddressJson =
        api.value.installationAddress(sessionState.authorization(), subscriptionId, serialNumber, type.name)

    suspend fun modemDetail(subscriptionId: String, serialNumber: String, macAddress: String): FbbModemDetailResponseJson =
        api.value.modemDetail(sessionState.authorization(), subscriptionId, serialNumber, macAddress)
}
