package com.evnorix.vodafone.ui.settings

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import app.mobile.core.business.session.AutoLoginMode
import app.mobile.core.ui.dialogs.basic.CheckPasswordDialog
import app.mobile.core.ui.settings.AutomatedLoginEvent
import app.mobile.core.ui.settings.AutomatedLoginViewModel
import app.ui.databinding.ActivitySettingsAutomatedLoginBinding
import app.ui.databinding.AutomatedLoginBinding
import com.evnorix.vodafone.R
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.services.language.LanguageService
import lib.mcare.core.ui.common.dialog.DialogService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The language and login settings in the started app: the language screen's layout with the app's settings view model,
 * and the login settings' layout with its view model over the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageAndLoginTest {

    private val koin get() = GlobalContext.get()
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun choosingEnglishSwitchesTheLanguageAndRestartsToTheDashboard() {
        koin.get<LanguageService>().language = LanguageService.CZECH
        val screen = Robolectric.buildActivity(SettingsLanguageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val choices = checkedTexts(screen.window.decorView)
        assertTrue(choices[0].isChecked)

        choices[1].performClick()
        // the restart follows a 700 ms wait that must not hold the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        assertEquals(LanguageService.ENGLISH, koin.get<LanguageService>().language)
        assertEquals(MVA10DashboardActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun checkingPermanentLoginIsAChangeUntilTheSavedStateIsTakenOver() {
        val persistence = koin.get<Persistence>()
        persistence.isPermanentLoginEnabled = false
        persistence.setAutoLoginMode(AutoLoginMode.AUTOMATIC)
        val viewModel = koin.get<AutomatedLoginViewModel>()
        val binding = AutomatedLoginBinding.inflate(inflater) as ActivitySettingsAutomatedLoginBinding
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertTrue(binding.mboundView1.isChecked)
        assertFalse(viewModel.hasChanges())

        binding.mboundView3.performClick()
        binding.mboundView4.performClick()

        assertTrue(viewModel.isPermanentLoginChecked())
        assertTrue(viewModel.hasChanges())
        assertEquals(AutomatedLoginEvent.Save, viewModel.events().value)
        viewModel.onPermanentLoginEnabled()
        assertFalse(viewModel.hasChanges())
    }

    @Test
    fun thePasswordCheckAnswersWithThePasswordTyped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var answer: CheckPasswordDialog.Result? = null
        koin.get<DialogService>().show(CheckPasswordDialog(), activity) { answer = it }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.password_input)!!.setText("Heslo123")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Heslo123", answer?.password)
    }

    private fun checkedTexts(view: View): List<CheckedTextView> = when (view) {
        is CheckedTextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { checkedTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
