package app.client.core.ui.myservices

/** What the customer-info screen is told by [CustomerInfoViewModel]. */
sealed class CustomerInfoEvent {
    /** The customer's data could not be loaded. */
    object ShowError : CustomerInfoEvent()
    object Close : CustomerInfoEvent()
    /** Open the web page where the personal data is changed. */
    object OpenLink : CustomerInfoEvent()
    /** Open the marketing opt-ins. */
    object OpenOptIn : CustomerInfoEvent()
}
