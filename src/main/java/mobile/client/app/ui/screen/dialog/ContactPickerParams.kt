package mobile.client.app.ui.screen.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Msisdn
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Asks for the phone number to send calls to; answered with the number typed when it is a valid
 * number ([isOnlyCzValid]: Czech numbers only), null when cancelled. [serviceNumber] is the number
 * whose calls are sent, shown as the field's hint.
 */
class ContactPickerParams(
    val isOnlyCzValid: Boolean,
    val serviceNumber: ServiceNumber?
) : AppDialog<ContactPickerParams.Result>() {

    class Result(val number: String)

    override fun create(context: Context, onResult: (Result?) -> Unit): Dialog {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_PHONE
            hint = serviceNumber?.getOriginalString()
        }
        val dialog = AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(null) }
            .setOnCancelListener { onResult(null) }
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val number = input.text.toString().replace(" ", "")
                if (Msisdn.isValidMsisdn(Msisdn(number).toString(), isOnlyCzValid)) {
                    onResult(Result(number))
                    dialog.dismiss()
                } else {
                    input.error = context.getString(R.string.call_forward_err_wrong_msisdn)
                }
            }
        }
        return dialog
    }
}
