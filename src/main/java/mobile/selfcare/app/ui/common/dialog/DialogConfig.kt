package mobile.selfcare.app.ui.common.dialog

import app.mobile.core.presentation.common.dialog.ConfirmDialog

/** A confirmation with the texts given (no negative button when [negative] is null). */
class DialogConfig(title: CharSequence?, message: CharSequence?, positive: CharSequence, negative: CharSequence?, cancelable: Boolean) :
    ConfirmDialog(title, message, positive, negative, cancelable)
