package app.base.core.ui.services

/** What the modem-detail screen is told by [CardViewModel]. */
sealed class ModemDetailEvent {
    object Close : ModemDetailEvent()
    /** The modem's state could not be loaded. */
    object ShowError : ModemDetailEvent()
}
