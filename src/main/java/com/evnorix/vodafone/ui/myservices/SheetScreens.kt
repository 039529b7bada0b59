package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.google.android.material.appbar.AppBarLayout

// Set-up of the sheet-styled my-services screens, whose bindings draw their own header
// (BottomSheetState) instead of the action bar's title.

/** Before the binding is made: the action bar shows no title of its own. */
fun BaseActivity.initScreen() {
    supportActionBar?.setDisplayShowTitleEnabled(false)
}
