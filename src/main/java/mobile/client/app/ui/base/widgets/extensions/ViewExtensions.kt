package mobile.client.app.ui.base.widgets.extensions

import android.view.View

/** Runs [action] when the view is tapped. */
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
