/*
 * Shows one news message in a web view, with the message's subject as the toolbar title. Koin
 * builds the view model from this screen's launch arguments, and onCreate first touches it when
 * binding it to the layout. onCreate fills the two lateinit fields, then subscribes to the view
 * model's events and its newsMessage stream. Both handlers live in the companion and reach the
 * screen only through the activity passed to them, so the fields must be set before either
 * subscription can deliver anything.
 */
package com.evnorix.vodafone.ui.myaccount

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Observer
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.NewsDetailBinding
import app.billing.BottomSheetState
import app.deeplink.PageTracking
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.shared.ui.viewmodels.NewsDetailViewModel
import app.mobile.shared.ui.viewmodels.NewsDetailViewModel.NewsDetailEvent
import com.evnorix.vodafone.data.remote.model.NewsMessageJson
import com.evnorix.vodafone.ui.common.MCareWebView
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@PageTracking("vf_news")
class NewsDetailActivity : BaseActivity() {

    companion object {

        /**
         * Back navigation finishes this screen, and a login request is handed to ErrorHandler with
         * this activity as its context.
         */
        private fun handleEvent(activity: NewsDetailActivity, event: NewsDetailEvent) {
            when (event) {
                is NewsDetailEvent.NavigateBackEvent -> activity.finish()
                is NewsDetailEvent.ShowLoginEvent -> ErrorHandler.showLogin(activity)
            }
        }

        private fun handleNewsMessage(
            activity: NewsDetailActivity,
            message: NewsMessageJson?,
        ) {
            // A null message leaves the web view empty and the toolbar on the title it got in
            // onCreate.
            message ?: return

            activity.mCareWebView.loadBody(message.body)
            activity.toolbarModel.setTitle(message.subject)

            with(activity) {
                // The page is tracked once per delivered non-null message, so a second emission
                // records a second page view.
                analyticsTracker().trackPage(AnalyticsTags.newsDetailPage(message))
            }
        }
    }

    private val viewModel: NewsDetailViewModel by viewModel { parametersOf(ActivityNavigator.getArgs(this)) }

    private lateinit var toolbarModel: BottomSheetState
    private lateinit var mCareWebView: MCareWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Resize lets the soft keyboard shrink the window instead of covering the content.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        toolbarModel = BottomSheetState(Localization.getText("messages.list.screen_title"))
        toolbarModel.prepare().refresh()

        val binding = NewsDetailBinding.inflate(layoutInflater)
        binding.apply {
            viewModel = this@NewsDetailActivity.viewModel
            lifecycleOwner = this@NewsDetailActivity
            bottomSheetState = this@NewsDetailActivity.toolbarModel

            setupToolbar(appBarBinding.toolbar)
            bottomNavView = bottomNavigation
            setProgressView(container)

            this@NewsDetailActivity.mCareWebView = webView
        }

        setContentView(binding.root)

        viewModel.events.observe(this, Observer {
            handleEvent(this, it)
        })

        viewModel.newsMessage.observe(this, Observer {
            handleNewsMessage(this, it)
        })
    }
}
