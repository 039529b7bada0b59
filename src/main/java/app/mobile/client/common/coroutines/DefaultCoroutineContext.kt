package app.mobile.client.common.coroutines

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

private const val TAG = "Coroutines"

/**
 * The context a screen's coroutines run with: a failure that no code of the coroutine caught is
 * logged instead of ending the process.
 */
fun defaultCoroutineContext(): CoroutineContext =
    CoroutineExceptionHandler { _, throwable -> Log.e(TAG, "Coroutine failed", throwable) }
