package com.evnorix.vodafone.ui.dashboard.views.pulltoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.dashboard.banner.pull.PullHelper

/**
 * Lets the content be pulled down over its own height when a scroll reaches its top: the view moves
 * with the pull that [pullHelper] keeps.
 */
class PullDownViewBehavior(context: Context, attrs: AttributeSet?, private val pullHelper: PullHelper) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int
    ) = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // an upward scroll first closes what was pulled down
        if (dy > 0 && pullHelper.progress > 0f) consumed[1] = -pullHelper.pull(-dy, child.height)
        child.translationY = pullHelper.progress * child.height
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        if (dyUnconsumed < 0) consumed[1] = -pullHelper.pull(-dyUnconsumed, child.height)
        child.translationY = pullHelper.progress * child.height
    }
}
