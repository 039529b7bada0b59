package com.evnorix.vodafone.business.onenet

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.network.gateway.GatewayClientProvider
import backend.StubBackendServer
import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import com.evnorix.vodafone.data.moshi.appMoshi
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.services.di.modules.networkModule
import lib.mcare.core.services.di.modules.repositoryModule
import lib.mobile.core.data.remote.AuthorizationHeader
import mobile.core.app.binding.session.CredentialType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.evnorix.vodafone.createManifestProviders
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * After a OneNet change the job polls the change's sales transaction at the stand-in back end
 * (InProgress on the first query, Completed on the next) and then tells the user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneNetNotificationJobTest {

    private lateinit var server: HttpServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
        startKoin {
            androidContext(app)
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
        runBlocking {
            get(SessionService::class.java).loginWithServiceNumber(0,
                GenericServiceNumber("420601000001", "420601000001"), "Heslo123", false, CredentialType.SN_PASSWORD)
        }
        createManifestProviders()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    /** A call-waiting change at the back end; gives its sales transaction id. */
    private fun changeCallWaiting(): String {
        val request = Request.Builder()
            .url(StubBackendServer.url(server) + "callWaitingStatus/serviceNumber/420601000001")
            .header("Authorization", AuthorizationHeader.fromTokenId(get(Persistence::class.java).tokenId!!))
            .post("""{"productInstanceSettingId":"PIS-CW-1","status":false}""".toRequestBody())
            .build()
        val body = get(OkHttpClient::class.java).newCall(request).execute().body!!.string()
        return Regex("\"salesTransactionId\":\"([^\"]+)\"").find(body)!!.groupValues[1]
    }

    @Test
    fun completedTransactionIsNotified() {
        val work = OneTimeWorkRequest.Builder(OneNetNotificationJob::class.java)
            .setInputData(Data.Builder()
                .putString("key_query_interval_seconds", changeCallWaiting())
                .putInt("key_sales_transaction_query_millis", 0)
                .build())
            .build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(work)

        val end = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(work.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get().state)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Your settings change has been completed."),
            notifications.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }
}
