package app.mobile.core.presentation.deeplink.animation

import android.view.View

/**
 * Fades the view in from transparent after [animationOffset] ms over [animationDuration] ms; without
 * [triggerAnimation] it is only made opaque at once.
 */
fun View.animateAppearance(triggerAnimation: Boolean, animationOffset: Long, animationDuration: Long) {
    animate().cancel()
    if (triggerAnimation) {
        alpha = 0f
        animate().alpha(1f).setStartDelay(animationOffset).setDuration(animationDuration).start()
    } else {
        alpha = 1f
    }
}
