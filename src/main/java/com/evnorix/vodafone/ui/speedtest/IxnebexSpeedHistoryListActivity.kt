package com.evnorix.vodafone.ui.speedtest

import android.os.Bundle
import android.text.format.DateFormat
import android.widget.LinearLayout
import android.widget.TextView
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import lib.netperform.sdk.util.NetperformUtils

/** The saved speed tests, newest first: when, download and upload (Mbit/s) and ping (ms). */
class IxnebexSpeedHistoryListActivity : ActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.ixnebex_speed_title)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val results = settingsStore().getSpeedTestHistory()?.getResults().orEmpty().sortedByDescending { it.timestamp }
        for (result in results) {
            list.addView(TextView(this).apply {
                text = getString(R.string.ixnebex_speed_history_item,
                    DateFormat.getDateFormat(this@IxnebexSpeedHistoryListActivity).format(result.timestamp),
                    NetperformUtils.formatSpeed(result.download), NetperformUtils.formatSpeed(result.upload),
                    NetperformUtils.formatPing(result.ping))
            })
        }
        if (results.isEmpty()) list.addView(TextView(this).apply { setText(R.string.ixnebex_speed_history_empty) })
        setContentView(list)
    }
}
