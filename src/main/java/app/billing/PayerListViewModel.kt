package app.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.BillingService
import app.binding.domain.billing.CreditNoteItem
import app.binding.domain.billing.InvoiceHistory
import app.binding.domain.billing.PayOption
import app.binding.domain.session.UserModelProvider
import app.binding.domain.usage.PayerSettings
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.dialogs.NumberSelectorItem
import com.evnorix.vodafone.ui.common.dialogs.SelectorConfig
import kotlinx.coroutines.launch
import lib.mcare.core.domain.session.SessionService
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * The bills of one payer (the one chosen in [PayerSettings], else the signed-in account's): an
 * unpaid bill is paid from its row, a paid one opens its breakdown. Below them the payment
 * actions: payment and receipt history, paying an invoice, the UPC history of a payer moved over
 * from UPC, and the payer's full bill overview. With several payers the user picks one.
 */
class PayerListViewModel(
    private val sessionService: SessionService,
    private val billingService: BillingService,
    private val userModelProvider: UserModelProvider,
    private val payerSettings: PayerSettings
) : BaseViewModel() {

    private val events = EventLiveData<BillEvent>()
    private val billData = MutableLiveData<List<BillInvoiceItem>>()
    private val optionData = MutableLiveData<List<PayOption>>()
    override val loading = ObservableLiveData(false)

    val bills: LiveData<List<BillInvoiceItem>> = billData
    val options: LiveData<List<PayOption>> = optionData

    init {
        load()
    }

    fun events(): LiveData<BillEvent> = events

    /** The number of the payer whose bills are shown. */
    fun messageTitle(): String? = payerSettings.currentPayer()?.accountNumber

    /** The payers to choose from; none when there is only one. */
    fun selectorConfig(): SelectorConfig? {
        val payers = userModelProvider.billingDetails?.payers.orEmpty().takeIf { it.size > 1 } ?: return null
        val current = messageTitle()
        return SelectorConfig(
            payers.mapIndexed { index, payer -> NumberSelectorItem(payer.accountNumber, index) },
            payerNumber = current,
            defSelected = current,
            title = Localization.getText("billing.payer_selector.title"),
            confirmButtonLabel = Localization.getText("general.confirm_button")
        ) {
            payerSettings.chosenPayer = payers[it.id]
            load()
        }
    }

    private fun load() {
        val payer = payerSettings.currentPayer()
        val options = mutableListOf(
            flowOption("billling.payment_history", R.drawable.ic_money, BillEvent.PaymentHistory),
            flowOption("billing.pay_invoice.title", R.drawable.ic_payment, BillEvent.PayInvoice),
            flowOption("billing.bill_overview", R.drawable.ic_document, BillEvent.ShowBillOverview(payer))
        )
        // Receipt history is offered only when the account's display settings enable it.
        if (userModelProvider.billingDetails?.displaySettings?.eetEnabled == true) {
            options.add(1, flowOption("billing.receipt_history", R.drawable.ic_document, BillEvent.ReceiptHistory))
        }
        if (userModelProvider.billingDetails?.payers.orEmpty().size > 1) {
            options.add(PayOption(Localization.getText("billing.payer_selector.title"), R.drawable.ic_document, BillEvent.ShowSelector) { events.value = it })
        }
        optionData.value = options
        launch {
            loading.value = true
            try {
                val history = InvoiceHistory.fromResponse(billingService.getInvoiceHistory(MAX_BILLS, payer?.accountNumber.orEmpty()), MAX_BILLS)
                billData.value = history.invoices.map { invoice ->
                    BillInvoiceItem(
                        invoice,
                        if (invoice.isUnpaid) R.drawable.ic_warning_red else R.drawable.ic_check_green,
                        if (invoice.isUnpaid) R.color.vodafone_red else R.color.islamic_green,
                        invoice.items.map { CreditNoteItem(it.title, !invoice.isUnpaid) },
                        true
                    ) {
                        // An unpaid bill is paid (what is left of it), a paid one shows its breakdown.
                        events.value = if (invoice.isUnpaid) {
                            BillEvent.PayInvoiceWithAmount(invoice.dueDate, invoice.totalAmount - (invoice.paidAmount ?: 0.0), invoice.invoiceId)
                        } else it
                    }
                }
            } catch (e: Exception) {
                events.value = BillEvent.NavigateToClose
            } finally {
                loading.value = false
            }
        }
        // A payer moved over from UPC also gets its UPC payment history.
        val customerId = payer?.customerId
        if (customerId != null && !sessionService.featureFlags.isUpcMigrationDisabled) {
            launch {
                try {
                    if (billingService.getUpcMigrationStatus(customerId).status?.statusType == "ZMIGROVAN") {
                        optionData.value = optionData.value.orEmpty() +
                            flowOption("billing.upc.bills_button", R.drawable.ic_calendar_clear, BillEvent.ShowUpcHistory)
                    }
                } catch (e: Exception) {
                    // Without the migration status the UPC history is not offered.
                }
            }
        }
    }

    /** An action that starts a payment flow screen. */
    private fun flowOption(key: String, iconRes: Int, event: BillEvent): PayOption {
        lateinit var option: PayOption
        option = PayOption(Localization.getText(key), iconRes, event) { events.value = BillEvent.NavigateToPaymentFlow(option) }
        return option
    }

    private companion object {
        const val MAX_BILLS = 12
    }
}
