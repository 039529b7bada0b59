package mobile.core.app.presentation.deeplink.dialog

import androidx.annotation.StringRes
import com.evnorix.vodafone.R

/**
 * Texts of the fingerprint sign-in prompt.
 */
class FingerprintDialogParams(
    @StringRes val titleResId: Int = R.string.fingerprint_dialog_title,
    @StringRes val messageResId: Int = R.string.fingerprint_dialog_message,
    @StringRes val cancelResId: Int = R.string.fingerprint_dialog_use_password
)

/** The answer of the fingerprint prompt: confirmed when a fingerprint was recognised. */
class FingerprintDialogResult(private val confirmed: Boolean) {

    fun isConfirmed(): Boolean = confirmed
}
