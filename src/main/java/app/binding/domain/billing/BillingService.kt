package app.binding.domain.billing

import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceBreakdownResponseJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.GetUpcMigrationStatusResponseJson
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/** The bills of a billing account and what belongs to them, asked of the back end for the signed-in user. */
class BillingService(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    private fun authorization() = AuthorizationHeader.fromTokenId(sessionState.tokenId?.value.orEmpty())

    /** The bill of the account [accountNumber] to be paid now. */
    suspend fun getBillingInfo(accountNumber: String): BillingInfoJson =
        api.value.billingInfo(authorization(), accountNumber)

    /** At most [limit] bills of the account [accountNumber]. */
    suspend fun getInvoiceHistory(limit: Int, accountNumber: String): GetInvoiceHistoryResponseJson =
        api.value.invoiceHistory(authorization(), accountNumber, limit)

    /** What the bill [invoiceId] consists of. */
    suspend fun getInvoiceBreakdown(invoiceId: String): GetInvoiceBreakdownResponseJson =
        api.value.invoiceBreakdown(authorization(), invoiceId)

    /** How far the customer [customerId] has been moved over from UPC. */
    suspend fun getUpcMigrationStatus(customerId: String): GetUpcMigrationStatusResponseJson =
        api.value.upcMigrationStatus(authorization(), customerId)
}
