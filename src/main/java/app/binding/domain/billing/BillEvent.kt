package app.binding.domain.billing

import app.binding.model.Account
import org.joda.time.DateTime

/** What the bill overview asks its screen to do next. */
sealed class BillEvent {
    object NavigateToPayment : BillEvent()
    object NavigateToClose : BillEvent()
    object PaymentHistory : BillEvent()
    object ReceiptHistory : BillEvent()
    object PayByCard : BillEvent()
    object UpcMigrationDetail : BillEvent()
    object PayInvoice : BillEvent()
    object ShowUpcHistory : BillEvent()
    object ShowSelector : BillEvent()
    object NavigateToCurrentSpending : BillEvent()
    class OpenMicrosite(val url: String, val numberSms: String) : BillEvent()
    class ShowBankDetails(val amount: Double, val account: String, val variableSymbol: String) : BillEvent()
    class ShowInvoice(val invoice: Invoice) : BillEvent()
    class PayInvoiceWithAmount(val date: DateTime?, val amount: Double, val invoiceNumber: String?) : BillEvent()
    class ShowBillOverview(val payer: Account?) : BillEvent()
    /** A payment action of the screen was chosen; its [PayOption.event] says which. */
    class NavigateToPaymentFlow(val action: PayOption) : BillEvent()
}
