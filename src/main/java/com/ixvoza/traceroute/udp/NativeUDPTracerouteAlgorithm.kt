/*
 * Runs a traceroute through a native library over JNI, with Kotlin handling threads and library
 * loading. loadLibrary must finish before traceroute or cancelTraceroute, since calling an
 * external function whose library is not loaded throws. traceroute stores the error callback in a
 * field that loadLibrary also reads to report load failures. Two atomic flags let one caller
 * perform the load while other callers wait.
 */
package com.ixvoza.traceroute.udp

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.traceroute.algorithm.TracerouteAlgorithm
import network.traceroute.algorithm.TracerouteError

class NativeUDPTracerouteAlgorithm : TracerouteAlgorithm {

    override fun traceroute(
        parameters: TracerouteAlgorithm.Parameters,
        stateCallback: (Int) -> Unit,
        errorCallback: TracerouteAlgorithm.ErrorCallback,
        stepsCallback: TracerouteAlgorithm.StepsCallback
    ) {
        this.errorCallback = errorCallback
        // The caller returns at once while the native call runs on an IO thread.
        scope.launch(Dispatchers.IO) {
            nativeTraceroute(
                destination = parameters.destination,
                totalTimeoutSec = parameters.totalTimeoutSec,
                hopTimeoutSec = parameters.hopTimeoutSec,
                maxTtl = parameters.maxTtl,
                disableDnsLookup = parameters.disableDnsLookup,
                ipV6 = parameters.ipV6
            )
        }
    }

    external fun nativeTraceroute(
        destination: String,
        totalTimeoutSec: Int,
        hopTimeoutSec: Int,
        maxTtl: Int,
        disableDnsLookup: Boolean,
        ipV6: Boolean
    )

    override suspend fun loadLibrary(scope: CoroutineScope, returnDelegate: () -> Unit) {
        // returnDelegate is posted on Main in each path: already loaded, after waiting, after
        // loading, or after a caught exception.
        if (libraryLoaded.get()) {
            scope.launch(Dispatchers.Main) {
                returnDelegate()
            }
        } else {
            // getAndSet(true) swaps atomically, so exactly one caller sees false and performs the
            // load.
            if (libraryLoadAttempted.getAndSet(true)) {
                // Another call is already loading the library; wait until it is done.
                while (!libraryLoaded.get()) {
                    // Polls every 100 ms; delay suspends the coroutine instead of blocking a
                    // thread.
                    delay(100)
                }
            } else {
                try {
                    System.loadLibrary(LIBRARY_NAME)
                    libraryLoaded.set(true)
                } catch (e: Exception) {
                    // Set only if traceroute already ran on this instance; otherwise the failure
                    // is not reported.
                    if (errorCallback != null) {
                        scope.launch(Dispatchers.Main) {
                            errorCallback?.onError(
                                TracerouteError.LIBRARY_LOADING_ERROR,
                                e.toString()
                            )
                        }
                    }
                }
            }

            scope.launch(Dispatchers.Main) {
                returnDelegate()
            }
        }
    }

    external fun nativeCancelTraceroute(finished: () -> Unit)

    override fun cancelTraceroute(returnDelegate: () -> Unit) {
        // returnDelegate goes to native code unchanged as its finished function.
        nativeCancelTraceroute(returnDelegate)
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Set only after a successful load; waiting callers poll it.
     */
    private val libraryLoaded = AtomicBoolean(false)
    private val libraryLoadAttempted = AtomicBoolean(false)
    private var errorCallback: TracerouteAlgorithm.ErrorCallback? = null

    private companion object {
        /**
         * System.loadLibrary maps this name to the platform file name, such as libtraceroute.so on
         * Android.
         */
        const val LIBRARY_NAME = "traceroute"
    }
}
