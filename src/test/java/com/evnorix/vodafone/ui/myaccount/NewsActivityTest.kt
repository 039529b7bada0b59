package com.evnorix.vodafone.ui.myaccount

import android.content.Intent
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.MCareWebView
import com.evnorix.vodafone.ui.login.LoginActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The news list shows the signed-in user's messages from the back end, unread first; a tap
 * opens the message's HTML. A lapsed session leads to the login, a missing message closes the
 * detail.
 */
@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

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
    fun tappedNewsOpensItsHtml() {
        signIn("420601000001", "Heslo123")
        val list = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        val rows = list.findViewById<LinearLayout>(R.id.news_list)
        awaitMain { rows.childCount == 2 }
        assertTrue((rows.getChildAt(0) as TextView).text.startsWith("Vánoční nabídka"))

        rows.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component?.className)

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, next).setup().get()
        val webView = detail.findViewById<MCareWebView>(R.id.web_view)
        awaitMain { shadowOf(webView).lastLoadDataWithBaseURL != null }
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Dvojnásobná data na celý prosinec."))
        assertEquals("Vánoční nabídka", detail.findViewById<TextView>(R.id.title_text).text.toString())
    }

    @Test
    fun withoutSessionTheListAsksForLogin() {
        Robolectric.buildActivity(NewsListActivity::class.java).setup()
        var next: Intent? = null
        awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun missingMessageClosesTheDetail() {
        signIn("420601000001", "Heslo123")
        val intent = Intent(app, NewsDetailActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, NewsDetailActivityArgs.create("msg-999"))
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.isFinishing }
        assertTrue(detail.isFinishing)
    }
}
