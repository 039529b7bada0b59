package mobile.core.app.binding.session

import android.content.SharedPreferences

/**
 * Session settings kept between starts: the refresh token that signs the user in automatically,
 * with the login and credential type it was issued for.
 */
class Settings(private val preferences: SharedPreferences) {

    fun isAutomaticLoginEnabled(): Boolean = refreshToken() != null

    fun refreshToken(): String? = preferences.getString(REFRESH_TOKEN, null)

    fun refreshLogin(): String? = preferences.getString(REFRESH_LOGIN, null)

    fun refreshCredentialType(): CredentialType? =
        preferences.getString(REFRESH_CREDENTIAL_TYPE, null)?.let { CredentialType.valueOf(it) }

    fun saveRefreshToken(login: String, token: String, credentialType: CredentialType) {
        preferences.edit()
            .putString(REFRESH_LOGIN, login)
            .putString(REFRESH_TOKEN, token)
            .putString(REFRESH_CREDENTIAL_TYPE, credentialType.name)
            .apply()
    }

    fun clearRefreshToken() {
        preferences.edit().remove(REFRESH_LOGIN).remove(REFRESH_TOKEN).remove(REFRESH_CREDENTIAL_TYPE).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "session_settings"
        private const val REFRESH_LOGIN = "refresh_login"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val REFRESH_CREDENTIAL_TYPE = "refresh_credential_type"
    }
}
