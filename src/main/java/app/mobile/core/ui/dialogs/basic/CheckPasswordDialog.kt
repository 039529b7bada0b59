package app.mobile.core.ui.dialogs.basic

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evnorix.vodafone.R
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Asks for the user's password, e.g. before a setting that needs a fresh sign-in is saved. The
 * answer is the password typed; null when the dialog was cancelled.
 */
class CheckPasswordDialog : AppDialog<CheckPasswordDialog.Result>() {

    class Result(val password: String)

    override fun create(context: Context, onResult: (Result?) -> Unit): Dialog {
        val input = EditText(context).apply {
            id = R.id.password_input
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.check_password_hint)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.check_password_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(Result(input.text.toString())) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(null) }
            .setOnCancelListener { onResult(null) }
            .create()
    }
}
