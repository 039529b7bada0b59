package com.evnorix.vodafone

import backend.StubBackendServer
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import lib.mobile.core.data.remote.EnvironmentConfiguration
import org.robolectric.RuntimeEnvironment

/** Starts the stand-in back end on a free port and points the app's `backend.url` setting at it. */
fun startStandIn(): HttpServer {
    val server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
    RuntimeEnvironment.getApplication().getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
        .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
    return server
}
