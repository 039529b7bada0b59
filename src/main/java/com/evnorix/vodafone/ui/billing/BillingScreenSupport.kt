package com.evnorix.vodafone.ui.billing

import android.view.View
import app.analytics.tracking.Analytics
import app.binding.ui.common.LoadingState
import com.evnorix.vodafone.ui.common.activities.BaseActivity

// The app-bar and progress set-up the billing screens call on their BaseActivity, over its
// members (setupAppBar, setupContent, setupToolbar, runWithLoading, analyticsTracker).

/** The title is shown by [titleView] in the app bar, not by the action bar. */
@Suppress("UNUSED_PARAMETER")
fun BaseActivity.setTitleView(titleView: View) {
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

/** Shows the up button as the screen allows back navigation. */
fun BaseActivity.setupToolbar() = updateHomeButton()

/** The action bar set by setSupportActionBar: no own title, the up button as the screen allows. */
fun BaseActivity.setupActionBar() {
    supportActionBar?.setDisplayShowTitleEnabled(false)
    updateHomeButton()
}

/** Keeps the bottom bar's buttons above the system navigation bar. */
fun BaseActivity.setupBottomBarSpacing(bottomBar: View) {
    val bottom = bottomBar.paddingBottom
    bottomBar.setOnApplyWindowInsetsListener { view, insets ->
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom + insets.systemWindowInsetBottom)
        insets
    }
}

/** A full-screen sheet: light status bar over the white toolbar. */
fun BaseActivity.prepareWindow() = applyLightTheme()

/** Runs [block] with the progress view showing. */
suspend fun <T> BaseActivity.runWithProgress(block: suspend () -> T): T = runWithLoading(LoadingState.NORMAL, block)

val BaseActivity.analytics: Analytics
    get() = analyticsTracker()
