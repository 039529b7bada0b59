package com.tm.observer

/**
 * A listener registry; listeners() returns the listeners to notify for an event.
 */
interface Observable2<Listener> {
    fun addListener(listener: Listener)

    fun listeners(): List<Listener>

    fun removeListener(listener: Listener)

    fun clear()
}
