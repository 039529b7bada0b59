package network.traceroute.algorithm

import kotlinx.coroutines.CoroutineScope
import traceroute.engine.core.model.TraceHopResult

/**
 * A way of running a traceroute. The run is asynchronous: states arrive through the state callback,
 * each hop through the steps callback, failures through the error callback.
 */
interface TracerouteAlgorithm {

    class Parameters(
        val destination: String,
        val totalTimeoutSec: Int,
        val hopTimeoutSec: Int,
        val maxTtl: Int,
        val disableDnsLookup: Boolean,
        val ipV6: Boolean
    )

    fun interface ErrorCallback {
        fun onError(error: TracerouteError, message: String)
    }

    fun interface StepsCallback {
        fun onStep(hop: TraceHopResult)
    }

    /** [stateCallback] gets the ordinal of a [traceroute.engine.core.TraceState]. */
    fun traceroute(
        parameters: Parameters,
        stateCallback: (Int) -> Unit,
        errorCallback: ErrorCallback,
        stepsCallback: StepsCallback
    )

    /** Makes the algorithm ready to run, then calls [returnDelegate]. */
    suspend fun loadLibrary(scope: CoroutineScope, returnDelegate: () -> Unit)

    /** Ends a running trace, then calls [returnDelegate]. */
    fun cancelTraceroute(returnDelegate: () -> Unit)
}
