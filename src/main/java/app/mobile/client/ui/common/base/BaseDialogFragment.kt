package app.mobile.client.ui.common.base

import androidx.fragment.app.DialogFragment

/** Base of the app's dialog fragments: views a subclass cached are dropped with its view. */
abstract class BaseDialogFragment : DialogFragment() {

    /** Drops the views the subclass looked up and kept; called when the view is destroyed. */
    open fun clearViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
