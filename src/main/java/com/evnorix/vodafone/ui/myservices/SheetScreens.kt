package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.ui.common.activities.BaseActivity

// Set-up of the sheet-styled my-services screens, whose bindings draw their own header
// (BottomSheetState) instead of the action bar's title.

/** Before the binding is made: the action bar shows no title of its own. */
fun BaseActivity.initScreen() {
    supportActionBar?.setDisplayShowTitleEnabled(false)
}

/** Once the views are attached: binds them (see BaseActivity.enableViewBinding). */
fun BaseActivity.prepareScreen() = enableViewBinding()
