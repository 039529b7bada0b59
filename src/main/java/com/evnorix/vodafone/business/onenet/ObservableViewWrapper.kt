/*
 * Forwards each Observer update flag to setVisibleAnimated on the wrapped view, so the change
 * state drives that view's animated visibility.
 */
package com.evnorix.vodafone.business.onenet

import android.view.View
import app.core.shared.ui.common.view.anim.setVisibleAnimated

class ObservableViewWrapper(val view: View) : OneNetDelegate.Observer {
    override fun update(isChanged: Boolean) {
        view.setVisibleAnimated(isChanged)
    }
}
