package com.evnorix.vodafone.ui.settings

import android.os.Bundle
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * The settings, opened by the deep links "settings", "pushsettings" and "settingslogin" (the
 * latter two with the pending actions OPEN_PUSH_SETTINGS and OPEN_AUTOMATED_LOGIN). Only its frame
 * is written.
 */
class SettingsActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.deeplink_settings_title)
    }
}
