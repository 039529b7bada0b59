package app.dashboard.banner.pull

import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Shared by the pull-down and pull-up behaviors of a dashboard banner: how far the banner is pulled
 * (0 closed to 1 open) within the CoordinatorLayout it is attached to.
 */
class PullHelper {
    var parent: CoordinatorLayout? = null
        private set
    var progress = 0f
        private set

    fun attachTo(parent: CoordinatorLayout) {
        this.parent = parent
    }

    /** Moves the pull by [dy] pixels out of [range]; returns the pixels used. */
    fun pull(dy: Int, range: Int): Int {
        if (range <= 0) return 0
        val old = progress
        progress = (progress + dy.toFloat() / range).coerceIn(0f, 1f)
        return ((progress - old) * range).toInt()
    }
}
