package lib.sdk.network.performance

import android.content.Context
import ixnebex.EmptyStateListener
import ixnebex.IxneBexContext

/**
 * The app's entry to the bundled measurement SDK: sets the SDK up for the production environment
 * through its host API and starts monitoring. Whatever the SDK throws (e.g. its IxneBexException
 * when no configuration is available) reaches the caller.
 */
object Netperform {

    @JvmStatic
    @Throws(Exception::class)
    fun start(context: Context) {
        IxneBexContext(context.applicationContext, IxneBexContext.Environment.PRODUCTION)
        IxneBexContext.startMonitoring(EmptyStateListener())
    }
}
