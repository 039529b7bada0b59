package app.mobile.core.ui.deeplink.navigation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.ui.common.activities.WebViewActivity
import com.evnorix.vodafone.ui.common.activities.WebViewActivityArgs
import mobile.selfcare.app.ui.common.navigation.openWebView

/** The web self-care page of the privacy settings. */
private const val PRIVACY_ROUTE = "muj/ucet/soukromi"

/** Shows [message] under [title] in a dialog with an OK button. */
fun Activity.showInfo(title: String, message: String) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/**
 * Opens the privacy settings in web self-care: an end user's for the number [msisdn], an
 * administrator's for the whole account.
 */
fun Activity.showPrivacy(msisdn: ServiceNumber?, privType: PrivTypeJson) {
    openWebView(PRIVACY_ROUTE, getString(R.string.my_device_privacy), msisdn.takeIf { privType == PrivTypeJson.END_USER })
}

/** Shows the page at [url] with [title]. */
fun Activity.showText(url: String, title: String) {
    ActivityNavigator.start(this, WebViewActivity::class.java, WebViewActivityArgs(url, title), 0)
}
