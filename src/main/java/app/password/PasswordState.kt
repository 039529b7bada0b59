package app.password

import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ChangePasswordErrorJson

/**
 * The errors of the change-password fields (activity_change_password), as string resources; 0
 * where a field has none.
 */
class PasswordState(
    val oldPasswordError: Int = 0,
    val newPasswordError: Int = 0,
    val confirmPasswordError: Int = 0
) {

    val isValid: Boolean
        get() = oldPasswordError == 0 && newPasswordError == 0 && confirmPasswordError == 0

    companion object {
        /** Each field is to be filled in, and the confirmation is to repeat the new password. */
        fun check(oldPassword: String, newPassword: String, confirmPassword: String) = PasswordState(
            if (oldPassword.isEmpty()) R.string.change_password_empty else 0,
            if (newPassword.isEmpty()) R.string.change_password_empty else 0,
            when {
                confirmPassword.isEmpty() -> R.string.change_password_empty
                confirmPassword != newPassword -> R.string.change_password_mismatch
                else -> 0
            }
        )

        /** The back end's [errors]: a wrong current password, or a new one that it refuses (also when it names none). */
        fun of(errors: List<ChangePasswordErrorJson>) = PasswordState(
            if (ChangePasswordErrorJson.INVALID_PASSWORD in errors) R.string.change_password_wrong else 0,
            if (errors.isEmpty() || errors.any { it != ChangePasswordErrorJson.INVALID_PASSWORD }) R.string.change_password_refused else 0
        )
    }
}
