package app.dashboard.eio

import androidx.databinding.ObservableField
import app.binding.ui.actions.ButtonAction
import app.dashboard.EioStatus

/**
 * One status check shown as an icon on the dashboard: [index] orders its entry animation, [status]
 * its state.
 */
class EioModel(val index: Int, val iconRes: Int, val transitionName: String) {
    val status = ObservableField(EioStatus.INIT)

    /** The row of a status message of a check. */
    class Item

    /** Gets the buttons of a status message: [itemId] is the row's item. */
    interface Callback {
        fun onAction(action: ButtonAction, itemId: Int)
    }
}
