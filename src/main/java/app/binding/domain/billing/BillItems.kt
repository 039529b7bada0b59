package app.binding.domain.billing

import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.RetrieverBannerJson
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import lib.mcare.core.services.language.LanguageService
import org.joda.time.DateTime

/** A bill in the overview's list, with its status icon and credit notes. */
class BillInvoiceItem(
    val invoice: Invoice,
    val iconRes: Int,
    val iconColor: Int,
    val creditNotes: List<CreditNoteItem>,
    val showIcon: Boolean,
    val downloadBtnLabel: String? = null,
    val download: Boolean = false,
    val onEvent: (BillEvent) -> Unit
)

/** A credit note row of a bill. */
class CreditNoteItem(val title: String, val isPaid: Boolean)

/** A bar of the recent bills graph. */
class GraphItem(
    val invoice: Invoice,
    val date: DateTime,
    val totalAmount: Double,
    val invoiceDue: DateTime,
    val paidStatus: StatusOfPaymentJson,
    val event: (BillEvent) -> Unit
) {
    /** The short month name under the bar, set when the graph is bound. */
    var month: String? = null
}

/** The amount due now, shown at the top of the overview. */
class BillSummary(
    val amountDue: Double,
    val dueDate: DateTime?,
    val loyaltyPoints: Double,
    val languageService: LanguageService,
    val statusOfPayment: StatusOfPaymentJson?,
    val hasBankDetails: Boolean
)

/**
 * The bill still to be paid: with its breakdown into recurring charges and usage, or (for an
 * inactive user) with the bank details to pay it to.
 */
class BillLayout(
    val bill: BillingInfoJson,
    val invoice: Invoice?,
    val showDueDate: Boolean,
    val showInvoice: Boolean = false,
    val showInvoiceBreakdownPerPrice: Boolean = false,
    val priceWithVatRecurring: Double? = null,
    val breakDownTitleRecurring: String? = null,
    val priceWithVatUsage: Double? = null,
    val breakDownTitleUsage: String? = null,
    val isUpc: Boolean = false,
    val isPayButtonEnabled: Boolean = true,
    val bankAccountNumber: String? = null,
    val vs: String? = null,
    val ss: String? = null,
    val isHighlightInfoEnabled: Boolean = false,
    val onEvent: (BillEvent) -> Unit
)

/** An action offered beside the bills; choosing it raises [event]. */
class PayOption(val title: String, val iconRes: Int, val event: BillEvent, private val onClick: (BillEvent) -> Unit) {
    fun click() = onClick(event)
}

/** The current period's spending. */
class UsageConsumptionUiState(val consumptionJson: UsageConsumptionJson, val event: (BillEvent) -> Unit)

/** The banner that invites the customer to a microsite; clicking it calls [onClick]. */
class RetrieverBanner(val name: String?, val onClick: () -> Unit) {
    companion object {
        fun create(json: RetrieverBannerJson, onClick: () -> Unit) = RetrieverBanner(json.bannerName, onClick)
    }
}
