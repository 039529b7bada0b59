package app.mobile.core.business.session

/**
 * How the app signs the user in when it starts: by itself with the stored sign-in (AUTOMATIC) or
 * by the user on the login screen (MANUAL).
 */
enum class AutoLoginMode {
    AUTOMATIC,
    MANUAL
}
