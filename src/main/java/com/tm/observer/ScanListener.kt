/*
 * Start and stop notifications sent by SpeedometerTracker; the defaults' ignore does nothing.
 */
package com.tm.observer

interface ScanListener {
    fun start()

    fun stop()

    object ScanListenerDefaults {
        fun ignore(listener: ScanListener) = Unit
    }
}
