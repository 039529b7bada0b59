package app.security.core.storage

import java.util.concurrent.ConcurrentHashMap

/**
 * Sensitive values that live in memory only while the app is in front; the app clears them each
 * time it goes to the background (InactivityLifecycleObserver).
 */
class SecureStorage private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun clear() = values.clear()

    companion object {
        private val instance = SecureStorage()

        @JvmStatic
        fun getInstance(): SecureStorage = instance
    }
}
