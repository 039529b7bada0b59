package app.binding.domain.session

import android.app.Application
import backend.StubBackendServer
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.data.moshi.appMoshi
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.SubscriptionTypeJson
import com.evnorix.vodafone.stopStandIn
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/**
 * The user model of a session signed in against the stand-in back end (stubs/backend).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserModelProviderTest {

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        startKoin {
            androidContext(context)
            modules(
                module {
                    single { appMoshi() }
                    single { EventBus() }
                    single { Persistence(androidContext(), get()) }
                },
                networkModule,
                repositoryModule
            )
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun signedInAccountIsExposedUntilLogout() = runBlocking {
        val sessionService = get(SessionService::class.java)
        val userModelProvider = get(UserModelProvider::class.java)
        assertNull(userModelProvider.billingDetails)

        sessionService.loginWithServiceNumber(0, GenericServiceNumber("420601000002", "420601000002"), "Tajne456", false, CredentialType.SN_PASSWORD)

        val billingDetails = userModelProvider.billingDetails!!
        assertEquals(PrivTypeJson.ADMIN, billingDetails.privType)
        assertEquals("1000002", billingDetails.account?.accountNumber)
        assertEquals("C-1000002", billingDetails.account?.customerId)
        assertTrue(billingDetails.account!!.isPrepaid)
        // the session works on the number signed in with, of the account's two subscriptions
        assertEquals(2, billingDetails.serviceItems.size)
        assertEquals("420601000002", billingDetails.serviceItem?.serviceNumber?.let(ServiceNumberParser::asString))
        assertEquals(SubscriptionTypeJson.GSM, billingDetails.serviceItem?.subscriptionType)
        val privilegeInfo = userModelProvider.privilegeInfo!!
        assertTrue(privilegeInfo.isIncludedFor(ServiceNumberParser.parse("+420 601 000 003")!!))
        assertFalse(privilegeInfo.isIncludedFor(ServiceNumberParser.parse("601000001")!!))

        sessionService.logout()
        assertNull(userModelProvider.userModel)
    }
}
