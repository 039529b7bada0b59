package app.mobile.client.ui.common.args

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.ui.common.navigation.FragmentArgs

/** The arguments this activity was started with through [ActivityNavigator]. */
fun <T : Parcelable> Activity.getArgs(): T? = ActivityNavigator.getArgs(this)

/** The arguments [fragment] was given with [putArgs]. */
fun <T : Parcelable> getArgs(fragment: Fragment): T? = ActivityNavigator.getFragmentArgs(fragment)

fun putArgs(fragment: Fragment, args: FragmentArgs<*>) = ActivityNavigator.putFragmentArgs(fragment, args)
