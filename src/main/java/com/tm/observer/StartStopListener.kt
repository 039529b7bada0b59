/*
 * Start and stop notifications in which stop defaults to doing nothing; ignore also does nothing.
 */
package com.tm.observer

interface StartStopListener {
    fun start()

    fun stop() = Unit

    object StartStopDefaults {
        fun ignore(listener: StartStopListener) = Unit
    }
}
