/*
 * Keeps a duplicate-free listener list guarded by the instance lock and ties subclass observation
 * to it: startObserving runs when the first listener arrives, stopObserving runs when the list
 * becomes empty or is cleared, and listeners() hands out a copy for notification loops.
 */
package com.tm.observer

abstract class AbstractObservable<Listener> : Observable2<Listener> {

    @JvmField
    var tag: String = "RO.OBSERVABLE." + javaClass.simpleName
    val listeners = mutableListOf<Listener>()

    @get:Synchronized
    val listenerCount: Int
        get() = listeners.size

    @Synchronized
    override fun addListener(listener: Listener) {
        if (listenerCount == 0) {
            startObserving()
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    @Synchronized
    override fun removeListener(listener: Listener) {
        listeners.remove(listener)
        if (listenerCount == 0) {
            stopObserving()
        }
    }

    @Synchronized
    override fun clear() {
        listeners.clear()
        stopObserving()
    }

    @Synchronized
    override fun listeners(): List<Listener> = ArrayList(listeners);

    abstract fun startObserving()

    abstract fun stopObserving()


}
