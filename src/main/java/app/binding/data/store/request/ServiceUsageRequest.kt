package app.binding.data.store.request

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.data.remote.model.ServiceUsageServicesPath
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType

/**
 * Loads the usages of [services] for [msisdn] with the session [tokenId]; [refreshType] says
 * whether a widget refresh was automatic or asked for.
 */
class ServiceUsageRequest(
    val msisdn: ServiceNumber,
    val services: ServiceUsageServicesPath,
    val tokenId: TokenId,
    val refreshType: WidgetRefreshType
)
