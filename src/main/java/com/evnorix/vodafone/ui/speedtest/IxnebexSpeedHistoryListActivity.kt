package com.evnorix.vodafone.ui.speedtest

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.mobile.core.data.speedtest.SpeedTestItemBinder
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity

/** The saved speed tests, newest first; tapping one shows it on the history map. */
class IxnebexSpeedHistoryListActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.ixnebex_speed_title)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val results = settingsStore().getSpeedTestHistory()?.getResults().orEmpty().sortedByDescending { it.timestamp }
        for (result in results) {
            val row = layoutInflater.inflate(R.layout.item_ixnebex_history, list, false)
            SpeedTestItemBinder(row, true).bind(result) {
                startActivity(Intent(this, IxnebexSpeedHistoryMapActivity::class.java).putExtra("speedtest", it))
            }
            list.addView(row)
        }
        if (results.isEmpty()) list.addView(TextView(this).apply { setText(R.string.ixnebex_speed_history_empty) })
        setContentView(list)
    }
}
