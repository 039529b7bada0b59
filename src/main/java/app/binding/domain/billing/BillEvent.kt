package app.binding.domain.billing

/** What the bill overview asks its screen to do next. */
sealed class BillEvent {
    object NavigateToPayment : BillEvent()
    object NavigateToClose : BillEvent()
    object PaymentHistory : BillEvent()
    object ReceiptHistory : BillEvent()
    object PayByCard : BillEvent()
    object UpcMigrationDetail : BillEvent()
    class OpenMicrosite(val url: String, val numberSms: String) : BillEvent()
    class ShowBankDetails(val amount: Double, val account: String, val variableSymbol: String) : BillEvent()
    class ShowInvoice(val invoice: Invoice) : BillEvent()
}
