/*
 * Wraps the lifecycle state machine and turns lifecycle calls into its events, choosing the event
 * from stored settings. onResume, onActivate and onHeartbeat all end in handleActivation, which
 * sends HEARTBEAT, ACTIVATE or DEACTIVATE depending on the opt-in and heartbeat settings.
 * MONITOR_STARTED and DEACTIVATE go straight to the machine, and listener and state calls are
 * passed on unchanged.
 */
package com.tm.lifecycle

import com.tm.lifecycle.LifecycleStateMachine.Event
import com.tm.lifecycle.LifecycleStateMachine.State
import com.tm.lifecycle.LifecycleStateMachine.StateListener
import com.tm.monitoring.Monitor
import com.tm.prefs.local.LocalPrefs
import com.tm.util.OptInManager

class LifecycleHandler {

    private val stateMachine: LifecycleStateMachine

    constructor(listener: StateListener) {
        stateMachine = LifecycleStateMachine.create(listener)
    }

    private fun isHeartbeatEnabled(): Boolean = LocalPrefs.isHeartbeatEnabled()

    private fun isAppForeground(): Boolean = OptInManager.isOptedIn()

    fun dispatch(event: Event) {
        when (event) {
            Event.ACTIVATE -> handleActivation()
            Event.MONITOR_STARTED -> stateMachine.handleEvent(Event.MONITOR_STARTED)
            Event.DEACTIVATE -> stateMachine.handleEvent(Event.DEACTIVATE)
            Event.HEARTBEAT -> handleActivation()
        }
    }

    // Activation and heartbeat requests both resolve to the event the stored settings allow
    private fun handleActivation() {
        // Not opted in gives DEACTIVATE, opted in with heartbeat gives HEARTBEAT, and anything
        // else gives ACTIVATE. For example, from UNKNOWN, opted in with heartbeat off, onResume
        // moves the machine to STARTING.
        if (isAppForeground()) {
            if (isHeartbeatEnabled()) {
                stateMachine.handleEvent(Event.HEARTBEAT)
            } else {
                stateMachine.handleEvent(Event.ACTIVATE)
            }
        } else {
            stateMachine.handleEvent(Event.DEACTIVATE)
        }
    }

    fun onResume() = dispatch(Event.ACTIVATE)

    fun onDeactivate() = dispatch(Event.DEACTIVATE)

    fun onActivate() = dispatch(Event.ACTIVATE)

    fun onHeartbeat() = dispatch(Event.HEARTBEAT)

    fun isActive(): Boolean {
        val currentState = stateMachine.currentState
        // This is true for STARTING, ACTIVE and HEARTBEAT, so a start still waiting for
        // MONITOR_STARTED already counts as active.
        return currentState != State.INACTIVE && currentState != State.UNKNOWN
    }

    fun getState(): State = stateMachine.currentState

    fun addListener(listener: StateListener) {
        stateMachine.addListener(listener)
    }

    fun removeListener(listener: StateListener) {
        stateMachine.removeListener(listener)
    }

    companion object {
        @JvmStatic
        fun create(tmCoreMediator: Monitor): LifecycleHandler {
            // The monitor becomes the machine's default listener, which is notified before any
            // listener added later.
            return LifecycleHandler(tmCoreMediator)
        }
    }
}
