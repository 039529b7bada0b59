package app.binding.ui.common.selector

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.mobile.shared.ui.navigation.util.ActivityNavigator

/**
 * Lets the user pick one of the numbers of a [SelectorArgs] config; the one selected by default is
 * checked at first. Confirming passes the checked number to the config's callback.
 */
class NumberSelectorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = ActivityNavigator.getFragmentArgs<SelectorArgs>(this)!!.config
        val items = config.numbersList.orEmpty()
        var checked = items.indexOfFirst { it.displayName == config.defSelected }

        return AlertDialog.Builder(requireContext())
            .setTitle(config.title)
            .setSingleChoiceItems(items.map { it.displayName }.toTypedArray(), checked) { _, which -> checked = which }
            .setPositiveButton(config.confirmButtonLabel) { _, _ ->
                items.getOrNull(checked)?.let { config.callback?.invoke(it) }
            }
            .create()
    }
}
