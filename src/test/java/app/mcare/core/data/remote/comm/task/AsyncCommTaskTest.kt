package app.mcare.core.data.remote.comm.task

import android.app.Application
import android.os.Looper
import app.analytics.tracking.Analytics
import app.mcare.core.data.local.cache.DataCache
import backend.StubBackendServer
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.data.remote.legacy.gw.message.CheckOrderFeasibilityResponse
import com.evnorix.vodafone.data.moshi.appMoshi
import com.evnorix.vodafone.stopStandIn
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.EnvironmentConfiguration
import lib.mobile.core.data.remote.legacy.gw.BaseCommManager
import lib.mobile.core.data.remote.legacy.gw.Request
import lib.mobile.core.data.remote.url.UrlProvider
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.framework.network.request.task.listener.ResultListener
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The order-feasibility call as a gateway task against the stand-in back end, signed in as
 * 420601000001: the answer is parsed into the task's typed response, and a refused call reaches
 * the failure listener with the gateway's own message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncCommTaskTest {

    private lateinit var server: HttpServer

    /** checkOrderFeasibility for [number], with the session's token. */
    private class FeasibilityTask(val number: String) : AsyncCommTask<Request, CheckOrderFeasibilityResponse>(null) {
        override fun createRequest() = object : Request() {
            override fun getUrl(urlPrefix: String) = urlPrefix + "checkOrderFeasibility/msisdn/$number"
            override fun setHeaders() {
                super.setHeaders()
                addHeader("Authorization", AuthorizationHeader.fromTokenId(get(Persistence::class.java).tokenId!!))
            }
        }

        override fun onResponseReceived() {
            success = response!!.status == 200
        }

        override fun onPostExecute(result: CheckOrderFeasibilityResponse?) {
            super.onPostExecute(result)
            if (success) triggerSuccessListener() else triggerFailureListener()
        }
    }

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        startKoin {
            androidContext(app)
            modules(
                module {
                    single { appMoshi() }
                    single { EventBus() }
                    single { Persistence(androidContext(), get()) }
                    single { LanguageService(androidContext()).apply { language = "en" } }
                    single { Analytics(get()) }
                    single { DataCache() }
                    single<BaseCommManager> {
                        object : BaseCommManager(app, get(), get(), get(), get(), get(), get()) {
                            override fun getBaseUrl() = UrlProvider.baseUrl(get<EnvironmentConfiguration>().currentEnvironment())
                        }
                    }
                },
                networkModule,
                repositoryModule
            )
        }
        runBlocking {
            get(SessionService::class.java).loginWithServiceNumber(0,
                GenericServiceNumber("420601000001", "420601000001"), "Heslo123", false, CredentialType.SN_PASSWORD)
        }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    /** Runs the task and returns "success" or "failure" once a listener was told. */
    private fun run(task: FeasibilityTask): String {
        var outcome: String? = null
        task.execute(object : ResultListener<FeasibilityTask> {
            override fun onSuccess(task: FeasibilityTask) { outcome = "success" }
            override fun onFailure(task: FeasibilityTask) { outcome = "failure" }
            override fun onException(task: FeasibilityTask, e: Exception) { outcome = "exception $e" }
        })
        val end = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return outcome!!
    }

    @Test
    fun feasibilityOfTheSignedInNumberIsParsed() {
        val task = FeasibilityTask("420601000001")

        assertEquals("success", run(task))
        assertTrue(task.response!!.data.submitOrderFeasible)
    }

    @Test
    fun numberOfAnotherAccountFailsWithTheGatewaysMessage() {
        val task = FeasibilityTask("420601000003")

        assertEquals("failure", run(task))
        assertEquals(403, task.response!!.status)
        assertEquals("The number does not belong to your account.", task.response!!.errorMessage)
    }
}
