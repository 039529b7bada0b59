package com.evnorix.vodafone.ui.onenet

import app.mobile.core.presentation.common.dialog.DialogButton

/**
 * Used as the dialog's callback; it closes the screen and ignores the button argument.
 */
class FinishActivityCallback(private val activity: OneNetAbsenceTypeActivity): (DialogButton?) -> Unit {
    override fun invoke(p1: DialogButton?) {
        activity.finish()
    }
}
