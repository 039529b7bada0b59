package com.evnorix.vodafone.ui.esim

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.mobile.core.common.localization.Localization
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.ui.esim.onboarding.OnboardingESimActivity
import com.evnorix.vodafone.ui.esim.onboarding.WelcomeESimActivity
import com.evnorix.vodafone.ui.esim.purchase.EidInfoActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The eSIM welcome leads to the onboarding pager, whose button starts the purchase; its last
 * step shows the QR code of the number's eSIM (SM-DP+ address and matching id from the back end).
 * A card without an eSIM profile gets the manual activation instead. The EID info shows its title
 * and closes on its button.
 */
@RunWith(RobolectricTestRunner::class)
class ESimScreensTest {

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
    fun welcomeOnboardingAndPurchaseShowTheQrCode() {
        signIn("420601000001", "Heslo123")
        val welcome = Robolectric.buildActivity(WelcomeESimActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.action_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val onboardingIntent = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingESimActivity::class.java.name, onboardingIntent.component?.className)

        val onboarding = Robolectric.buildActivity(OnboardingESimActivity::class.java, onboardingIntent).setup().get()
        assertEquals(3, onboarding.findViewById<ViewPager>(R.id.view_pager).adapter?.count)
        onboarding.findViewById<View>(R.id.second_action_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val purchaseIntent = shadowOf(app).nextStartedActivity
        assertEquals(ESimActivity::class.java.name, purchaseIntent.component?.className)
        assertNotNull(purchaseIntent.getParcelableExtra<ESimActivityArgs>(ActivityNavigator.EXTRA_ARGS))

        val purchase = Robolectric.buildActivity(ESimActivity::class.java, purchaseIntent).setup().get()
        assertTrue(awaitMain { purchase.findViewById<View>(R.id.qr_content)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, purchase.findViewById<View>(R.id.progress).visibility)
        assertNotNull(purchase.findViewById<ImageView>(R.id.qrCodeImage).drawable)
    }

    @Test
    fun aCardWithoutAnESimProfileShowsTheManualActivationAndCanStartAgain() {
        signIn("420601000002", "Tajne456")
        val purchase = Robolectric.buildActivity(ESimActivity::class.java).setup().get()
        assertTrue(awaitMain { purchase.findViewById<View>(R.id.content_container)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, purchase.findViewById<View>(R.id.qr_content).visibility)

        purchase.findViewById<View>(R.id.esim_again).performClick()
        val again = shadowOf(app).nextStartedActivity
        assertEquals("420601000002", again.getParcelableExtra<ESimActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.selectedSubscriberNumber)
    }

    @Test
    fun eidInfoShowsItsTitleAndClosesOnItsButton() {
        val screen = Robolectric.buildActivity(EidInfoActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Localization.getText("esim.eid.screen_title"), screen.findViewById<TextView>(R.id.title_text).text.toString())
        screen.findViewById<View>(R.id.action_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
