package mobile.core.app.ui.common.view.util

import android.view.View
import android.view.ViewGroup

/**
 * Makes [view] and everything in it usable or not: an inactive view is disabled and dimmed.
 */
fun setViewActive(view: View, active: Boolean) {
    view.isEnabled = active
    view.alpha = if (active) 1f else INACTIVE_ALPHA
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) setEnabledDeep(view.getChildAt(i), active)
    }
}

private fun setEnabledDeep(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) setEnabledDeep(view.getChildAt(i), enabled)
    }
}

private const val INACTIVE_ALPHA = 0.4f

/** Shows [view] (VISIBLE) or takes it out of the layout (GONE). */
fun setViewVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
