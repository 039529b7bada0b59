package app.client.core.data.billing

import com.evnorix.vodafone.data.remote.model.BillingStatementJson
import com.evnorix.vodafone.data.remote.model.CreditHistoryItemJson
import com.evnorix.vodafone.data.remote.model.HistoryPaymentJson
import com.evnorix.vodafone.data.remote.model.PaymentReceiptJson
import lib.mobile.core.data.remote.JsonObject
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The billing of the signed-in account as its screens show it: payments, payment receipts, billing
 * statements, the credit history of the current number, and the request to receive invoices.
 */
class BillingAccountRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    /** The payments received, in the order the back end gives them. */
    suspend fun loadPayments(): List<HistoryPaymentJson> = api.value.paymentHistory(sessionState.authorization()).payments.orEmpty()

    suspend fun loadReceipts(): List<PaymentReceiptJson> = api.value.paymentReceipts(sessionState.authorization()).paymentReceipts.orEmpty()

    suspend fun loadBillingStatements(): List<BillingStatementJson> = api.value.billingStatements(sessionState.authorization())

    /** The credit history of the current number; empty without one. */
    suspend fun loadCreditHistory(): List<CreditHistoryItemJson> {
        val number = sessionState.currentMsisdn ?: return emptyList()
        return api.value.creditHistory(sessionState.authorization(), ServiceNumberParser.asString(number))
    }

    /** {"status": "Created" or "AlreadyOpen", "serviceRequestNumber"} */
    suspend fun registerInvoiceReceiving(): JsonObject = api.value.registerInvoiceReceiving(sessionState.authorization())
}
