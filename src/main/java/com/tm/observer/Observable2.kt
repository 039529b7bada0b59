package com.tm.observer

/**
 * A listener registry; onBackground returns the listeners to notify for an event.
 */
interface Observable2<Listener> {
    fun addListener(listener: Listener)

    fun onBackground(): List<Listener>

    fun removeListener(listener: Listener)

    fun clear()
}
