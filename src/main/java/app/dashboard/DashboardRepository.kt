package app.dashboard

import app.binding.domain.session.UserModelProvider
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import com.evnorix.vodafone.data.remote.model.GetOffersResponseJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.common.phone.ServiceNumberParser

/**
 * The dashboard data of the signed-in session's numbers. The last dashboard loaded completes the
 * user model ([UserModelProvider.dashboard]).
 */
class DashboardRepository(
    private val api: Lazy<SelfcareApi>,
    private val sessionState: SessionState,
    private val userModelProvider: UserModelProvider
) {

    suspend fun dashboard(number: ServiceNumber): GetDashboardResponseJson {
        val dashboard = api.value.dashboard(sessionState.authorization(), ServiceNumberParser.asString(number))
        userModelProvider.dashboard = dashboard
        return dashboard
    }

    suspend fun offers(number: ServiceNumber): GetOffersResponseJson =
        api.value.offers(sessionState.authorization(), ServiceNumberParser.asString(number))
}
