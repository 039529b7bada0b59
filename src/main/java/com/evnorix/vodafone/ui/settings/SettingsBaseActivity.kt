package com.evnorix.vodafone.ui.settings

import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/**
 * Adds nothing to ActionBarActivity except the one-time language lookups below.
 */
abstract class SettingsBaseActivity : ActionBarActivity() {

    companion object {
        // Language names are resolved when the class is loaded.
        init {
            Localization.getText("settings.language.czech")
            Localization.getText("settings.language.english")
        }
    }

}
