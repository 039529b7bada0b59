package app.binding.domain.session

/**
 * How the current session was opened.
 */
enum class OutageType {
    MSISDN_LOGIN,
    EMAIL_LOGIN,
    AUTOMATED_LOGIN,
    OUTAGE_LOGIN
}
