package lib.mcare.core.domain.session

import com.evnorix.vodafone.ui.login.LoginActivity
import lib.mcare.core.data.persistence.Persistence

/** The remembered sign-in of the user: whether it is permanent, its login and what kind of login that is. */
class UserSession(private val persistence: Persistence) {

    fun isPermanentLoginActive(): Boolean = persistence.isPermanentLoginEnabled

    fun loginName(): String? = persistence.loginMsisdnOrEmail

    /** 0 for a service number, 1 for a billing account number, null for an e-mail or no login. */
    fun loginType(): Int? = loginName()?.let { LoginActivity.loginTypeOf(it) }
}
