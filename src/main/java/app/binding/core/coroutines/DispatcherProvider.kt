package app.binding.core.coroutines

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher the app's own coroutine scopes run on. Tests may put another one here (e.g.
 * Dispatchers.Unconfined) before the scopes launch.
 */
object DispatcherProvider {

    var dispatcher: CoroutineContext = Dispatchers.Main
}
