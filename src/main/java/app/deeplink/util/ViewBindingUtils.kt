package app.deeplink.util

import android.view.View

object ViewBindingUtils {

    /** Hides the view (GONE) or shows it again. */
    @JvmStatic
    fun setHidden(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
