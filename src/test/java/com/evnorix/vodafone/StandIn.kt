package com.evnorix.vodafone

import android.os.AsyncTask
import android.os.Looper
import backend.StubBackendServer
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in back end on a free port and points the app's `backend.url` setting at it. */
fun startStandIn(): HttpServer {
    val server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
    RuntimeEnvironment.getApplication().getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
        .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
    return server
}

/**
 * Ends a test against the stand-in: first lets the app's calls (OkHttp's and the legacy tasks') finish
 * and the main looper run what they post, as such work would otherwise land in the next test before
 * Robolectric has set it up; then stops Koin and the stand-in.
 */
fun stopStandIn(server: HttpServer) {
    val calls = GlobalContext.get().get<OkHttpClient>().dispatcher
    val tasks = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor
    awaitMain { calls.runningCallsCount() + calls.queuedCallsCount() + tasks.activeCount == 0 && shadowOf(Looper.getMainLooper()).isIdle }
    stopKoin()
    server.stop(0)
}

/** Signs in to the stand-in with a service number and its password, as the login screen does. */
fun signIn(number: String, password: String) = runBlocking {
    GlobalContext.get().get<SessionService>().loginWithServiceNumber(0, ServiceNumberParser.parse(number)!!,
        password, false, CredentialType.SN_REFRESH_TOKEN)
}
