package app.mobile.core.ui.deeplink.navigation

import android.app.Activity
import android.os.Parcelable
import mobile.app.core.ui.common.navigation.setActivityResult

/** Sets this activity's result and closes it. */
fun Activity.finishWithResult(resultCode: Int, result: Parcelable?) {
    setActivityResult(resultCode, result)
    finish()
}
