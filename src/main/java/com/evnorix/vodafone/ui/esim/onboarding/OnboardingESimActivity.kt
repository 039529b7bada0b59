/*
 * Shows the eSIM introduction as swipeable pages with a page indicator, and routes the view
 * model's navigation events to close, go back or open the next eSIM screen. onCreate builds the
 * binding and gives it the view model. It then observes navigation events and fills the pager from
 * the binding's pages, so the binding must already exist when setupPager runs.
 */
package com.evnorix.vodafone.ui.esim.onboarding

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.ui.databinding.OnboardingESimBinding
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.client.core.ui.base.widget.indicator.PageIndicatorStyler
import app.billing.BottomSheetState
import app.client.core.ui.feature.esim.OnboardingESimViewModel
import app.client.core.ui.feature.esim.OnboardingPagerAdapter
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.esim.ESimActivity
import com.evnorix.vodafone.ui.esim.ESimActivityArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * eSIM onboarding screen showing a paged introduction.
 */
@PageTracking("esim_welcome")
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_E_SIM_WELCOME)
class OnboardingESimActivity : BaseActivity() {

    lateinit var binding: OnboardingESimBinding

    val viewModel by viewModel<OnboardingESimViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the activity as lifecycle owner lets the layout's bound observable data refresh
        // while the screen is active.
        binding = OnboardingESimBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@OnboardingESimActivity
            viewModel = this@OnboardingESimActivity.viewModel
            bottomSheet = BottomSheetState("").apply { prepare() }
        }

        setContentView(binding.root)
        setupToolbar(binding.toolbar)

        viewModel.navigationEvents().observe(this) { handleNavigation(this, it) }
        setupPager(binding)
    }

    /**
     * The adapter is assigned before the indicator attaches to the pager, so the indicator meets a
     * pager that already has its pages; styling comes last.
     */
    fun setupPager(binding: OnboardingESimBinding) {
        binding.viewPager.adapter = OnboardingPagerAdapter(this, binding.pages)
        binding.indicator.setViewPager(binding.viewPager)
        PageIndicatorStyler.style(binding.indicator)
    }

    companion object {
        private fun handleNavigation(
            activity: OnboardingESimActivity,
            actionId: Int?,
        ) {
            // A null or unlisted action id matches no branch and is ignored; close is passed to
            // ErrorHandler, while back only finishes this activity.
            when (actionId) {
                R.id.onClose -> ErrorHandler.close(activity)
                R.id.onBack -> activity.finish()
                R.id.secondActionButtonClick -> {
                    val args = ESimActivityArgs()
                    ActivityNavigator.start(activity, ESimActivity::class.java, args, 0)
                }
            }
        }
    }
}
