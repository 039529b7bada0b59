package app.deeplink

/** What the credit history screen is told by its view model: the history failed, or close. */
sealed class CreditHistoryState {
    object Error : CreditHistoryState()
    object Close : CreditHistoryState()
}
