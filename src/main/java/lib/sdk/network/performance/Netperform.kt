package lib.sdk.network.performance

import android.content.Context
import ixnebex.EmptyStateListener
import ixnebex.StateListener

/**
 * The app's entry to the bundled measurement SDK: sets the SDK up for the production environment
 * through its host API and starts monitoring. Whatever the SDK throws (e.g. its IxneBexException
 * when no configuration is available) reaches the caller.
 */
object Netperform {

    /**
     * The host API. It is reached by name because it stays out of the build until the SDK's
     * monitoring core compiles (README); until then start fails with ClassNotFoundException.
     */
    private const val HOST_API = "ixnebex.IxneBexContext"

    @JvmStatic
    @Throws(Exception::class)
    fun start(context: Context) {
        val host = Class.forName(HOST_API)
        val environment = Class.forName("$HOST_API\$Environment")
        host.getConstructor(Context::class.java, environment)
            .newInstance(context.applicationContext, environment.getField("PRODUCTION").get(null))
        host.getMethod("startMonitoring", StateListener::class.java).invoke(null, EmptyStateListener())
    }
}
