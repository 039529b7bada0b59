package com.evnorix.vodafone.ui.billing

import android.view.View
import com.evnorix.vodafone.ui.common.activities.BaseActivity

// The app-bar set-up the billing screens call on their BaseActivity, over its updateHomeButton.

/** The title is shown by [titleView] in the app bar, not by the action bar. */
@Suppress("UNUSED_PARAMETER")
fun BaseActivity.setTitleView(titleView: View) {
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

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
