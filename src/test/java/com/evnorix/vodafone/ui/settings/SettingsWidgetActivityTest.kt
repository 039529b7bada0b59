package com.evnorix.vodafone.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.AuthenticationResultJson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * From the widget settings, the widget of an e-mail sign-in is moved to another subscription
 * of that sign-in, chosen in the subscription list, through the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsWidgetActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun choosingAnotherSubscriptionSignsTheWidgetInToIt() {
        server = startStandIn()
        val widget = GlobalContext.get().get<AppWidgetService>()
        runBlocking {
            val signIn = GlobalContext.get().get<SessionService>()
                .loginWithEmail("petr.svoboda@example.com", "Tajne456", ServiceNumberParser.parse("420601000002"))
            widget.saveWidgetAuthenticationResult(signIn.authenticationResult)
            widget.saveWidgetSubscriptionData(signIn.subscriptionData!!)
        }
        val settings = Robolectric.buildActivity(SettingsWidgetActivity::class.java,
            Intent(app, SettingsWidgetActivity::class.java).putExtra("widget_access", true)).setup().get()
        awaitMain { settings.findViewById<ViewGroup>(R.id.widget_settings_form_view).childCount > 0 }

        textView(settings.window.decorView, app.getString(R.string.settings_widget_account))!!.performClick()
        awaitMain { shadowOf(settings).peekNextStartedActivityForResult() != null }
        val choiceIntent = shadowOf(settings).nextStartedActivityForResult.intent
        val choice = Robolectric.buildActivity(SettingsWidgetEmailSubscriptionsActivity::class.java, choiceIntent).setup().get()
        awaitMain { textView(choice.window.decorView, "420601000003") != null }
        textView(choice.window.decorView, "420601000003")!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(choice).resultCode)

        shadowOf(settings).receiveResult(choiceIntent, Activity.RESULT_OK, shadowOf(choice).resultIntent)
        var signedIn: AuthenticationResultJson? = null
        awaitMain { signedIn = runBlocking { widget.loadWidgetAuthenticationResult() }; signedIn?.loggedServiceNumber == "420601000003" }

        assertEquals("420601000003", signedIn?.loggedServiceNumber)
        assertEquals("role-420601000003", widget.getWidgetRoleId())
    }

    private fun textView(root: View, text: String): TextView? = when {
        root is TextView && root.text.contains(text) -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { textView(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
