/*
 * Shows the language settings screen: it binds a Koin-provided SettingsViewModel into the layout
 * and reacts to the LanguageState updates it emits. Choosing a language runs changeLanguage in a
 * coroutine. A back press also runs it when the stored locale differs from the view model's
 * language. Failures show an error, and an unchanged back press leaves normally.
 */
package com.evnorix.vodafone.ui.settings

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import lib.mcare.core.services.language.LanguageService
import app.mobile.core.common.localization.Localization
import app.ui.databinding.SettingsLanguageBinding
import app.billing.BottomSheetState
import app.core.main.ui.settings.LanguageState
import app.core.main.ui.settings.SettingsViewModel
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.common.utils.IntentUtils
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.dashboard.MVA10DashboardActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class SettingsLanguageActivity : BaseActivity() {

    private lateinit var binding: SettingsLanguageBinding

    /**
     * Koin resolves the view model on first use. That one instance then serves the binding, the
     * state observer and the back-press check.
     */
    private val viewModel: SettingsViewModel by lazy {
        getKoin().get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsLanguageBinding.inflate(layoutInflater).apply {
            viewModel = this@SettingsLanguageActivity.viewModel
            lifecycleOwner = this@SettingsLanguageActivity
            settings = BottomSheetState(Localization.getText("settings.language")).apply { prepare() }
            bottomNavView = bottomNavigation
            setupDivider(divider)
            setupContent(scrollView)
        }
        setContentView(binding.root)

        enableViewBinding()

        // States are delivered only while this activity's lifecycle allows.
        viewModel.state.observe(this) { state: LanguageState ->
            handleLanguageState(state)
        }
    }

    /**
     * Routing through onBackClick means a pending language is applied before the screen can close.
     */
    override fun onBackPressed() {
        onBackClick()
    }

    // Stores the chosen language, applies it and restarts the app from the dashboard.
    private suspend fun changeLanguage(language: String) {
        analyticsTracker().trackPage(
            AnalyticsTags.AnalyticsPage.PAGE_SETTINGS,
            "mCare:Android:Settings: $language",
        )
        // The provider gets the view model's language while localeSettings gets the argument. When
        // called from onBackClick these are the same value.
        MCareApplication.localizationProvider?.setCurrentLanguage(viewModel.currentLanguage)
        localeSettings.language = language
        LanguageService.applyLanguage(this, localeSettings.language)

        delay(700)
        IntentUtils.startFirstActivity(application, MVA10DashboardActivity::class.java)
    }

    private fun handleLanguageState(state: LanguageState) {
        when (state) {
            is LanguageState.LanguageSelected -> {
                // The language is applied in a main-thread coroutine, so the 700 ms wait does not
                // hold the observer's thread.
                launch { changeLanguage(state.language) }
            }

            is LanguageState.BackPressed -> {
                onBackClick()
            }

            is LanguageState.Failed -> {
                ErrorHandler.showError(this)
            }
        }
    }

    private fun onBackClick() {
        // For example, a stored "en" with a current "ro" runs changeLanguage("ro"), which ends by
        // starting MVA10DashboardActivity through IntentUtils instead of simply finishing.
        if (localeSettings.language != viewModel.currentLanguage) {
            launch { changeLanguage(viewModel.currentLanguage) }
        } else {
            super.onBackPressed()
        }
    }
}
