package com.evnorix.vodafone.common.gcm

import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/** The job that expires a delivered push message reports it expired to the back end and succeeds. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationExpiredJobTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        resetWorkManager()
        stopStandIn(server)
    }

    /** A WorkManager made for another test's app must not serve this one's, nor this one's the next. */
    private fun resetWorkManager() {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun expiredMessageIsReportedToTheBackEnd() {
        server = startStandIn()
        val status = CompletableFuture<String>()
        server.createContext("/push/messages/pm-1001/status") { exchange ->
            status.complete(String(exchange.requestBody.readBytes()))
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        resetWorkManager()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val work = OneTimeWorkRequest.Builder(PushNotificationExpiredJob::class.java)
            .setInputData(Data.Builder().putInt("id", 7).putString("push_message_id", "pm-1001").build())
            .build()
        val workManager = WorkManager.getInstance(app)

        workManager.enqueue(work)
        val end = System.currentTimeMillis() + 20_000
        while (workManager.getWorkInfoById(work.id).get()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get().state)
        assertTrue(status.get().contains("EXPIRED"))
    }
}
