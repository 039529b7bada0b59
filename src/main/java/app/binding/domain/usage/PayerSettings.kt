package app.binding.domain.usage

import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageOverviewResponseJson
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import com.evnorix.vodafone.data.remote.model.UsageOverviewSubscriberJson
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The payer's spending: the usage overview of its subscribers, kept with the customer it was
 * loaded for ([accountId]), and the consumption of a billing account's current period.
 */
class PayerSettings(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    var accountId: String? = null
        private set

    var subscribers: List<UsageOverviewSubscriberJson>? = null
        private set

    private fun authorization() = AuthorizationHeader.fromTokenId(sessionState.tokenId?.value.orEmpty())

    /** Loads the usage overview as [privType] sees it and keeps its subscribers for the current customer. */
    suspend fun getServiceUsageOverview(privType: PrivTypeJson): ServiceUsageOverviewResponseJson? {
        val overview = api.value.usageOverview(authorization(), privType.name)
        accountId = sessionState.loginResponse?.customer?.customerId
        subscribers = overview.subscribers
        return overview
    }

    suspend fun getUsageConsumption(accountNumber: String): UsageConsumptionJson? =
        api.value.usageConsumption(authorization(), accountNumber)
}
