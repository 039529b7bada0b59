package app.binding.domain.session

import app.binding.model.BillingDetails
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.DashboardBillingBalanceJson
import com.evnorix.vodafone.data.remote.model.CustomerSegmentJson
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * One sign-in of the user: what [loginResponse] says about the account, seen from the
 * subscription [currentMsisdn] the session works on, with the account's [billingBalance] once the
 * dashboard has been loaded.
 */
class UserModel(loginResponse: LoginResponseJson, currentMsisdn: ServiceNumber?, billingBalance: DashboardBillingBalanceJson? = null) {

    val privType: PrivTypeJson = loginResponse.privType

    val displaySettings: DisplaySettingsJson? = loginResponse.displaySettings

    val billingDetails: BillingDetails = BillingDetails(loginResponse, currentMsisdn, billingBalance)

    val privilegeInfo: PrivilegeInfo =
        PrivilegeInfo(privType, loginResponse.customer, loginResponse.subscriptions, billingDetails.serviceItem?.subscription, billingDetails.account)

    val customerSegment: CustomerSegmentJson? = loginResponse.customer?.segment

    /**
     * "prepaid" or "postpaid" for the subscription [serviceNumber] (the session's one when null);
     * null when the account has no such subscription.
     */
    fun getPaymentType(serviceNumber: ServiceNumber?): String? {
        val item = if (serviceNumber == null) billingDetails.serviceItem
        else billingDetails.serviceItems.firstOrNull {
            it.serviceNumber?.let(ServiceNumberParser::asString) == ServiceNumberParser.asString(serviceNumber)
        }
        return item?.let { if (it.subscription.isPrepaid) "prepaid" else "postpaid" }
    }
}
