package com.evnorix.vodafone.ui.dashboard

import android.os.Bundle
import android.widget.TextView
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.formatServiceNumber
import com.evnorix.vodafone.ui.common.activities.MCareActivity

/**
 * The home screen: the primary card of the signed-in number, or the signed-out text. The extra
 * "from_login" marks a start right after signing in (from the splash or the login screen).
 */
class MVA10DashboardActivity : MCareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mva10_activity_dashboard)
        showPrimaryCard()
    }

    private fun showPrimaryCard() {
        val titleText = findViewById<TextView>(R.id.title_text)
        val numberText = findViewById<TextView>(R.id.greeting_text)
        val number = sessionService().currentMsisdn()
        if (sessionService().isLoggedIn() && number != null) {
            titleText.text = Localization.getText("dashboard.hp01.mobile.data_title")
            numberText.text = number.getNumber().formatServiceNumber()
        } else {
            titleText.text = Localization.getText("dashboard.hp01.mobile.data_title")
            numberText.text = Localization.getText("dashboard.hp01.not.logged")
        }
    }
}
