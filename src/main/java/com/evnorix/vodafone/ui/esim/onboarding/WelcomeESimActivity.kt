/*
 * Shows the eSIM welcome screen without an action bar and sends its action button to the
 * onboarding pager. After binding the view model and observing its navigation events, onCreate
 * copies the ESIM_ORDER banner's days between displays from the billing repository into the
 * settings store. Nothing is stored when the repository returns null, has no banners or has none
 * with that name. Only the first matching banner counts, and a match without an interval stores 0.
 */
package com.evnorix.vodafone.ui.esim.onboarding

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.ui.databinding.WelcomeESimBinding
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.client.core.ui.feature.esim.ESimViewModel
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * eSIM welcome screen leading to the eSIM onboarding.
 *
 * @property binding generated data binding of the screen
 * @property viewModel view model supplying the navigation events
 */
@PageTracking("esim_welcome")
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_E_SIM_WELCOME)
class WelcomeESimActivity : BaseActivity() {

    lateinit var binding: WelcomeESimBinding

    val viewModel by viewModel<ESimViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WelcomeESimBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@WelcomeESimActivity
            viewModel = this@WelcomeESimActivity.viewModel
        }

        setContentView(binding.root)

        supportActionBar?.hide()

        // Inside the lambda, this is still the activity, because a Kotlin lambda does not rebind
        // it.
        viewModel.navigationEvents().observe(this) { handleNavigation(this, it) }

        // Store the display interval of the ESIM_ORDER banner, matched by its banner name.
        billingRepository().get()?.displayBanners
            ?.firstOrNull { it.bannerName == "ESIM_ORDER" }
            ?.let { settingsStore().bannerDaysBetweenDisplays = it.daysBetweenDisplays ?: 0 }
    }

    companion object {
        private fun handleNavigation(
            activity: WelcomeESimActivity,
            actionId: Int?,
        ) {
            // Any other or null id is ignored; the onboarding screen is started without arguments.
            when (actionId) {
                R.id.onClose -> ErrorHandler.close(activity)
                R.id.actionButtonClick -> {
                    ActivityNavigator.start(activity, OnboardingESimActivity::class.java, null, 0)
                }
            }
        }
    }
}
