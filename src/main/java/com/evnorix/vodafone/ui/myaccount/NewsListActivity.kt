/*
 * Shows the list of news messages and opens one in the detail screen. That happens when the view
 * model emits an open event, or when this screen is launched with a message id. The view model
 * comes from Koin without parameters. onCreate binds it and a toolbar model to the layout,
 * subscribes to events and records the page view. The toolbar model lives in the binding, and it
 * is read back from there on each resume.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import androidx.lifecycle.Observer
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivityNewsListBinding
import app.billing.BottomSheetState
import app.deeplink.PageTracking
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.shared.ui.viewmodels.NewsListItem
import app.mobile.shared.ui.viewmodels.NewsListViewModel
import app.mobile.shared.ui.viewmodels.NewsListViewModel.NewsListEvent
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@PageTracking("vf_news")
class NewsListActivity : BaseActivity() {

    companion object {

        private fun handleEvent(activity: NewsListActivity, event: NewsListEvent) {

            // Events of any other type fall through and do nothing.
            when {
                event is NewsListEvent.ShowLoginEvent -> ErrorHandler.showLogin(activity)

                event is NewsListEvent.NavigateBackEvent -> activity.finish()

                // openNewsDetail is private, but the companion can call it because the companion
                // belongs to this class.
                event is NewsListEvent.OpenNewsDetailEvent -> activity.openNewsDetail(event.item)
            }
        }
    }

    private val viewModel: NewsListViewModel by viewModel()

    private lateinit var binding: ActivityNewsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsListBinding.inflate(layoutInflater)
        binding.apply {
            viewModel = this@NewsListActivity.viewModel
            lifecycleOwner = this@NewsListActivity
            toolbarModel = BottomSheetState(Localization.getText("messages.list.screen_title")).prepare()

            setupToolbar(binding.toolbar)
            bottomNavView = binding.navigation
            setProgressView(binding.progress)
        }

        setContentView(binding.root)

        viewModel.events.observe(this, Observer { event ->
            handleEvent(this, event)
        })

        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_NEWS)

        // A link to one message (news&Id=...) opens it over the list.
        val messageId = ActivityNavigator.getArgs<NewsListActivityArgs>(this)?.messageId
        // A null saved state means a fresh start, so the detail screen is not launched a second
        // time after recreation. Missing arguments or a missing id skip the launch.
        if (savedInstanceState == null && messageId != null) {
            ActivityNavigator.start(this, NewsDetailActivity::class.java, NewsDetailActivityArgs.create(messageId), 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The binding's toolbar model is nullable, so this uses a safe call. It is set in
        // onCreate, which runs before onResume.
        binding.toolbarModel?.showNavigationIcon()
    }

    private fun openNewsDetail(newsMessage: NewsListItem) {
        ActivityNavigator.start(this, NewsDetailActivity::class.java,
            NewsDetailActivityArgs.create(newsMessage.messageId), 0)
    }
}
