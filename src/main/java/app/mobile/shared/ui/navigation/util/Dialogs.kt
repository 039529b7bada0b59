package app.mobile.shared.ui.navigation.util

import app.mobile.core.presentation.common.dialog.DialogFactory
import com.evnorix.vodafone.ui.common.activities.MCareActivity

/** Shows [message] under [title] in the app's message dialog, with an OK button. */
fun MCareActivity.showDialog(message: String, title: String) {
    dialogService().show(DialogFactory.create(this, title, message), this)
}
