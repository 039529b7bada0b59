package app.binding.model

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.DashboardBillingBalanceJson
import com.evnorix.vodafone.data.remote.model.DisplayBannerSettingsJson
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.LoginAccessTypeJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PayerJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The account side of a sign-in: the payer's account, the subscriptions it pays for and which of
 * them the session works on ([serviceItem]), and the account's balance from the dashboard
 * ([billingBalance], null until the dashboard has been loaded).
 */
class BillingDetails(
    loginResponse: LoginResponseJson,
    currentMsisdn: ServiceNumber?,
    private val billingBalance: DashboardBillingBalanceJson? = null
) {

    val privType: PrivTypeJson = loginResponse.privType

    val displaySettings: DisplaySettingsJson? = loginResponse.displaySettings

    /** How often each named banner (e.g. ESIM_ORDER) may be shown. */
    val displayBanners: List<DisplayBannerSettingsJson>? = loginResponse.displayBannerSettings

    val loginAccessType: LoginAccessTypeJson = loginResponse.accessType

    val account: Account? = loginResponse.payer?.let { toAccount(it, loginResponse) }

    /** The payers the signed-in user may see the bills of: those of the sign-in, else its own. */
    val payers: List<Account> = loginResponse.payers?.map { toAccount(it, loginResponse) } ?: listOfNotNull(account)

    val serviceItems: List<ServiceItem> = loginResponse.subscriptions.map { ServiceItem(it) }

    /**
     * The subscription of the session's current number, if the account has it.
     */
    val serviceItem: ServiceItem? = currentMsisdn?.let { current ->
        val number = ServiceNumberParser.asString(current)
        serviceItems.firstOrNull { it.serviceNumber?.let(ServiceNumberParser::asString) == number }
    }

    /**
     * The payment of the account was postponed: the back end allows it days to pay
     * (displaySettings.ptpPostponeDays above 0).
     */
    fun hasPostponedPayment(): Boolean = (displaySettings?.ptpPostponeDays ?: 0) > 0

    /**
     * The account owes an overdue amount (the dashboard's balance has a positive debtOverdue).
     */
    fun hasOverdueInvoice(): Boolean = (billingBalance?.debtOverdue ?: 0.0) > 0.0

    /**
     * The number an invoice is paid for online: the session's current subscription, billed
     * with the invoices; none for a prepaid one, which has no invoices.
     */
    @Suppress("UNUSED_PARAMETER")
    fun serviceNumberFor(invoiceNumber: String): String? =
        serviceItem?.takeUnless { it.subscription.isPrepaid }?.serviceNumber?.getNumber()

    private fun toAccount(payer: PayerJson, loginResponse: LoginResponseJson) =
        Account(payer.payerNumber, loginResponse.customer?.customerId, payer.status, payer.billingType == BillingTypeJson.PREPAID)
}
