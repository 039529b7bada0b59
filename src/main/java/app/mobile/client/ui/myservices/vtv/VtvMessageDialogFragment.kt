package app.mobile.client.ui.myservices.vtv

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.mobile.client.ui.common.base.BaseDialogFragment
import com.evnorix.vodafone.R

/** A VTV result or detail told in a message dialog with an OK button. */
abstract class VtvMessageDialogFragment : BaseDialogFragment() {

    abstract fun message(): CharSequence

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(message())
        .setPositiveButton(android.R.string.ok, null)
        .create()
}

class RefreshSuccessVtvDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = getString(R.string.vtv_refresh_succeeded)
}

class RefreshFailVtvDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = getString(R.string.vtv_refresh_failed)
}

/** The new VTV password was accepted. */
class PasswordRecoveryDialogFragment : VtvMessageDialogFragment() {
    override fun message(): CharSequence = getString(R.string.vtv_password_recovery_succeeded)
}
