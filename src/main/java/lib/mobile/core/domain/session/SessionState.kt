package lib.mobile.core.domain.session

import app.binding.domain.session.OutageType
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.data.remote.model.LoginLiteResponseJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import lib.mcare.core.data.persistence.Persistence
import lib.mobile.core.data.remote.AuthorizationHeader

/**
 * The signed-in session: its token, how it was opened, the number it currently works on, and
 * when the back end last confirmed it. The back end drops a session that has not been used for
 * [SESSION_TIMEOUT_MS]; every successful session request calls [refresh], which also keeps its
 * time in [Persistence] for the home-screen widgets.
 */
class SessionState(private val persistence: Persistence, private val clock: () -> Long = System::currentTimeMillis) {

    var tokenId: TokenId? = null
        private set
    var loginName: String? = null
        private set
    var loginType: OutageType? = null
        private set
    /** Numbers of the signed-in subscriptions. */
    var msisdns: List<String> = emptyList()
        private set
    var currentMsisdn: ServiceNumber? = null
    /** The back end's answer to the sign-in. */
    var loginResponse: LoginResponseJson? = null
        private set
    var loggedIn = false
    /** The back end's answer to a login-lite, kept until the session is cleared. */
    var loginLiteResponse: LoginLiteResponseJson? = null

    private var confirmedAt = 0L

    /** The Authorization header of the session's requests (a bearer of no token without a session). */
    fun authorization(): String = AuthorizationHeader.fromTokenId(tokenId?.value.orEmpty())

    fun start(tokenId: TokenId?, loginName: String, loginType: OutageType, msisdns: List<String>, msisdn: ServiceNumber?, loginResponse: LoginResponseJson) {
        this.tokenId = tokenId
        this.loginName = loginName
        this.loginType = loginType
        this.msisdns = msisdns
        this.currentMsisdn = msisdn
        this.loginResponse = loginResponse
        loggedIn = true
        refresh()
    }

    /**
     * A new token from a session refresh; the rest of the session stays.
     */
    fun renew(tokenId: TokenId?) {
        this.tokenId = tokenId
        refresh()
    }

    fun refresh() {
        confirmedAt = clock()
        persistence.setLastActivityTime(confirmedAt)
    }

    fun clear() {
        tokenId = null
        loginName = null
        loginType = null
        msisdns = emptyList()
        currentMsisdn = null
        loginResponse = null
        loginLiteResponse = null
        loggedIn = false
        confirmedAt = 0L
    }

    /**
     * Signed in, and used recently enough that the back end still holds the session.
     */
    val isActive: Boolean
        get() = loggedIn && clock() - confirmedAt < SESSION_TIMEOUT_MS

    /**
     * No session the back end still holds: never signed in, signed out, or unused too long. The
     * launcher then opens the login screen.
     */
    fun isSessionExpired(): Boolean = !isActive

    /**
     * Past [REFRESH_AFTER_MS] without use, the token is renewed before the back end drops it.
     */
    val isRefreshNeeded: Boolean
        get() = loggedIn && clock() - confirmedAt >= REFRESH_AFTER_MS

    companion object {
        const val SESSION_TIMEOUT_MS = 30 * 60 * 1000L
        const val REFRESH_AFTER_MS = 20 * 60 * 1000L
    }
}
