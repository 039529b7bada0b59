package app.mobile.client.ui.base

import android.app.Activity

/** Values of an activity created on first use, once, under the activity's lock. */
object ActivityLazy {

    fun <T> of(activity: Activity, initializer: () -> T): Lazy<T> = lazy(activity, initializer)
}
