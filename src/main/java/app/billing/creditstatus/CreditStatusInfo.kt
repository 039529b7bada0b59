package app.billing.creditstatus

/**
 * What the credit status sheet (credit_status_bottom_sheet) shows: its title, the credit and the
 * extra credit with the dates they are valid until, as far as they are known (null hides a line).
 */
class CreditStatusInfo(
    val title: String?,
    val creditAmount: String?,
    val creditValidity: String?,
    val extraCreditAmount: String?,
    val extraCreditValidity: String?
)
