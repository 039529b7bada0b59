package app.client.base.util.error.handling

import mobile.core.app.presentation.deeplink.error.CoroutineErrorHandler

/** Tells the user about the failure [e] of work started by [source] (a screen or view model). */
fun handleError(source: Any, e: Throwable) = CoroutineErrorHandler.handleError(source, e)
