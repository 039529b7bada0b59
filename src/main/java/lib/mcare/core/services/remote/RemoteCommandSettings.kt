package lib.mcare.core.services.remote

/** The analytics remote commands the app answers to. */
enum class RemoteCommandSettings {
    QUALTRICS_RC,
    ANALYTICS_RC,
    SMAPI_RC
}
