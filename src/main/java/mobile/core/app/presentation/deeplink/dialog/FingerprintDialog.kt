package mobile.core.app.presentation.deeplink.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import lib.mcare.core.ui.common.dialog.AppDialog

/**
 * Asks for a fingerprint. A recognised fingerprint answers confirmed; the cancel button, or an
 * error of the reader (such as too many attempts), answers not confirmed. The cancel button and
 * the back key stop listening to the reader.
 */
class FingerprintDialog(private val params: FingerprintDialogParams) : AppDialog<FingerprintDialogResult>() {

    override fun create(context: Context, onResult: (FingerprintDialogResult?) -> Unit): Dialog {
        val cancellationSignal = CancellationSignal()
        val dialog = AlertDialog.Builder(context)
            .setTitle(params.titleResId)
            .setMessage(params.messageResId)
            .setNegativeButton(params.cancelResId) { _, _ ->
                cancellationSignal.cancel()
                onResult(FingerprintDialogResult(false))
            }
            .create()
        dialog.setOnShowListener {
            FingerprintManagerCompat.from(context).authenticate(null, 0, cancellationSignal,
                object : FingerprintManagerCompat.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                        onResult(FingerprintDialogResult(true))
                        dialog.dismiss()
                    }

                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence?) {
                        if (!cancellationSignal.isCanceled) {
                            onResult(FingerprintDialogResult(false))
                            dialog.dismiss()
                        }
                    }
                }, null)
        }
        dialog.setOnCancelListener { cancellationSignal.cancel() }
        return dialog
    }
}
