package app.mobile.core.ui.settings

/** What the automated-login settings screen is told by [AutomatedLoginViewModel]. */
sealed class AutomatedLoginEvent {
    /** The user asked to save the settings as they are now. */
    object Save : AutomatedLoginEvent()
}
