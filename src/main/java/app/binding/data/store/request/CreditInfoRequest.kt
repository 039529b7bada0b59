package app.binding.data.store.request

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType

/**
 * Loads the prepaid credit of [msisdn] with the session [tokenId].
 */
class CreditInfoRequest(
    val msisdn: ServiceNumber,
    val tokenId: TokenId,
    val refreshType: WidgetRefreshType
)
