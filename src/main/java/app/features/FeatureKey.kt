package app.features

/** Features that can be switched on and off (see FeatureFlags). */
enum class FeatureKey {
    X_BOT,
    /** Data offers are always shown on the dashboard. */
    OFFERS,
    /** Postponing a payment (promise to pay) is offered. */
    PTP,
    /** The customer's move over from UPC is looked up and offered. */
    UPC_MIGRATION
}
