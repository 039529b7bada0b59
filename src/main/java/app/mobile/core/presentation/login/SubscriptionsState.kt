package app.mobile.core.presentation.login

/** The outcome of the subscription step of account selection. */
sealed class SubscriptionsState {
    /** The session moved to the chosen role and subscription. */
    object Success : SubscriptionsState()

    /** The step was closed without a choice. */
    object Dismissed : SubscriptionsState()
}
