package com.evnorix.vodafone.ui.myservices

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.mobile.core.model.products.Product
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.LocalizationStringJson
import com.evnorix.vodafone.awaitMain
import android.net.Uri
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import com.evnorix.vodafone.ui.myservices.oneservices.OneServicesActivity
import com.sun.net.httpserver.HttpServer
import java.util.Date
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.myservices.ProductValidity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/** The one-services and other-services screens against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class MyServicesCScreensTest {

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
    fun theUsageLinkOpensOneServicesOnTheUsageTabAndItsServiceTabListsTheServices() {
        signIn("420601000001", "Heslo123")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://com.evnorix.vodafone?Screen=datavoicesmsusage"))
        Robolectric.buildActivity(MVA10DashboardActivity::class.java, link.setClass(app, MVA10DashboardActivity::class.java)).setup()
        awaitMain { shadowOf(app).peekNextStartedActivity() != null }
        val screen = Robolectric.buildActivity(OneServicesActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(1, pager.currentItem)
        assertNull(GlobalContext.get().get<DeeplinkHandler>().pendingAction)
        assertTrue(awaitMain { texts(pager).contains("88 of 100 SMS") })

        pager.currentItem = 0
        awaitMain { texts(pager).contains("Roaming EU") }
        val shown = texts(pager).dropWhile { it != "Red 10 GB" }.take(4)
        assertEquals(listOf("Red 10 GB", app.getString(R.string.common_on), "Roaming EU", app.getString(R.string.common_on)), shown)
    }

    @Test
    fun aDeepLinkToTheSpeedCapOpensItOverTheInternetServices() {
        val navigationState = GlobalContext.get().get<DeeplinkHandler>()
        navigationState.pendingAction = PendingAction.OPEN_CHANGE_SPEED_CAP
        start(InternetServicesActivity::class.java, InternetServicesActivityArgs("420601000001"))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ChangeSpeedCapActivity::class.java.name, next.component?.className)
        assertEquals("420601000001", next.getParcelableExtra<ChangeSpeedCapActivityArgs>(ActivityNavigator.EXTRA_ARGS)?.serviceNumber)
        assertNull(navigationState.pendingAction)
    }

    @Test
    fun otherServicesListTheShownProductsWithStatusAndValidity() {
        val products = listOf(
            product("Data Plus", active = true, validity = ProductValidity(30, UnitOfMeasurementJson.DAY)),
            product("Music", active = false, validTo = Date(), tillEndOfCycle = true),
            product("Hidden", active = true, hidden = true)
        )
        val screen = start(OtherServicesActivity::class.java, OtherServicesActivityArgs(products, ServiceNumberParser.parse("420601000001")))
        val form = screen.findViewById<ViewGroup>(R.id.form_other_services)
        val days = app.resources.getQuantityString(R.plurals.common_day_plural, 30)
        assertEquals(listOf("Data Plus", app.getString(R.string.common_on), "30 $days",
            "Music", app.getString(R.string.common_off), app.getString(R.string.boost_dialog_info_validity_till_end_of_cycle)),
            texts(form).filter { it.isNotEmpty() })
        assertEquals(View.GONE, screen.findViewById<View>(R.id.services_settings).visibility)
    }

    private fun product(name: String, active: Boolean, validity: ProductValidity? = null, validTo: Date? = null,
                        tillEndOfCycle: Boolean = false, hidden: Boolean = false) =
        Product(name, name, listOf(LocalizationStringJson(text = name, language = "cs"), LocalizationStringJson(text = name, language = "en")),
            null, null, null, true, active, null, null, null, validity, validTo, tillEndOfCycle, hidden)

    private fun <T : Activity> start(cls: Class<T>, args: Parcelable): T {
        val intent = Intent(app, cls).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
