package com.evnorix.vodafone.ui.myservices.vtv

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.mobile.client.ui.common.base.BaseDialogFragment
import app.mobile.client.ui.myservices.vtv.PasswordRecoveryEvent
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.get

/**
 * Asks for a new password of the VTV service (args.number), typed twice. Only a non-empty password
 * typed the same both times is passed on, as a [PasswordRecoveryEvent].
 */
class VtvPasswordRecoveryDialogFragment : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = ActivityNavigator.getFragmentArgs<VtvPasswordRecoveryDialogFragmentArgs>(this)!!
        val password = passwordInput(R.id.vtv_password_input, R.string.vtv_password_hint)
        val confirmation = passwordInput(R.id.vtv_password_confirm_input, R.string.vtv_password_confirm_hint)
        val fields = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(password)
            addView(confirmation)
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.vtv_password_recovery_title, args.number))
            .setView(fields)
            .setPositiveButton(R.string.vtv_password_recovery_submit, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val value = password.text.toString()
                if (value.isEmpty() || value != confirmation.text.toString()) {
                    confirmation.error = getString(R.string.vtv_password_mismatch)
                } else {
                    get<EventBus>().post(PasswordRecoveryEvent(value))
                    dismiss()
                }
            }
        }
        return dialog
    }

    private fun passwordInput(id: Int, hint: Int) = EditText(requireContext()).apply {
        this.id = id
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setHint(hint)
    }
}
