package mobile.core.app.data.apps

import androidx.annotation.DrawableRes

/** One of the operator's other apps: its name, what it does, its icon and where to get it. */
class AppItem(
    val label: String,
    val description: String,
    @DrawableRes val icon: Int,
    val url: String,
)
