package com.evnorix.vodafone.ui.myservices

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.ui.common.views.FormView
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
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.startStandIn
import com.evnorix.vodafone.stopStandIn
import com.evnorix.vodafone.signIn

/**
 * The supercharger and roaming services list the stand-in's available products; a
 * supercharger product opens its group in ChangeProductActivity, which returns the confirmed
 * changes; the roaming calculator lists the stand-in's countries and closes when they can't be had.
 */
@RunWith(RobolectricTestRunner::class)
class MyServicesBScreensTest {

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
    fun superchargerProductIsChangedThroughChangeProduct() {
        signIn("420601000001", "Heslo123")
        val screen = start(SuperchargerActivity::class.java, SuperchargerActivityArgs("420601000001"))
        val container = screen.findViewById<ViewGroup>(R.id.services_container)
        awaitMain { texts(container).any { it.startsWith("Supercharger 1") } }

        rowOf(container, "Supercharger 1").performClick()
        val change = shadowOf(app).nextStartedActivity
        assertEquals(ChangeProductActivity::class.java.name, change.component?.className)

        val picker = Robolectric.buildActivity(ChangeProductActivity::class.java, change).setup().get()
        val form = picker.findViewById<ViewGroup>(R.id.form_products)
        (rowOf(form, "Supercharger 7").findViewById<RadioButton>(R.id.radio)).isChecked = true
        picker.findViewById<View>(R.id.btn_select).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent.getParcelableExtra<ChangeProductActivityResult>(ActivityNavigator.EXTRA_RESULT)!!
        assertEquals(listOf("P-30" to ProductEligibleActionJson.REMOVE, "P-31" to ProductEligibleActionJson.ADD),
            result.productChanges.map { it.id to it.action })
    }

    @Test
    fun roamingServicesListTheTariffsAndOpenTheCalculator() {
        signIn("420601000001", "Heslo123")
        val screen = start(RoamingServicesActivity::class.java, RoamingServicesActivityArgs("420601000001"))
        val container = screen.findViewById<ViewGroup>(R.id.services_container)
        awaitMain { container.childCount == 2 }
        assertTrue(texts(container.getChildAt(0)).contains(app.getString(R.string.roaming_services_calculator_button)))
        assertEquals(2, texts(container.getChildAt(1)).count { it == "World" || it == "Svět" || it == "Roaming day" || it == "Denní roaming" })

        rowOf(container, app.getString(R.string.roaming_services_calculator_button)).performClick()
        val calculatorIntent = shadowOf(app).nextStartedActivity
        val calculator = Robolectric.buildActivity(RoamingCalculatorActivity::class.java, calculatorIntent).setup().get()
        val countries = calculator.findViewById<RecyclerView>(R.id.rv_countries)
        awaitMain { countries.adapter?.itemCount == 3 }
        assertEquals(3, countries.adapter?.itemCount)
    }

    @Test
    fun roamingCalculatorClosesWhenTheCountriesCantBeHad() {
        signIn("420601000001", "Heslo123")
        val calculator = start(RoamingCalculatorActivity::class.java, RoamingCalculatorActivityArgs("420601000009"))
        awaitMain { calculator.isFinishing }
        assertTrue(calculator.isFinishing)
    }

    private fun <T : Activity> start(cls: Class<T>, args: android.os.Parcelable): T {
        val intent = Intent(app, cls).putExtra(ActivityNavigator.EXTRA_ARGS, args)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row (a direct child of a FormView's content) holding a text starting with [prefix]. */
    private fun rowOf(root: View, prefix: String): View {
        var found: View? = null
        fun walk(view: View) {
            if (view is TextView && view.text.startsWith(prefix)) {
                var row: View = view
                while (row.parent !is FormView.ContentLinearLayout) row = row.parent as View
                found = found ?: row
            } else if (view is ViewGroup) {
                (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
        }
        walk(root)
        return found!!
    }
}
