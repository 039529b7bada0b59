package com.evnorix.vodafone.ui.settings

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.core.main.ui.settings.LanguageState
import app.core.main.ui.settings.SettingsViewModel
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.mobile.core.business.session.AutoLoginMode
import app.mobile.core.ui.dialogs.basic.CheckPasswordDialog
import app.mobile.core.ui.settings.AutomatedLoginEvent
import app.mobile.core.ui.settings.AutomatedLoginViewModel
import app.ui.databinding.ActivitySettingsAutomatedLoginBinding
import app.ui.databinding.ActivitySettingsLanguageBinding
import app.ui.databinding.AutomatedLoginBinding
import app.ui.databinding.SettingsLanguageBinding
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
 * J39 and J40 in the started app: the language screen's layout with the app's settings view model,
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
    fun choosingEnglishOnTheLanguageScreenSelectsIt() {
        koin.get<LanguageService>().language = LanguageService.CZECH
        val viewModel = koin.get<SettingsViewModel>()
        val binding = SettingsLanguageBinding.inflate(inflater) as ActivitySettingsLanguageBinding
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertTrue(binding.mboundView1.isChecked)

        binding.mboundView2.performClick()

        val state = viewModel.state.value as LanguageState.LanguageSelected
        assertEquals(LanguageService.ENGLISH, state.language)
        assertEquals(LanguageService.ENGLISH, viewModel.currentLanguage)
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
}
