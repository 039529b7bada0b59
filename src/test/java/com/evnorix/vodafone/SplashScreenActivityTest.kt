package com.evnorix.vodafone

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.widget.TextView
import app.mobile.core.business.session.AutoLoginMode
import backend.StubBackendServer
import com.evnorix.vodafone.data.remote.model.PushNotificationTypeJson
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.ui.login.LoginActivity
import com.evnorix.vodafone.ui.onboarding.OnboardingCookiesConsentActivity
import com.evnorix.vodafone.ui.outage.OutageActivity
import com.sun.net.httpserver.HttpServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.changelog.ChangeLogStore
import mobile.core.app.binding.push.PushMessage
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * The app's start from its launcher (the manifest's MCareApplication and SplashScreenActivity)
 * against the stand-in back end: where the splash routes, push launches and a widget
 * login launch.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private lateinit var server: HttpServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val persistence get() = GlobalContext.get().get<Persistence>()
    private val session get() = GlobalContext.get().get<SessionService>()

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun firstStartAsksForCookieConsent() {
        startBackend()

        launch()

        assertEquals(OnboardingCookiesConsentActivity::class.java.name, awaitNextScreen())
    }

    @Test
    fun rememberedLoginReachesTheDashboard() {
        startBackend()
        pastOnboarding()
        rememberLogin()

        launch()

        val next = awaitNextStartedIntent()
        assertEquals(MVA10DashboardActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("from_login", false))
    }

    @Test
    fun fullOutageOpensTheOutageScreen() {
        val data = Files.createTempFile("backend", ".json")
        Files.write(data, String(Files.readAllBytes(DATA)).replaceFirst("\"outage\": false", "\"outage\": true")
            .replaceFirst("\"outageType\": null", "\"outageType\": \"Outage\"").toByteArray())
        startBackend(data)

        launch()

        assertEquals(OutageActivity::class.java.name, awaitNextScreen())
    }

    @Test
    fun pushLaunchMarksItsMessageDelivered() {
        startBackend()
        pastOnboarding()
        val status = CompletableFuture<String>()
        server.createContext("/push/messages/pm-1001/status") { exchange ->
            status.complete(String(exchange.requestBody.readBytes()))
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }

        launch(PushMessage("pm-1001", PushNotificationTypeJson.DASHBOARD))
        awaitMain { status.isDone }

        assertTrue(status.get().contains("DELIVERED"))
    }

    @Test
    fun pushLaunchWhileSignedOutOpensTheLogin() {
        startBackend()
        pastOnboarding()

        launch(PushMessage("pm-1002", PushNotificationTypeJson.DASHBOARD))

        assertEquals(LoginActivity::class.java.name, awaitNextScreen())
    }

    @Test
    fun signInAfterAPushLaunchWorksOnTheMessagesNumber() {
        startBackend()
        pastOnboarding()
        launch(PushMessage("pm-1002", PushNotificationTypeJson.DASHBOARD))
        awaitNextScreen()

        signIn("420601000002", "Tajne456")

        assertEquals("420601000003", session.currentMsisdn()?.let { ServiceNumberParser.asString(it) })
    }

    @Test
    fun pushForAnotherNumberOfTheAccountOpensOneDashboardOnIt() {
        startBackend()
        pastOnboarding()
        rememberLogin("420601000002", "Tajne456")

        launch(PushMessage("pm-1002", PushNotificationTypeJson.DASHBOARD, "420601000003"))
        val next = awaitNextStartedIntent()
        assertEquals(MVA10DashboardActivity::class.java.name, next.component?.className)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals("420601000003", session.currentMsisdn()?.let { ServiceNumberParser.asString(it) })
        // The dashboard is the number's own (its Data 50 GB tariff).
        val dashboard = Robolectric.buildActivity(MVA10DashboardActivity::class.java, next).setup().get()
        assertTrue(awaitMain { dashboard.findViewById<TextView>(R.id.usage_title)?.text.toString() == "Data 50 GB" })
    }

    @Test
    fun widgetLoginLaunchSkipsTheRememberedLogin() {
        startBackend()
        pastOnboarding()
        rememberLogin()

        launch(Intent(app, SplashScreenActivity::class.java).putExtra("widget_access_login", true))

        assertEquals(LoginActivity::class.java.name, awaitNextScreen())
    }

    @Test
    fun signInOnTheLoginScreenChosenInTheSettingsIsKeptAtTheStart() {
        startBackend()
        pastOnboarding()
        runBlocking {
            session.loginWithServiceNumber(0, ServiceNumberParser.parse("420601000001")!!, "Heslo123", true, CredentialType.SN_REFRESH_TOKEN)
            session.logout()
        }
        persistence.setAutoLoginMode(AutoLoginMode.MANUAL)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java)).apply { setIsHardwareDetected(true); setDefaultFingerprints(1) }

        launch()

        assertEquals(LoginActivity::class.java.name, awaitNextScreen())
    }

    private fun startBackend(dataFile: Path = DATA) {
        server = StubBackendServer.start(0, dataFile)
        app.getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
    }

    /** The cookie consent was answered and this version's change log seen. */
    private fun pastOnboarding() {
        persistence.setCookieConsent("funa:i,mktg:i")
        persistence.setCookiesAccepted(true)
        GlobalContext.get().get<ChangeLogStore>().markChangeLogShown()
    }

    /** "Stay signed in" with the first account of stubs/backend/data.json. */
    private fun rememberLogin(login: String = "420601000001", password: String = "Heslo123") {
        persistence.isPermanentLoginEnabled = true
        persistence.loginMsisdnOrEmail = login
        persistence.loginPassword = password
    }

    private fun launch(message: PushMessage) =
        launch(Intent(app, SplashScreenActivity::class.java).putExtra("push_message", message))

    private fun launch(intent: Intent = Intent(app, SplashScreenActivity::class.java)) {
        Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup()
    }

    private fun awaitNextScreen(): String? = awaitNextStartedIntent().component?.className

    private fun awaitNextStartedIntent(): Intent {
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** Runs the main looper until [done], while requests are answered on OkHttp's threads. */

    companion object {
        private val DATA: Path = Paths.get("stubs/backend/data.json")
    }
}
