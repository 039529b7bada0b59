package app.features

/** Features that can be switched on and off (see FeatureFlags). */
enum class FeatureKey {
    X_BOT
}
