package com.evnorix.vodafone.ui.billing

import android.content.Intent
import android.widget.TextView
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * A failed voucher top-up offers another try, and back leads to the voucher entry screen.
 */
@RunWith(RobolectricTestRunner::class)
class VoucherTopupResultActivityTest {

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
    fun failedTopUpLeadsBackToTheVoucherEntry() {
        val intent = Intent(app, VoucherTopupResultActivity::class.java)
            .putExtra(ActivityNavigator.EXTRA_ARGS, VoucherTopupResultActivityArgs("420601000001", false))
        val screen = Robolectric.buildActivity(VoucherTopupResultActivity::class.java, intent).setup().get()

        assertEquals(app.getString(R.string.voucher_topup_nok_title), screen.findViewById<TextView>(R.id.lbl_title).text)
        screen.onBackPressed()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(VoucherTopupActivity::class.java.name, next.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, next.flags)
    }
}
