package lib.mcare.core.domain.session

import com.evnorix.vodafone.data.remote.model.LoginLiteResponseJson
import lib.mcare.core.services.analytics.FeatureFlags
import app.binding.domain.session.OutageType
import app.mobile.core.business.session.AutoLoginMode
import app.binding.domain.session.events.LoginEvent
import app.binding.domain.session.events.LogoutEvent
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.TokenId
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.data.remote.model.PersonalAccountsLoginResponseJson
import com.evnorix.vodafone.data.remote.model.WidgetRefreshHeaderValue
import com.evnorix.vodafone.data.remote.model.WidgetRefreshType
import com.evnorix.vodafone.data.remote.model.LoginRequestJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.events.ReloginFailedEvent
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.JsonObject
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.core.app.binding.session.Settings
import okhttp3.Credentials
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException

/**
 * Signs the user in and out against the back end and keeps the session: its token (also in
 * [Persistence], where the legacy gateway's session requests read it), the number it works on,
 * and the refresh token for automatic sign-in.
 */
class SessionService(
    private val api: Lazy<SelfcareApi>,
    private val sessionState: SessionState,
    private val persistence: Persistence,
    private val settings: Settings,
    private val eventBus: EventBus,
    private val moshi: Moshi
) {

    private var sessionJob = SupervisorJob()

    fun sessionState(): SessionState = sessionState

    /** The parent of work that belongs to the signed-in session: it is cancelled when the user signs out. */
    fun parentJob(): Job = sessionJob

    fun isLoggedIn(): Boolean = sessionState.loggedIn

    /** The features switched on in this build. */
    val featureFlags: FeatureFlags.Features
        get() = FeatureFlags.features

    /** The answer of a login-lite (a signed-out look at the bills), null when there was none. */
    val loginLiteResponse: LoginLiteResponseJson?
        get() = sessionState.loginLiteResponse

    /** Also kept in [Persistence] ("logged_in"), which the home-screen widgets read. */
    fun setLoggedIn(loggedIn: Boolean) {
        sessionState.loggedIn = loggedIn
        persistence.setLoggedIn(loggedIn)
    }

    fun isRefreshNeeded(): Boolean = sessionState.isRefreshNeeded

    fun currentMsisdn(): ServiceNumber? = sessionState.currentMsisdn

    /**
     * The back end's answer to the sign-in of the current session; null while signed out.
     */
    fun loginResponse(): LoginResponseJson? = sessionState.loginResponse

    /**
     * How the current session was opened.
     */
    fun outageType(): OutageType? = sessionState.loginType

    /**
     * The customer the session is signed in for.
     */
    fun currentCustomerId(): String? = sessionState.loginResponse?.customer?.customerId

    /**
     * The password remembered for permanent sign-in, if any.
     */
    fun storedPassword(): String? = persistence.loginPassword

    /**
     * A refresh token is stored and the user chose automatic sign-in in the login settings, so the
     * user can be signed in without typing a password.
     */
    fun isAutomatedLoginAvailable(): Boolean = settings.isAutomaticLoginEnabled() && persistence.autoLoginMode() == AutoLoginMode.AUTOMATIC

    /**
     * Only digital subscriptions: signed in, but no subscription has a phone number.
     */
    fun isDigiSubOnly(): Boolean {
        return isLoggedIn() && sessionState.msisdns.isEmpty()
    }

    /**
     * Makes [number] the current number of the session when it is one of the signed-in
     * subscriptions.
     */
    fun setLoginNumber(number: String) {
        if (number in sessionState.msisdns) {
            sessionState.currentMsisdn = ServiceNumberParser.parse(number)
        }
    }

    /**
     * [loginType] 1 is a billing account number, any other value a service number.
     */
    suspend fun loginWithServiceNumber(
        loginType: Int?,
        serviceNumber: ServiceNumber,
        password: String,
        permanent: Boolean,
        refreshCredentialType: CredentialType
    ): LoginResponseJson {
        val credentialType = if (loginType == 1) CredentialType.BA_PASSWORD else CredentialType.SN_PASSWORD
        return login(ServiceNumberParser.asString(serviceNumber), password, credentialType, permanent, refreshCredentialType, OutageType.MSISDN_LOGIN)
    }

    suspend fun loginWithEmail(
        email: String,
        password: String,
        permanent: Boolean,
        refreshCredentialType: CredentialType
    ): LoginResponseJson =
        login(email, password, CredentialType.EMAIL, permanent, refreshCredentialType, OutageType.EMAIL_LOGIN)

    /**
     * The widget's background sign-in with a service number: the session of the app stays as it
     * is; the caller keeps the returned token. Failures throw as the HttpException/IOException of
     * the call.
     */
    suspend fun loginWithMsisdn(msisdn: ServiceNumber?, password: String?, refreshType: WidgetRefreshType): LoginResponseJson {
        val response = api.value.widgetLogin(Credentials.basic(msisdn?.let { ServiceNumberParser.asString(it) }.orEmpty(), password.orEmpty()),
            WidgetRefreshHeaderValue(refreshType), widgetLoginRequest(CredentialType.SN_PASSWORD))
        return moshi.adapter(LoginResponseJson::class.java).fromJsonValue(response)!!
    }

    /**
     * The widget's background sign-in with an e-mail for the widget's [serviceNumber], answered
     * as personal accounts (authentication result + subscription data of that number).
     */
    suspend fun loginWithEmail(email: String?, password: String?, serviceNumber: ServiceNumber?): PersonalAccountsLoginResponseJson {
        val request = widgetLoginRequest(CredentialType.EMAIL) + ("serviceNumber" to serviceNumber?.let { ServiceNumberParser.asString(it) })
        val response = api.value.widgetLogin(Credentials.basic(email.orEmpty(), password.orEmpty()),
            null, request)
        return moshi.adapter(PersonalAccountsLoginResponseJson::class.java).fromJsonValue(response)!!
    }

    private fun widgetLoginRequest(credentialType: CredentialType): JsonObject =
        mapOf("appPlatform" to "Android", "isPermanent" to 1, "createRefreshTokens" to false, "loginType" to credentialType.name)

    /**
     * Signs in with the stored refresh token. A refused token is dropped, so automatic sign-in is
     * not offered again.
     */
    /**
     * Moves the personal-accounts sign-in of [tokenId] (the widget's) to [roleId] and its
     * [serviceNumber]; the session of the app stays as it is.
     */
    suspend fun loginPersonalAccount(tokenId: TokenId, roleId: String, serviceNumber: ServiceNumber): PersonalAccountsLoginResponseJson =
        api.value.personalAccountLogin(AuthorizationHeader.fromTokenId(tokenId.value),
            mapOf("roleId" to roleId, "serviceNumber" to ServiceNumberParser.asString(serviceNumber)))

    /**
     * Moves the app's session to [roleId] of the personal account and its [serviceNumber]: the
     * session goes on with the token and subscriptions the back end answers, on that number.
     */
    suspend fun switchPersonalAccount(roleId: String, serviceNumber: ServiceNumber) {
        val tokenId = sessionState.tokenId ?: throw IllegalStateException("Not signed in")
        val response = loginPersonalAccount(tokenId, roleId, serviceNumber)
        val subscriptionData = response.subscriptionData ?: throw IllegalStateException("No subscription data")
        val msisdns = subscriptionData.subscriptions.mapNotNull { it.msisdn }.filter { it.isNotEmpty() }
        sessionState.start(response.authenticationResult.tokenId, sessionState.loginName.orEmpty(),
            sessionState.loginType ?: OutageType.EMAIL_LOGIN, msisdns, serviceNumber, subscriptionData)
        persistence.tokenId = sessionState.tokenId?.value
    }

    suspend fun autoLogin(): LoginResponseJson {
        val login = settings.refreshLogin()
        val token = settings.refreshToken()
        val credentialType = settings.refreshCredentialType()
        if (login == null || token == null || credentialType == null) {
            throw IllegalStateException("No stored automatic login")
        }
        try {
            return login(login, token, credentialType, true, credentialType, OutageType.AUTOMATED_LOGIN)
        } catch (e: LoginException) {
            if ((e.cause as? HttpException)?.code() == 401) {
                settings.clearRefreshToken()
            }
            throw e
        }
    }

    /**
     * Renews the session token. When the back end no longer accepts the session, the user is
     * signed out and [ReloginFailedEvent] is posted.
     */
    suspend fun refreshSession() {
        val tokenId = sessionState.tokenId ?: return
        try {
            val response = api.value.refreshSession(AuthorizationHeader.fromTokenId(tokenId.value))
            sessionState.renew(tokenIdOf(response) ?: tokenId)
            persistence.tokenId = sessionState.tokenId?.value
        } catch (e: HttpException) {
            if (e.code() == 401) {
                sessionState.clear()
                persistence.tokenId = null
                eventBus.post(ReloginFailedEvent())
            }
        }
    }

    /**
     * Ends the session here even when the back end cannot be told.
     */
    suspend fun logout() {
        val tokenId = sessionState.tokenId
        try {
            if (tokenId != null) {
                api.value.logout(AuthorizationHeader.fromTokenId(tokenId.value))
            }
        } catch (e: Exception) {
            // the session ends locally all the same
        } finally {
            sessionState.clear()
            persistence.tokenId = null
            persistence.setLoggedIn(false)
            sessionJob.cancel()
            sessionJob = SupervisorJob()
            eventBus.post(LogoutEvent())
        }
    }

    private suspend fun login(
        login: String,
        password: String,
        credentialType: CredentialType,
        permanent: Boolean,
        refreshCredentialType: CredentialType,
        loginType: OutageType
    ): LoginResponseJson {
        val request = LoginRequestJson(
            appPlatform = "Android",
            isPermanent = permanent,
            createRefreshTokens = permanent,
            loginType = credentialType.name
        )
        val response = try {
            api.value.login(Credentials.basic(login, password), request)
        } catch (e: HttpException) {
            throw LoginException(errorOf(e), e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw LoginException(null, e)
        }
        val msisdns = response.subscriptions.mapNotNull { it.msisdn }.filter { it.isNotEmpty() }
        // A number left pending (e.g. the one a tapped push message was sent to) comes first.
        val msisdn = persistence.takePendingMsisdn()?.takeIf { it in msisdns }
            ?: msisdns.firstOrNull { it == login } ?: msisdns.firstOrNull()
        sessionState.start(response.tokenId, login, loginType, msisdns, ServiceNumberParser.parse(msisdn), response)
        persistence.tokenId = sessionState.tokenId?.value
        // The widgets, their per-user settings and the fingerprint login read the signed-in user here.
        persistence.setLoggedIn(true)
        persistence.setUserId(login)
        val refreshToken = response.refreshTokens?.application?.refreshToken
        if (permanent && refreshToken != null) {
            settings.saveRefreshToken(login, refreshToken, refreshCredentialType)
        }
        eventBus.post(LoginEvent(loginType, true, response))
        return response
    }

    private fun tokenIdOf(response: JsonObject) = (response["tokenId"] as? String)?.let { TokenId(it) }

    /**
     * The "error" of the back end's error body, e.g. "UsernamePasswordMismatchException".
     */
    private fun errorOf(e: HttpException): String? = try {
        e.response()?.errorBody()?.string()?.let {
            moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
                .fromJson(it)?.get("error") as? String
        }
    } catch (ignored: Exception) {
        null
    }
}
