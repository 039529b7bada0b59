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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.shared.core.ui.screens.credit.CreditStatus
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.signIn
import com.evnorix.vodafone.ui.billing.BillOverviewActivity
import com.evnorix.vodafone.ui.billing.CurrentSpendingMultiplePayersActivity
import com.evnorix.vodafone.ui.billing.CurrentSpendingMultiplePayersActivityArgs
import com.evnorix.vodafone.ui.billing.credit.StatusCreditDialogFragmentArgs
import com.evnorix.vodafone.ui.myaccount.ChangePasswordActivity
import com.evnorix.vodafone.ui.myaccount.NewsDetailActivity
import com.evnorix.vodafone.ui.myaccount.NewsDetailActivityArgs
import com.evnorix.vodafone.ui.myaccount.XBotActivity
import com.evnorix.vodafone.ui.settings.SettingsActivity
import com.evnorix.vodafone.ui.settings.SettingsAutomatedLoginActivity
import com.evnorix.vodafone.ui.stores.StoreListActivity
import com.evnorix.vodafone.data.remote.model.GetPushNotificationSettingsRequestJson
import com.evnorix.vodafone.data.remote.model.PushNotificationsSettingJson
import kotlinx.coroutines.runBlocking
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.data.remote.AuthorizationHeader
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue

