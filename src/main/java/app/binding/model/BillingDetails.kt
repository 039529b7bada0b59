package app.binding.model

import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.LoginAccessTypeJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The account side of a sign-in: the payer's account, the subscriptions it pays for and which of
 * them the session works on ([serviceItem]).
 */
class BillingDetails(loginResponse: LoginResponseJson, currentMsisdn: ServiceNumber?) {

    val privType: PrivTypeJson = loginResponse.privType

    val displaySettings: DisplaySettingsJson? = loginResponse.displaySettings

    val loginAccessType: LoginAccessTypeJson = loginResponse.accessType

    val account: Account? = loginResponse.payer?.let {
        Account(it.payerNumber, loginResponse.customer?.customerId, it.status, it.billingType == BillingTypeJson.PREPAID)
    }

    val serviceItems: List<ServiceItem> = loginResponse.subscriptions.map { ServiceItem(it) }

    /**
     * The subscription of the session's current number, if the account has it.
     */
    val serviceItem: ServiceItem? = currentMsisdn?.let { current ->
        val number = ServiceNumberParser.asString(current)
        serviceItems.firstOrNull { it.serviceNumber?.let(ServiceNumberParser::asString) == number }
    }
}
