package app.binding.domain.session

import app.binding.model.BillingDetails
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import lib.mcare.core.domain.session.SessionService

/**
 * The signed-in user as the screens see it, read from the sign-in answer that [SessionService]
 * keeps: the account's billing details and the user's privileges on the current subscription.
 * Everything is null while nobody is signed in. [dashboard] is the last dashboard loaded for the
 * current number: its billing balance and service outages complete the user model.
 */
class UserModelProvider(private val sessionService: SessionService) {

    var dashboard: GetDashboardResponseJson? = null

    val userModel: UserModel?
        get() = sessionService.loginResponse()?.let { UserModel(it, sessionService.currentMsisdn(), dashboard?.billingBalance) }

    val billingDetails: BillingDetails?
        get() = userModel?.billingDetails

    val privilegeInfo: PrivilegeInfo?
        get() = userModel?.privilegeInfo

    val profile: Profile
        get() = Profile(sessionService.sessionState().loginName.takeIf { sessionService.outageType() == OutageType.EMAIL_LOGIN })

    val serviceOutages: List<GetDashboardResponseJson.DashboardServiceOutageInfoJson>?
        get() = dashboard?.serviceOutageInfo
}
