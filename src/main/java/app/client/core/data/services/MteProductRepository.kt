package app.client.core.data.services

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.ActivateMteProductRequestJson
import com.evnorix.vodafone.data.remote.model.ActivateMteProductResponseJson
import com.evnorix.vodafone.data.remote.model.SearchMteProductsRequestJson
import com.evnorix.vodafone.data.remote.model.SearchMteProductsResponseJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The MTE products (boosters and other extras) of a service number, from the back end, with the
 * session's token. Failures throw as the call's HttpException/IOException.
 */
class MteProductRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    /** The products of [serviceNumber] that the [request] filters, named in [language]. */
    suspend fun searchProducts(
        serviceNumber: ServiceNumber,
        language: String,
        request: SearchMteProductsRequestJson
    ): SearchMteProductsResponseJson? =
        api.value.searchMteProducts(sessionState.authorization(), ServiceNumberParser.asString(serviceNumber), language, request)

    /** Activates the product of the [request] on [serviceNumber] for the customer account [accountId]. */
    suspend fun activateMteProduct(
        serviceNumber: ServiceNumber,
        accountId: String?,
        request: ActivateMteProductRequestJson
    ): ActivateMteProductResponseJson? =
        api.value.activateMteProduct(sessionState.authorization(), ServiceNumberParser.asString(serviceNumber), accountId, request)
}
