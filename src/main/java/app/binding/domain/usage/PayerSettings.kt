package app.binding.domain.usage

import app.binding.data.store.LocalStores
import app.binding.data.store.request.ServiceUsageRequest
import app.binding.model.Account
import app.binding.model.BillingDetails
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageOverviewResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageServicesPath
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import com.evnorix.vodafone.data.remote.model.UsageOverviewSubscriberJson
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType
import com.squareup.moshi.Json
import kotlinx.coroutines.rx2.await
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The payer the billing screens show ([currentPayer]) and the usage data: the usage overview of
 * the subscribers, kept with the customer it was loaded for ([accountId]) until a refresh is asked
 * for, the consumption of a billing account's current period, and the service usages of one
 * number through the usage store the widgets draw from.
 */
class PayerSettings(
    private val api: Lazy<SelfcareApi>,
    private val stores: LocalStores,
    private val sessionState: SessionState
) {

    private var overview: ServiceUsageOverviewResponseJson? = null

    /** The customer the kept overview was loaded for. */
    var accountId: String? = null
        private set

    val subscribers: List<UsageOverviewSubscriberJson>?
        get() = overview?.subscribers

    /** The payer chosen on the bills screen; the signed-in account's own until one is chosen. */
    var chosenPayer: Account? = null

    fun currentPayer(): Account? = chosenPayer ?: sessionState.loginResponse?.let { BillingDetails(it, null).account }

    private fun tokenId() = sessionState.tokenId ?: throw IllegalStateException("No session")

    /** The usage overview as seen with [privType]; loaded once per customer, again only with [refresh]. */
    suspend fun fetchOverview(privType: PrivTypeJson, refresh: Boolean = false): ServiceUsageOverviewResponseJson? {
        val customerId = sessionState.loginResponse?.customer?.customerId
        overview?.takeIf { !refresh && accountId == customerId }?.let { return it }
        return api.value.serviceUsageOverview(
            AuthorizationHeader.fromTokenId(tokenId().value),
            PrivTypeJson::class.java.getField(privType.name).getAnnotation(Json::class.java)?.name ?: privType.name
        ).also {
            overview = it
            accountId = customerId
        }
    }

    suspend fun getUsageConsumption(accountNumber: String): UsageConsumptionJson? =
        api.value.usageConsumption(AuthorizationHeader.fromTokenId(tokenId().value), accountNumber)

    /**
     * The usages of [serviceNumber] (none without a number): the stored ones while still valid,
     * with [refresh] always loaded anew.
     */
    suspend fun fetchUsage(serviceNumber: ServiceNumber?, refresh: Boolean = false): ServiceUsageResponseJson? {
        serviceNumber ?: return null
        val request = ServiceUsageRequest(serviceNumber, ServiceUsageServicesPath.createDefault(), tokenId(), WidgetRefreshType.MANUAL)
        val store = stores.serviceUsageStore
        return (if (refresh) store.fetch(request) else store.get(request)).await().data
    }
}
