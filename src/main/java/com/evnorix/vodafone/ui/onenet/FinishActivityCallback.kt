package com.evnorix.vodafone.ui.onenet

/**
 * Used as the dialog's callback; it closes the screen and ignores the Unit argument.
 */
class FinishActivityCallback(private val activity: OneNetAbsenceTypeActivity): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        activity.finish()
    }
}
