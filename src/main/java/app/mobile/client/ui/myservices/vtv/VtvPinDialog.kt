package app.mobile.client.ui.myservices.vtv

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evnorix.vodafone.R
import lib.mcare.core.ui.common.dialog.AppDialog

/** Asks for a new VTV purchase PIN; answered with the PIN typed (null when cancelled). */
class VtvPinDialog : AppDialog<String>() {

    override fun create(context: Context, onResult: (String?) -> Unit): Dialog {
        val input = EditText(context).apply {
            id = R.id.vtv_pin_input
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setHint(R.string.vtv_pin_hint)
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.vtv_change_pin)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onResult(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(null) }
            .setOnCancelListener { onResult(null) }
            .create()
    }
}
