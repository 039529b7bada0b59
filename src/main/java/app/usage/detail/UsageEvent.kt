package app.usage.detail

/** What the usage detail screen is asked to do. */
sealed class UsageEvent {
    /** The bottom sheet's action button. */
    object Action : UsageEvent()

    /** The bottom sheet was closed. */
    object Close : UsageEvent()

    /** A section's button without an action. */
    object None : UsageEvent()

    /** Open the details (the speed booster) of [msisdn]. */
    class Details(val msisdn: String?) : UsageEvent()
}
