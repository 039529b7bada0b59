package app.data.payer

import app.binding.data.store.LocalStores
import app.binding.data.store.request.ServiceUsageRequest
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageOverviewResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageResponseJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageServicesPath
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType
import com.squareup.moshi.Json
import kotlinx.coroutines.rx2.await
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The payer's usage data: the usage overview of the account's subscribers (kept until a refresh
 * is asked for) and the service usages of one number, through the usage store the widgets draw
 * from.
 */
class PayerSettings(
    private val api: Lazy<SelfcareApi>,
    private val stores: LocalStores,
    private val sessionState: SessionState
) {

    private var overview: ServiceUsageOverviewResponseJson? = null

    private fun tokenId() = sessionState.tokenId ?: throw IllegalStateException("No session")

    /** The usage overview as seen with [privType]; loaded once, again only with [refresh]. */
    suspend fun fetchOverview(privType: PrivTypeJson, refresh: Boolean = false): ServiceUsageOverviewResponseJson? {
        overview?.takeIf { !refresh }?.let { return it }
        return api.value.serviceUsageOverview(
            AuthorizationHeader.fromTokenId(tokenId().value),
            PrivTypeJson::class.java.getField(privType.name).getAnnotation(Json::class.java)?.name ?: privType.name
        ).also { overview = it }
    }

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
