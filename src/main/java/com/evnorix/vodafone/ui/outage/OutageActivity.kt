package com.evnorix.vodafone.ui.outage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.MCareActivity
import kotlinx.coroutines.launch
import lib.mcare.core.domain.outage.OutageService
import org.koin.android.ext.android.inject

/**
 * Shown instead of the app during a full outage of the back end, with the expected end when the
 * back end gives one. Leaving it is up to the outage check on resume (InactivityLifecycleObserver),
 * which restarts the app from the splash once the outage is over.
 */
class OutageActivity : MCareActivity() {

    private val outageService: OutageService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outage)
        findViewById<TextView>(R.id.txt_outage_title).text = Localization.getText("eok.outage_title")
        findViewById<TextView>(R.id.txt_outage_info).text = Localization.getText("eok.outage.info")
        val dateText = findViewById<TextView>(R.id.txt_outage_date)
        launch {
            try {
                val toDate = outageService.fetchOutageInfo()?.toDate
                if (!toDate.isNullOrEmpty()) {
                    dateText.text = Localization.getFormattedText("eok.outage.date_info", toDate)
                    dateText.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                // the end of the outage is not known
            }
        }
    }
}
