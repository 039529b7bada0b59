package mobile.core.app.ui.common.dialog

import android.content.Context
import androidx.annotation.StringRes
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogFactory

/** Information dialogs: a title and a message with a single OK button. */
object InfoDialog {

    fun create(context: Context, @StringRes titleResId: Int?, @StringRes messageResId: Int): ConfirmDialog =
        DialogFactory.create(context, titleResId, messageResId)

    fun createWithText(context: Context, title: CharSequence?, text: CharSequence?): ConfirmDialog =
        DialogFactory.create(context, title, text)
}
