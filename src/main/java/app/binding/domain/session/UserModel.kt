package app.binding.domain.session

import app.binding.model.BillingDetails
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson

/**
 * One sign-in of the user: what [loginResponse] says about the account, seen from the
 * subscription [currentMsisdn] the session works on.
 */
class UserModel(loginResponse: LoginResponseJson, currentMsisdn: ServiceNumber?) {

    val privType: PrivTypeJson = loginResponse.privType

    val displaySettings: DisplaySettingsJson? = loginResponse.displaySettings

    val billingDetails: BillingDetails = BillingDetails(loginResponse, currentMsisdn)

    val privilegeInfo: PrivilegeInfo =
        PrivilegeInfo(privType, loginResponse.customer, loginResponse.subscriptions, billingDetails.serviceItem?.subscription, billingDetails.account)
}
