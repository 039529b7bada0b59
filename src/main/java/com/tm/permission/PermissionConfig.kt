package com.tm.permission

import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.monitoring.Monitor
import com.tm.prefs.local.LocalPrefs
import com.tm.prefs.local.UserPrefs
import com.tm.scheduling.TaskScheduler
import ixnebex.StateListener

/**
 * The user's consent to personalised monitoring: kept in the SDK's preferences, given through
 * [request], taken back through [revoke] or by the server (see [applyConfig]); each change is
 * reported to the server as a "consent" message.
 */
class PermissionConfig {

    @Volatile
    private var consent = Consent(Consent.Level.NONE, "", 0L)

    /** Reads the stored consent. */
    fun load() {
        val level = Consent.Level.values().getOrNull(LocalPrefs.getInt(KEY_LEVEL, Consent.Level.NONE.ordinal))
            ?: Consent.Level.NONE
        consent = Consent(level, LocalPrefs.getString(KEY_REASON) ?: "", LocalPrefs.getLong(KEY_TS, 0L))
    }

    fun hasConsent(level: Consent.Level): Boolean = consent.level == level

    /**
     * Gives (mode ON) or withdraws (mode OFF) the user's consent with the request's reason and
     * reports it; the listener then hears onInitialized.
     */
    fun request(request: PermissionRequest, listener: StateListener?) {
        val level = if (request.mode == PermissionRequest.Mode.ON) Consent.Level.USER_ONLY else Consent.Level.NONE
        update(Consent(level, request.reason, TimeSource.now()))
        listener?.let { TaskScheduler.getMainScheduler().execute { it.onInitialized() } }
    }

    /**
     * Takes back the consent of [scope]; with [expireDeviceId] the user id is dropped so a new one
     * is made. The listener then hears onStopped.
     */
    fun revoke(scope: PermissionRequest.Scope, expireDeviceId: Boolean, listener: StateListener?) {
        if (scope == PermissionRequest.Scope.USER_ONLY) {
            update(Consent(Consent.Level.NONE, "", TimeSource.now()))
        }
        if (expireDeviceId) {
            UserPrefs.reset()
        }
        listener?.let { TaskScheduler.getMainScheduler().execute { it.onStopped() } }
    }

    /** Carries out a permission command that a server answer named (see [isConfigId]). */
    fun applyConfig(configId: Long) {
        if (configId == CONFIG_REVOKE_USER) {
            revoke(PermissionRequest.Scope.USER_ONLY, false, null)
        }
    }

    private fun update(newConsent: Consent) {
        consent = newConsent
        LocalPrefs.putInt(KEY_LEVEL, newConsent.level.ordinal)
        LocalPrefs.putString(KEY_REASON, newConsent.reason)
        LocalPrefs.putLong(KEY_TS, newConsent.timestamp)
        Monitor.getInstance()?.sendMessage(
            MessageBuilder().put(
                "consent",
                MessageBuilder()
                    .put("lvl", newConsent.level.ordinal)
                    .put("rsn", newConsent.reason)
                    .putTimestamp("ts", newConsent.timestamp),
            ),
        )
    }

    companion object {
        private const val KEY_LEVEL = "KEY_CONSENT_LEVEL"
        private const val KEY_REASON = "KEY_CONSENT_REASON"
        private const val KEY_TS = "KEY_CONSENT_TS"

        /** Id by which a server answer withdraws the user's consent. */
        const val CONFIG_REVOKE_USER = 2L

        /** True when a server answer's id is a permission command rather than a config. */
        @JvmStatic
        fun isConfigId(configId: Long): Boolean = configId == CONFIG_REVOKE_USER
    }
}
