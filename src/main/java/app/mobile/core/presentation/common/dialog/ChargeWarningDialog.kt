package app.mobile.core.presentation.common.dialog

import android.app.Dialog
import android.content.Context
import android.widget.CheckBox
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Warns that a screen may cost mobile data, with a "don't show again" box; answered with the
 * button pressed and the box's state (null when cancelled).
 */
class ChargeWarningDialog(
    @Suppress("UNUSED_PARAMETER") context: Context, // the dialog is built for the showing activity in create
    @StringRes private val titleResId: Int,
    @StringRes private val messageResId: Int,
    @StringRes private val checkboxResId: Int,
    @StringRes private val positiveResId: Int,
    @StringRes private val negativeResId: Int,
) : AppDialog<ChargeWarningDialog.Result>() {

    class Result(private val button: DialogButton, val isDontShowAgain: Boolean) {
        fun button() = button
    }

    override fun create(context: Context, onResult: (Result?) -> Unit): Dialog {
        val checkBox = CheckBox(context).apply { setText(checkboxResId) }
        return AlertDialog.Builder(context)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setView(checkBox)
            .setPositiveButton(positiveResId) { _, _ -> onResult(Result(DialogButton.POSITIVE, checkBox.isChecked)) }
            .setNegativeButton(negativeResId) { _, _ -> onResult(Result(DialogButton.NEGATIVE, checkBox.isChecked)) }
            .setOnCancelListener { onResult(null) }
            .create()
    }
}
