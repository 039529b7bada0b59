package app.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragment
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.myaccount.NewsListActivity
import com.evnorix.vodafone.ui.shop.ShopActivity
import com.evnorix.vodafone.ui.specialoffers.SpecialOffersActivity
import com.sun.net.httpserver.HttpServer
import lib.mcare.core.data.persistence.Persistence
import mobile.core.app.binding.changelog.ChangeLogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn

/**
 * J07 and J19: a VIEW intent reaches the splash, which carries its link to the dashboard (or to the
 * login screen first), where DeeplinkHandler opens the screen the link names.
 */
@RunWith(RobolectricTestRunner::class)
class DeeplinkHandlerTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val persistence get() = GlobalContext.get().get<Persistence>()

    @Before
    fun setUp() {
        server = startStandIn()
        persistence.setCookieConsent("funa:i,mktg:i")
        persistence.setCookiesAccepted(true)
        GlobalContext.get().get<ChangeLogStore>().markChangeLogShown()
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun linksFromTheAppsStartOpenTheirScreens() {
        rememberLogin()
        val link = view("app://com.evnorix.vodafone?Screen=eshop")
        assertEquals(SplashScreenActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        Robolectric.buildActivity(SplashScreenActivity::class.java, link).setup()
        assertEquals(ShopActivity::class.java.name, dashboardWith(nextStarted()))

        assertEquals(NewsListActivity::class.java.name, dashboardWith(view("https://www.carrier.example/muj/ucet/zpravy/?Id=7")))

        assertEquals(SpecialOffersActivity::class.java.name, dashboardWith(view("selfservice://open?screen=SpecialOffersPartners")))
        assertEquals(PendingAction.SHOW_PARTNERS_OFFERS, GlobalContext.get().get<DeeplinkHandler>().pendingAction)
    }

    @Test
    fun onlinePaymentsOpensThePaymentSheetWithTheLinksValues() {
        rememberLogin()
        Robolectric.buildActivity(SplashScreenActivity::class.java,
            view("app://com.evnorix.vodafone?Screen=onlinepayments&Amount=249.5&MSISDN=420601000003&Type=prepaid")).setup()
        val dashboard = Robolectric.buildActivity(MVA10DashboardActivity::class.java, nextStarted()).setup().get()
        awaitMain { dashboard.supportFragmentManager.fragments.any { it is PayInvoiceBottomSheetDialogFragment } }

        val sheet = dashboard.supportFragmentManager.fragments.single { it is PayInvoiceBottomSheetDialogFragment }
        val args = ActivityNavigator.getFragmentArgs<PayInvoiceBottomSheetDialogFragmentArgs>(sheet)!!
        assertEquals(listOf(true, "420601000003", 250), listOf(args.prepaid, args.msisdn, args.amount))
    }

    @Test
    fun aSignedOutUserSignsInFirstAndThenReachesTheLinkedScreen() {
        Robolectric.buildActivity(SplashScreenActivity::class.java, view("https://carrier.example/?Screen=eshop")).setup()
        val login = nextStarted()
        assertEquals(LoginActivity::class.java.name, login.component?.className)

        val screen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        screen.findViewById<EditText>(R.id.edit_login).setText("420601000001")
        screen.findViewById<EditText>(R.id.edit_password).setText("Heslo123")
        screen.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals(ShopActivity::class.java.name, dashboardWith(nextStarted()))
    }

    @Test
    fun anUnknownScreenIsNotHandledAndTheDashboardStays() {
        rememberLogin()
        Robolectric.buildActivity(SplashScreenActivity::class.java, view("app://com.evnorix.vodafone?Screen=nosuchscreen")).setup()
        val dashboard = nextStarted()

        Robolectric.buildActivity(MVA10DashboardActivity::class.java, dashboard).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun rememberLogin() {
        persistence.isPermanentLoginEnabled = true
        persistence.loginMsisdnOrEmail = "420601000001"
        persistence.loginPassword = "Heslo123"
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    /** The dashboard started with [intent] (a VIEW intent is pointed at it); returns the screen it opened. */
    private fun dashboardWith(intent: Intent): String? {
        if (intent.component == null) intent.setClass(app, MVA10DashboardActivity::class.java)
        assertEquals(MVA10DashboardActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(MVA10DashboardActivity::class.java, intent).setup()
        return nextStarted().component?.className
    }

    private fun nextStarted(): Intent {
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}
