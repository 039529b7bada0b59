package app.binding.domain.session

import app.binding.model.BillingDetails
import lib.mcare.core.domain.session.SessionService

/**
 * The signed-in user as the screens see it, read from the sign-in answer that [SessionService]
 * keeps: the account's billing details and the user's privileges on the current subscription.
 * Everything is null while nobody is signed in.
 */
class UserModelProvider(private val sessionService: SessionService) {

    val userModel: UserModel?
        get() = sessionService.loginResponse()?.let { UserModel(it, sessionService.currentMsisdn()) }

    val billingDetails: BillingDetails?
        get() = userModel?.billingDetails

    val privilegeInfo: PrivilegeInfo?
        get() = userModel?.privilegeInfo
}
