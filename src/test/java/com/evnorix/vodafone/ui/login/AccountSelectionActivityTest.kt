package com.evnorix.vodafone.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * After an e-mail sign-in whose personal account has several roles, the user chooses a role
 * and one of its subscriptions; the app's session moves there and both steps close with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSelectionActivityTest {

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
    fun choosingARoleAndASubscriptionMovesTheSessionToIt() {
        val session = GlobalContext.get().get<SessionService>()
        runBlocking { session.loginWithEmail("petr.svoboda@example.com", "Tajne456", false, CredentialType.EMAIL) }
        assertEquals("420601000002", session.currentMsisdn()?.let { ServiceNumberParser.asString(it) })

        val selection = Robolectric.buildActivity(AccountSelectionActivity::class.java).setup().get()
        awaitMain { textView(selection.window.decorView, "Petr Svoboda") != null }
        textView(selection.window.decorView, "Petr Svoboda")!!.performClick()
        awaitMain { shadowOf(selection).peekNextStartedActivityForResult() != null }
        val stepIntent = shadowOf(selection).nextStartedActivityForResult.intent

        val step = Robolectric.buildActivity(AccountSelectionSubscriptionsActivity::class.java, stepIntent).setup().get()
        awaitMain { textView(step.window.decorView, "420601000003") != null }
        textView(step.window.decorView, "420601000003")!!.performClick()
        awaitMain { step.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)

        shadowOf(selection).receiveResult(stepIntent, Activity.RESULT_OK, shadowOf(step).resultIntent)
        assertTrue(selection.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        assertEquals("420601000003", session.currentMsisdn()?.let { ServiceNumberParser.asString(it) })
    }

    @Test
    fun rolesThatCannotBeLoadedShowAnError() {
        Robolectric.buildActivity(AccountSelectionActivity::class.java).setup()
        awaitMain { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.err_default), ShadowToast.getTextOfLatestToast())
    }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { textView(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
