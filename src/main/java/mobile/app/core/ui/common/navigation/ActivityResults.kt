package mobile.app.core.ui.common.navigation

import android.app.Activity
import android.os.Parcelable
import app.mobile.shared.ui.navigation.util.ActivityNavigator

/** Sets this activity's result; the caller reads [result] with ActivityNavigator.getResult. */
fun Activity.setActivityResult(resultCode: Int, result: Parcelable?) =
    ActivityNavigator.setActivityResult(this, resultCode, result)
