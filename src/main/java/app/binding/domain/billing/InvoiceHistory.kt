package app.binding.domain.billing

import com.evnorix.vodafone.data.remote.model.GetInvoiceHistoryResponseJson
import com.evnorix.vodafone.data.remote.model.InvoiceHistoryLiteJson

/** The account's bills, and whether the back end gave the bank details to pay them to. */
class InvoiceHistory(val invoices: List<Invoice>, val hasBankDetails: Boolean) {

    companion object {
        /** The history of the login-lite answer, which carries no bank details; none without it. */
        fun fromJson(json: InvoiceHistoryLiteJson?): InvoiceHistory =
            InvoiceHistory(json?.invoices.orEmpty().map { Invoice.from(it) }, false)

        /** The first [limit] bills of the answer. */
        fun fromResponse(response: GetInvoiceHistoryResponseJson, limit: Int): InvoiceHistory =
            InvoiceHistory(
                response.invoices.orEmpty().take(limit).map { Invoice.from(it) },
                !response.vfBankAccount.isNullOrEmpty()
            )
    }
}
