/*
 * Forwards the result of a start attempt to an ixnebex StateListener by way of the task scheduler.
 * It stays registered while the lifecycle is in STARTING and removes itself on entering any other
 * state, or on an event that has no transition.
 */
package com.tm.lifecycle

import com.tm.lifecycle.LifecycleStateMachine.State
import com.tm.scheduling.TaskScheduler
import ixnebex.StateListener

class StateChangeListener(
        private val lifecycleHandler: LifecycleHandler,
        private val stateListener: StateListener
) : LifecycleStateMachine.StateListener {

    private fun postStateChange(state: State) {
        // The call to the outer listener is handed to TaskScheduler instead of being made inside
        // the state machine's callback.
        TaskScheduler.getInstance().execute(Runnable { dispatchState(state, this) })
    }

    override fun onActivate() {
        lifecycleHandler.removeListener(this)
    }

    override fun onStateEntered(state: State) {
        postStateChange(state)
        // For example, ACTIVATE from UNKNOWN enters STARTING and keeps this listener registered;
        // MONITOR_STARTED then enters ACTIVE, posts onStarted and removes the listener.
        if (state != State.STARTING) {
            lifecycleHandler.removeListener(this)
        }
    }

    override fun onStateExited(state: State) {
    }

    companion object {
        private fun dispatchState(state: State, listener: StateChangeListener) {
            // STARTING and UNKNOWN report nothing, and entering HEARTBEAT is reported as the error
            // DEACTIVATED_REMOTELY.
            when (state) {
                State.ACTIVE -> listener.stateListener.onStarted()
                State.INACTIVE -> listener.stateListener.onStopped()
                State.HEARTBEAT -> listener.stateListener.onError(StateListener.StateError.DEACTIVATED_REMOTELY)
                else -> {
                }
            }
        }
    }
}
