package app.binding.domain.session.events

import app.binding.domain.session.OutageType
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsLoginResponseJson

/**
 * Posted on the event bus after a sign-in succeeded, with the back end's answer: [loginResponse]
 * for a sign-in with number, e-mail or refresh token, [personalLoginResponse] for a sign-in to a
 * personal account.
 */
class LoginEvent(
    val loginType: OutageType,
    val success: Boolean?,
    val loginResponse: LoginResponseJson? = null,
    val personalLoginResponse: PersonalAccountsLoginResponseJson? = null
)
