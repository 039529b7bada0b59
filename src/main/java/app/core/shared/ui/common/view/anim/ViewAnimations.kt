package app.core.shared.ui.common.view.anim

import android.view.View

/** Fades the view in (VISIBLE) or out (GONE); when it already is so, any running fade is just settled. */
fun View.setVisibleAnimated(visible: Boolean) {
    val target = if (visible) View.VISIBLE else View.GONE
    animate().cancel()
    if (visibility == target) {
        alpha = 1f
        return
    }
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(DURATION_MS).setListener(null)
    } else {
        animate().alpha(0f).setDuration(DURATION_MS).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }
    }
}

private const val DURATION_MS = 200L
