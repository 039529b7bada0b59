package mobile.core.app.binding.session

/**
 * What a sign-in sends as its password: a password for a service number (SN), a billing account
 * (BA) or an e-mail, or a refresh token issued for one of them.
 */
enum class CredentialType {
    SN_PASSWORD,
    BA_PASSWORD,
    EMAIL,
    SN_REFRESH_TOKEN,
    BA_REFRESH_TOKEN,
    EMAIL_REFRESH_TOKEN
}
