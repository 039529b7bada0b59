/*
 * A TraceListener whose start and finish callbacks only build a text line that carries the
 * reported success flag.
 */
package com.tm.traceroute

import com.tm.traceroute.TraceRouteManager.TraceListener

class LoggingListener : TraceListener {
    override fun onStarted(isStarted: Boolean) {
        "onStarted: successful? $isStarted"
    }

    override fun onFinished(successful: Boolean) {
        "onFinished: successful? $successful"
    }
}
