package com.evnorix.vodafone.ui.myservices.oneservices

import android.view.View
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.myaccount.NewsListActivity
import com.evnorix.vodafone.ui.settings.SettingsActivity
import com.evnorix.vodafone.ui.settings.SettingsLanguageActivity

/** The header's settings button opens the app's settings. */
fun BaseActivity.initAppSetting(view: View) = view.setOnClickListener {
    ActivityNavigator.start(this, SettingsActivity::class.java, null, 0)
}

/** The header's language button opens the language setting. */
fun BaseActivity.initLanguage(view: View) = view.setOnClickListener {
    ActivityNavigator.start(this, SettingsLanguageActivity::class.java, null, 0)
}

/** The header's alerts button opens the messages. */
fun BaseActivity.initAlerts(view: View) = view.setOnClickListener {
    ActivityNavigator.start(this, NewsListActivity::class.java, null, 0)
}
