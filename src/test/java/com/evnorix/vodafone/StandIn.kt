package com.evnorix.vodafone

import backend.StubBackendServer
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** Starts the stand-in back end on a free port and points the app's `backend.url` setting at it. */
fun startStandIn(): HttpServer {
    val server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
    RuntimeEnvironment.getApplication().getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
        .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
    return server
}

/** Signs in to the stand-in with a service number and its password, as the login screen does. */
fun signIn(number: String, password: String) = runBlocking {
    GlobalContext.get().get<SessionService>().loginWithServiceNumber(0, ServiceNumberParser.parse(number)!!,
        password, false, CredentialType.SN_REFRESH_TOKEN)
}
