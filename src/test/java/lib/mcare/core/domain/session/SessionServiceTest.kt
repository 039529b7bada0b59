package lib.mcare.core.domain.session

import android.app.Application
import backend.StubBackendServer
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.data.moshi.appMoshi
import com.evnorix.vodafone.stopStandIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.events.ReloginFailedEvent
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.domain.session.SessionState
import mobile.core.app.binding.outage.OutageRepository
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.binding.session.Settings
import mobile.core.app.common.phone.ServiceNumberParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The session against the stand-in back end (stubs/backend), wired by networkModule and
 * repositoryModule and pointed at the server by the backend.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionServiceTest {

    private lateinit var server: HttpServer
    private var now = 1_000_000L
    private val eventBus = EventBus()
    private val relogins = mutableListOf<ReloginFailedEvent>()

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        eventBus.register(this)
        startKoin {
            androidContext(context)
            modules(
                module {
                    single { appMoshi() }
                    single { eventBus }
                    single { Persistence(androidContext(), get()) }
                },
                networkModule,
                repositoryModule,
                module(override = true) { single { SessionState(get()) { now } } }
            )
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Subscribe
    fun onReloginFailed(event: ReloginFailedEvent) {
        relogins.add(event)
    }

    @Test
    fun wrongPasswordIsRefusedAndRightOneSignsIn() = runBlocking {
        val sessionService = get(SessionService::class.java)
        val number = GenericServiceNumber("420601000001", "420601000001")

        val refused = runCatching {
            sessionService.loginWithServiceNumber(0, number, "wrong", true, CredentialType.SN_REFRESH_TOKEN)
        }.exceptionOrNull() as LoginException
        assertEquals(401, (refused.cause as HttpException).code())
        assertEquals("UsernamePasswordMismatchException", refused.error)
        assertFalse(sessionService.isLoggedIn())
        assertFalse(sessionService.isAutomatedLoginAvailable())

        sessionService.loginWithServiceNumber(0, number, "Heslo123", true, CredentialType.SN_REFRESH_TOKEN)
        assertTrue(sessionService.isLoggedIn())
        assertTrue(sessionService.sessionState().isActive)
        assertEquals("420601000001", sessionService.currentMsisdn()?.let { ServiceNumberParser.asString(it) })
        // a permanent sign-in leaves a refresh token for the next start
        assertTrue(get(Settings::class.java).isAutomaticLoginEnabled())
    }

    @Test
    fun automaticLoginUsesTheStoredRefreshToken() = runBlocking {
        val sessionService = get(SessionService::class.java)
        sessionService.loginWithEmail("petr.svoboda@example.com", "Tajne456", true, CredentialType.EMAIL_REFRESH_TOKEN)
        sessionService.logout()
        assertFalse(sessionService.isLoggedIn())

        sessionService.autoLogin()
        assertTrue(sessionService.isLoggedIn())
        assertEquals("420601000002", sessionService.currentMsisdn()?.let { ServiceNumberParser.asString(it) })
    }

    @Test
    fun unusedSessionIsRenewedAndExpiresWhenTheBackEndDropsIt() = runBlocking {
        val sessionService = get(SessionService::class.java)
        sessionService.loginWithEmail("jana.novakova@example.com", "Heslo123", false, CredentialType.EMAIL)
        now += SessionState.REFRESH_AFTER_MS
        assertTrue(sessionService.isRefreshNeeded())

        sessionService.refreshSession()
        assertFalse(sessionService.isRefreshNeeded())

        now += SessionState.SESSION_TIMEOUT_MS
        assertTrue(sessionService.sessionState().isSessionExpired())
        server.stop(0)
        server = StubBackendServer.start(server.address.port, Paths.get("stubs/backend/data.json"))
        sessionService.refreshSession()
        assertFalse(sessionService.isLoggedIn())
        assertEquals(1, relogins.size)
    }

    @Test
    fun shippedDataHasNoOutage() = runBlocking {
        assertFalse(get(OutageRepository::class.java).fetchOutageInfo().isFullOutage())
    }
}
