package app.mobile.core.presentation.deeplink.navigation

import android.content.Context
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.activities.WscActivity
import com.evnorix.vodafone.ui.common.activities.WscActivityArgs

/** Opens pages of the operator's web self-care. */
object WscNavigator {

    /** The page of [route] in a WscActivity titled [title], signed in with the session. */
    fun openRoute(context: Context, route: String, title: String?) {
        ActivityNavigator.start(context, WscActivity::class.java, WscActivityArgs(route, title), 0)
    }
}
