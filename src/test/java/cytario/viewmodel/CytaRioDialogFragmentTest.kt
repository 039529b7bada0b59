package cytario.viewmodel

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.client.core.data.services.MteProductRepository
import app.dashboard.DashboardModel
import app.dashboard.DashboardRepository
import backend.StubBackendServer
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ActivateMteProductRequestJson
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import lib.mcare.core.domain.session.SessionService
import lib.mobile.core.data.remote.EnvironmentConfiguration
import mobile.core.app.binding.session.CredentialType
import mobile.core.app.common.phone.ServiceNumberParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowDialog
import com.evnorix.vodafone.awaitMain
import com.evnorix.vodafone.stopStandIn

/**
 * The CytaRio dialog shows the dashboard's booster product with its remaining activations;
 * activating it posts to the back end and shows the confirmation, and a refused activation keeps
 * the dialog open with an error.
 */
@RunWith(RobolectricTestRunner::class)
class CytaRioDialogFragmentTest {

    private lateinit var server: HttpServer
    private lateinit var host: FragmentActivity
    private lateinit var dialog: DialogFragment
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server = StubBackendServer.start(0, Paths.get("stubs/backend/data.json"))
        RuntimeEnvironment.getApplication().getSharedPreferences(EnvironmentConfiguration.PREFERENCES_NAME, 0).edit()
            .putString(EnvironmentConfiguration.BACKEND_URL, StubBackendServer.url(server)).commit()
        runBlocking {
            koin.get<SessionService>().loginWithEmail("jana.novakova@example.com", "Heslo123", false, CredentialType.EMAIL)
            koin.get<DashboardModel>().dashboard = koin.get<DashboardRepository>().dashboard(ServiceNumberParser.parse("420601000001")!!)
        }
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog = CytaRioDialogFragment.newInstance(CytaRioArgs("420601000001"))
        dialog.show(host.supportFragmentManager, "cytario")
        awaitMain { activateButton()?.isEnabled == true }
    }

    @After
    fun tearDown() {
        stopStandIn(server)
    }

    @Test
    fun activatingTheProductShowsTheConfirmation() {
        // One of three activations is left: the progress is 100 / 3 = 33 percent of one.
        assertEquals(33, dialog.dialog!!.findViewById<ProgressBar>(R.id.cytario_progress).progress)

        activateButton()!!.performClick()
        awaitMain { host.supportFragmentManager.findFragmentByTag("CytaRioConfirmationDialogFragment") != null }

        assertNotNull(host.supportFragmentManager.findFragmentByTag("CytaRioConfirmationDialogFragment"))
        assertNull(host.supportFragmentManager.findFragmentByTag("cytario"))
    }

    @Test
    fun anActivationTheBackEndRefusesKeepsTheDialogWithAnError() {
        // The last activation is used up elsewhere before the user taps activate.
        runBlocking {
            koin.get<MteProductRepository>().activateMteProduct(ServiceNumberParser.parse("420601000001")!!,
                "C-1000001", ActivateMteProductRequestJson(productId = "CYTARIO"))
        }
        val shown = dialog.dialog
        activateButton()!!.performClick()
        awaitMain { ShadowDialog.getLatestDialog() !== shown }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(host.supportFragmentManager.findFragmentByTag("CytaRioConfirmationDialogFragment"))
        assertNotNull(host.supportFragmentManager.findFragmentByTag("cytario"))
    }

    @Test
    fun withoutANumberTheDialogStopsLoadingAndOffersNoActivation() {
        val none = CytaRioDialogFragment.newInstance(CytaRioArgs(null))
        none.show(host.supportFragmentManager, "cytario-none")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, none.dialog!!.findViewById<View>(R.id.cytario_loading).visibility)
        assertFalse(none.dialog!!.findViewById<Button>(R.id.cytario_activate_button).isEnabled)
    }

    private fun activateButton(): Button? = dialog.dialog?.findViewById(R.id.cytario_activate_button)
}
