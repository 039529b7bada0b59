package app.mobile.core.data.personalaccounts

import com.evnorix.vodafone.data.remote.model.PersonalAccountsRolesResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsSubscriptionsResponseJson
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState

/**
 * The roles of the signed-in personal account and the subscriptions each role covers, from the
 * back end. Failures throw as the call's HttpException/IOException.
 */
class PersonalAccountsRepository(private val api: Lazy<SelfcareApi>, private val sessionState: SessionState) {

    suspend fun roles(): PersonalAccountsRolesResponseJson = api.value.personalAccountRoles(sessionState.authorization())

    suspend fun subscriptions(roleId: String): PersonalAccountsSubscriptionsResponseJson =
        api.value.personalAccountSubscriptions(sessionState.authorization(), roleId)
}
