package mobile.selfcare.app.ui.common.navigation

import android.app.Activity
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.activities.WscActivity
import com.evnorix.vodafone.ui.common.activities.WscActivityArgs

/** Opens the web self-care page of [route] with [title], for [serviceNumber] when one is given. */
fun Activity.openWebView(route: String, title: String?, serviceNumber: ServiceNumber? = null) {
    ActivityNavigator.start(this, WscActivity::class.java, WscActivityArgs(route, title, serviceNumber = serviceNumber), 0)
}
