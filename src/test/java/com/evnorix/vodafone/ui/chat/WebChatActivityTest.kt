package com.evnorix.vodafone.ui.chat

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import backend.StubBackendServer
import com.evnorix.vodafone.ui.common.activities.WscActivity
import com.evnorix.vodafone.ui.common.activities.WscActivityArgs
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import lib.mobile.core.data.remote.EnvironmentConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.signIn
import com.evnorix.vodafone.stopStandIn

/**
 * The web chat of a signed-in user shows the chat page the back end serves; outside its
 * hours the user is offered the contact route of the account's display settings.
 */
@RunWith(RobolectricTestRunner::class)
class WebChatActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun showsTheChatPageOfTheSession() {
        signIn(DATA)

        val chat = Robolectric.buildActivity(WebChatActivity::class.java).setup().get()
        awaitMain { shadowOf(chat.webView).lastLoadDataWithBaseURL != null }

        assertTrue(shadowOf(chat.webView).lastLoadDataWithBaseURL.data.contains("An agent will answer you shortly."))
    }

    @Test
    fun outsideItsHoursOffersTheContactRoute() {
        val closed = Files.createTempFile("backend", ".json")
        Files.write(closed, String(Files.readAllBytes(DATA)).replaceFirst("\"inOperatingHours\": true", "\"inOperatingHours\": false").toByteArray())
        signIn(closed)

        val chat = Robolectric.buildActivity(WebChatActivity::class.java).setup().get()
        awaitMain { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(WscActivity::class.java.name, next.component?.className)
        assertEquals("kontakt/messenger", next.getParcelableExtra<WscActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.route)
        assertTrue(chat.isFinishing)
    }

    private fun signIn(data: Path) {
        server = StubBackendServer.start(0, data)
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        signIn("420601000001", "Heslo123")
    }

    /** Runs the main looper until [done], while requests are answered on OkHttp's threads. */

    companion object {
        private val DATA: Path = Paths.get("stubs/backend/data.json")
    }
}
