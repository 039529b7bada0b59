package com.evnorix.vodafone.ui.dashboard.views.pulltoview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dashboard.banner.pull.PullHelper

/**
 * Keeps a view (the banner behind the content) in step with the pull of [pullHelper]: it rises from
 * above the top as the content is pulled down.
 */
class PullUpViewBehavior(context: Context, attrs: AttributeSet?, private val pullHelper: PullHelper) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        child.translationY = (pullHelper.progress - 1f) * child.height
        return true
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View) = dependency !== child

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        child.translationY = (pullHelper.progress - 1f) * child.height
        return true
    }
}
