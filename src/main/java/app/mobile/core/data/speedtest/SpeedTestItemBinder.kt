package app.mobile.core.data.speedtest

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.evnorix.vodafone.R
import lib.app.core.binding.model.SpeedTestResult
import lib.netperform.sdk.util.NetperformUtils

/**
 * Fills a row of layout item_ixnebex_history with a saved speed test: when, download, upload, ping
 * and (unless [compact]) the network. A tap on the row goes to [bind]'s listener, when given.
 */
class SpeedTestItemBinder(private val view: View, private val compact: Boolean) {

    fun bind(speedTest: SpeedTestResult, onClick: ((SpeedTestResult) -> Unit)?) {
        fun text(id: Int, value: String?) = view.findViewById<TextView>(id).apply { text = value }
        text(R.id.txt_history_date, DateUtils.formatDateTime(view.context, speedTest.timestamp,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
        text(R.id.txt_history_download, NetperformUtils.formatSpeed(speedTest.download))
        text(R.id.txt_history_upload, NetperformUtils.formatSpeed(speedTest.upload))
        text(R.id.txt_history_ping, NetperformUtils.formatPing(speedTest.ping))
        text(R.id.txt_history_network, speedTest.networkType).visibility =
            if (compact || speedTest.networkType == null) View.GONE else View.VISIBLE
        view.setOnClickListener(onClick?.let { listener -> View.OnClickListener { listener(speedTest) } })
    }
}
