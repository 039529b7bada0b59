/*
 * Runs a callback once, on the lifecycle's first entry into ACTIVE, then unregisters itself; the
 * companion keeps at most one such listener in current.
 */
package com.tm.lifecycle

import com.tm.lifecycle.LifecycleStateMachine.State
import java.util.concurrent.atomic.AtomicBoolean

class ActivationListener private constructor(
        private val lifecycleHandler: LifecycleHandler,
        private val runnable: Runnable
) : LifecycleStateMachine.NoOpStateListener() {

    private val fired = AtomicBoolean(false)

    override fun onStateEntered(state: State) {
        // compareAndSet lets only one caller run the callback when register's direct check and a
        // state machine callback both see ACTIVE.
        if (state == State.ACTIVE && fired.compareAndSet(false, true)) {
            runnable.run()
            // Removing itself while being notified does not disturb the machine, which loops over
            // a copy of its listener list.
            lifecycleHandler.removeListener(this)
        }
    }

    companion object {

        var current: ActivationListener? = null

        // Replaces the previous listener and runs at once if the handler is already active
        @JvmStatic
        @Synchronized
        fun register(lifecycleHandler: LifecycleHandler, runnable: Runnable): ActivationListener {
            current?.let { lifecycleHandler.removeListener(it) }
            current = ActivationListener(lifecycleHandler, runnable).also {
                // The listener is added before the state is read, so an ACTIVE entry between the
                // two steps is still seen; the fired flag prevents a second run.
                lifecycleHandler.addListener(it)
                it.onStateEntered(lifecycleHandler.getState())
            }
            return checkNotNull(current)
        }
    }
}
