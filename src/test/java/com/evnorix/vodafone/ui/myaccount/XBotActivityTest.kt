package com.evnorix.vodafone.ui.myaccount

import android.content.Intent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import backend.StubBackendServer
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.sun.net.httpserver.HttpServer
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The chat bot opens a web session of its route at the back end and loads the session's page
 * with the args' topic; opened without args it has no session, tells the user and closes.
 */
@RunWith(RobolectricTestRunner::class)
class XBotActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandIn()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun theChatBotLoadsItsSessionPageWithTheTopic() {
        signIn("420601000001", "Heslo123")
        val screen = start(XBotActivityArgs("chatbot", "billing"))
        val webView = screen.findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView
        assertTrue(awaitMain { shadowOf(webView).lastLoadedUrl != null })

        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(StubBackendServer.url(server) + "xbot/chat?session=") && url.endsWith("&topic=billing"))
        assertTrue(URL(url).readText().contains("Chat bot"))
    }

    @Test
    fun theChatKeepsItsPageWhenTheScreenIsRecreated() {
        signIn("420601000001", "Heslo123")
        val intent = Intent(app, XBotActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, XBotActivityArgs("chatbot", "billing"))
        val controller = Robolectric.buildActivity(XBotActivity::class.java, intent).setup()
        val webView = controller.get().findViewById<FrameLayout>(R.id.container).getChildAt(0)

        controller.recreate()

        assertSame(webView, controller.get().findViewById<FrameLayout>(R.id.container).getChildAt(0))
    }

    @Test
    fun withoutArgsTheUserIsToldAndTheScreenCloses() {
        val screen = start(null)
        assertTrue(awaitMain { screen.isFinishing })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(app.getString(R.string.err_default), message.text.toString())
    }

    private fun start(args: XBotActivityArgs?): XBotActivity {
        val intent = Intent(app, XBotActivity::class.java).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        return Robolectric.buildActivity(XBotActivity::class.java, intent).setup().get()
    }
}
