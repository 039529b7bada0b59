package app.binding.domain.billing

import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceBreakdownResponseJson
import com.evnorix.vodafone.data.remote.model.GetInvoiceHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.GetUpcMigrationStatusResponseJson
import com.evnorix.vodafone.data.remote.model.PaymentStatusJson
import com.evnorix.vodafone.data.remote.model.PaymentTransactionCompleteRequestJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/** The bills of a billing account and what belongs to them, asked of the back end for the signed-in user. */
class BillingService(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    /** The bill of the account [accountNumber] to be paid now. */
    suspend fun getBillingInfo(accountNumber: String): BillingInfoJson =
        api.value.billingInfo(sessionState.authorization(), accountNumber)

    /** At most [limit] bills of the account [accountNumber]. */
    suspend fun getInvoiceHistory(limit: Int, accountNumber: String): GetInvoiceHistoryResponseJson =
        api.value.invoiceHistory(sessionState.authorization(), accountNumber, limit)

    /** What the bill [invoiceId] consists of. */
    suspend fun getInvoiceBreakdown(invoiceId: String): GetInvoiceBreakdownResponseJson =
        api.value.invoiceBreakdown(sessionState.authorization(), invoiceId)

    /** How far the customer [customerId] has been moved over from UPC. */
    suspend fun getUpcMigrationStatus(customerId: String): GetUpcMigrationStatusResponseJson =
        api.value.upcMigrationStatus(sessionState.authorization(), customerId)

    /**
     * Pays [amount] crowns for [msisdn] online (a bill with the variable symbol [variableSymbol], or
     * a top-up of type "TOP_UP") and completes the payment with the ids the back end gave it; true
     * when it ended in SUCCESS.
     */
    suspend fun payOnline(msisdn: String, amount: Int, variableSymbol: String?, type: String): Boolean {
        val transaction = api.value.createPaymentTransaction(
            sessionState.authorization(),
            mapOf("msisdn" to msisdn, "amount" to amount, "variableSymbol" to variableSymbol, "type" to type)
        )
        val result = api.value.completePaymentTransaction(
            sessionState.authorization(),
            PaymentTransactionCompleteRequestJson(transaction.paymentId, transaction.externalPaymentId, transaction.merchantId, type)
        )
        return result.status == PaymentStatusJson.SUCCESS.name
    }
}
