/*
 * Supplies a channel-configuration Observable2 that stores nothing: adds, removes and clears are
 * ignored, and listeners() is always empty.
 */
package com.tm.observer

object NoOpObservables {
    fun getObservables(): Observable2<ChannelConfigListener> {
        // A new instance is returned on each call.
        return EmptyObservable()
    }

    class EmptyObservable : Observable2<ChannelConfigListener> {
        override fun addListener(listener: ChannelConfigListener) {}
        override fun listeners(): List<ChannelConfigListener> {
            return emptyList()
        }

        override fun removeListener(listener: ChannelConfigListener) {}
        override fun clear() {}
    }
}
