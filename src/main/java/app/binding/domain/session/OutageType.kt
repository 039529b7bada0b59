package app.binding.domain.session

/**
 * How the current session was opened.
 */
enum class OutageType {
    MSISDN_LOGIN,
    EMAIL_LOGIN,
    AUTOMATED_LOGIN,
    OUTAGE_LOGIN;

    /** The session was opened during an outage of the back end. */
    fun isOutage(): Boolean = this == OUTAGE_LOGIN
}
