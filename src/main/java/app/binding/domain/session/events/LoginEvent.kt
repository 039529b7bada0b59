package app.binding.domain.session.events

import app.binding.domain.session.OutageType
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsLoginResponseJson

/**
 * Posted on the event bus after a sign-in succeeded.
 */
class LoginEvent(
    val loginType: OutageType,
    val success: Boolean?,
    /** The response of a service-number sign-in. */
    val loginResponse: LoginResponseJson? = null,
    /** The response of an e-mail (personal accounts) sign-in. */
    val personalLoginResponse: PersonalAccountsLoginResponseJson? = null
)