/**
 * A VIEW intent reaches the splash, which carries its link to the dashboard (or to the
 * login screen first), where DeeplinkHandler opens the screen the link names; then what the linked
 * screen (or its pending action) does.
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

    @Test
    fun settingsShowsThePushSwitchOfTheBackEnd() {
        val settings = open<SettingsActivity>("settings")
        val push = settings.findViewById<SwitchCompat>(R.id.push_switch)
        assertTrue(awaitMain { push.isEnabled })
        assertTrue(push.isChecked)
    }

    @Test
    fun pushSettingsTurnsPushOffAtTheBackEnd() {
        val push = open<SettingsActivity>("pushsettings").findViewById<SwitchCompat>(R.id.push_switch)
        awaitMain { push.isEnabled && push.isChecked }
        push.performClick()

        val session = GlobalContext.get().get<SessionState>()
        fun atBackEnd() = runBlocking {
            GlobalContext.get().get<SelfcareApi>().pushNotificationSettings(
                AuthorizationHeader.fromTokenId(session.tokenId!!.value), GetPushNotificationSettingsRequestJson())
        }.pushNotificationSettings?.map { it?.value }
        assertTrue(awaitMain { atBackEnd() == listOf(PushNotificationsSettingJson.Value.NONE) })
    }

    @Test
    fun settingsLoginOpensTheLoginSettings() {
        open<SettingsActivity>("settingslogin")
        assertEquals(SettingsAutomatedLoginActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun changePassChangesThePasswordAtTheBackEnd() {
        val screen = open<ChangePasswordActivity>("changepass")
        fill(screen, "Heslo123", "Nove4567", "Nove4567")
        assertTrue(awaitMain { screen.isFinishing })
        assertEquals("Nove4567", persistence.loginPassword)
        assertNotNull(signIn("420601000001", "Nove4567").tokenId)
    }

    @Test
    fun thePasswordPathShowsTheFieldsErrors() {
        val screen = open<ChangePasswordActivity>("https://www.carrier.example/muj/ucet/hesla", link = true)
        fun error(id: Int) = screen.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

        fill(screen, "", "Nove4567", "Jine4567")
        assertEquals(listOf(app.getString(R.string.change_password_empty), null, app.getString(R.string.change_password_mismatch)),
            listOf(error(R.id.old_password_error), error(R.id.new_password_error), error(R.id.confirm_password_error)))

        fill(screen, "Spatne99", "Nove4567", "Nove4567")
        assertTrue(awaitMain { error(R.id.old_password_error) == app.getString(R.string.change_password_wrong) })
        assertEquals(null, error(R.id.confirm_password_error))
    }

    @Test
    fun creditInfoOpensTheCreditStatusSheetOnTheDashboard() {
        val dashboard = open<MVA10DashboardActivity>("creditinfo", "420601000002", "Tajne456")
        awaitMain { dashboard.supportFragmentManager.fragments.any { it is CreditStatus } }
        val sheet = dashboard.supportFragmentManager.fragments.single { it is CreditStatus }
        val args = ActivityNavigator.getFragmentArgs<StatusCreditDialogFragmentArgs>(sheet)!!
        assertEquals(listOf(245.5, 50.0), listOf(args.creditAmount, args.extraCreditAmount))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Formatter.formatAmountWithCZK(app, 245.5), sheet.requireView().findViewById<TextView>(R.id.amount_text).text.toString())
    }

    @Test
    fun chatBotOpensTheBotWithTheTopicOfTheDisplaySettings() {
        GlobalContext.get().get<LanguageService>().language = LanguageService.CZECH
        open<MVA10DashboardActivity>("chatbot")
        val bot = Robolectric.buildActivity(XBotActivity::class.java, nextStarted()).setup().get()
        val webView = bot.findViewById<FrameLayout>(R.id.container).getChildAt(0) as WebView
        assertTrue(awaitMain { shadowOf(webView).lastLoadedUrl != null })
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("&topic=dashboard"))
    }

    @Test
    fun smartOverviewOpensTheCurrentSpendingOverTheBills() {
        open<BillOverviewActivity>("smartoverview")
        val spending = nextStarted()
        assertEquals(CurrentSpendingMultiplePayersActivity::class.java.name, spending.component?.className)
        assertEquals("1000001", spending.getParcelableExtra<CurrentSpendingMultiplePayersActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.payer?.accountNumber)
    }

    @Test
    fun newsWithAnIdOpensThatMessage() {
        open<NewsListActivity>("news&Id=msg-201")
        val detail = nextStarted()
        assertEquals(NewsDetailActivity::class.java.name, detail.component?.className)
        assertEquals("msg-201", detail.getParcelableExtra<NewsDetailActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.messageId)
    }

    @Test
    fun theFooterChatButtonShowsOnAPageTheBackEndNames() {
        val stores = open<StoreListActivity>("locatorlist")
        assertTrue(awaitMain { stores.findViewById<View>(R.id.fab).visibility == View.VISIBLE })
    }

    private fun rememberLogin(number: String = "420601000001", password: String = "Heslo123") {
        persistence.isPermanentLoginEnabled = true
        persistence.loginMsisdnOrEmail = number
        persistence.loginPassword = password
    }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)

    /** The dashboard started with [intent] (a VIEW intent is pointed at it); returns the screen it opened. */
    private fun dashboardWith(intent: Intent): String? = dashboardOpens(intent).component?.className

    private fun dashboardOpens(intent: Intent): Intent {
        if (intent.component == null) intent.setClass(app, MVA10DashboardActivity::class.java)
        assertEquals(MVA10DashboardActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(MVA10DashboardActivity::class.java, intent).setup()
        return nextStarted()
    }

    /**
     * Opens the app with the link (a screen key, or a whole [link]), signed in as [number]; the
     * dashboard hands the link on, and the screen it opens (or the dashboard itself) is started.
     */
    private inline fun <reified T : android.app.Activity> open(
        screen: String, number: String = "420601000001", password: String = "Heslo123", link: Boolean = false
    ): T {
        rememberLogin(number, password)
        Robolectric.buildActivity(SplashScreenActivity::class.java, view(if (link) screen else "app://com.evnorix.vodafone?Screen=$screen")).setup()
        val target = dashboardOpens(nextStarted())
        assertEquals(T::class.java.name, target.component?.className)
        return Robolectric.buildActivity(T::class.java, target).setup().get()
    }

    private fun fill(screen: ChangePasswordActivity, old: String, new: String, confirm: String) {
        screen.findViewById<TextView>(R.id.old_password_field).text = old
        screen.findViewById<TextView>(R.id.new_password_field).text = new
        screen.findViewById<TextView>(R.id.confirm_password_field).text = confirm
        screen.findViewById<View>(R.id.submit_text).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun nextStarted(): Intent {
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}
