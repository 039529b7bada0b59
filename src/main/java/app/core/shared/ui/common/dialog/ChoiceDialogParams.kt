package app.core.shared.ui.common.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * A list of [items] under [title] of which the user picks one ([checkedItem] is marked at first);
 * answered with the [Choice] picked, null when cancelled.
 */
class ChoiceDialogParams(
    val title: CharSequence?,
    val items: Array<String>,
    val checkedItem: Int
) : AppDialog<ChoiceDialogParams.Choice>() {

    /** The item picked and its position in [items]. */
    class Choice(val position: Int, val item: String)

    override fun create(context: Context, onResult: (Choice?) -> Unit): Dialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items, checkedItem) { dialog, which ->
                onResult(Choice(which, items[which]))
                dialog.dismiss()
            }
            .setOnCancelListener { onResult(null) }
            .create()
}
