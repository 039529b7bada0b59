/*
 * Implements a small state machine with five states, four events and a fixed transition table
 * built in create. Each state is a StateNode holding a map from event to node, and
 * TransitionBuilder shares one node per state so that transitions added in any order connect.
 * handleEvent is serialized on the machine. It either follows a transition, telling listeners the
 * old state was exited and the new one entered, or, when no transition exists, only calls
 * onActivate. Listeners are called on the calling thread, in registration order, over a copy of
 * the list.
 */
package com.tm.lifecycle

import androidx.annotation.WorkerThread
import java.util.Collections
import java.util.EnumMap

class LifecycleStateMachine {

    enum class State {
        UNKNOWN,
        STARTING,
        ACTIVE,
        INACTIVE,
        HEARTBEAT
    }

    enum class Event {
        ACTIVATE,
        MONITOR_STARTED,
        DEACTIVATE,
        HEARTBEAT
    }

    class StateNode(
            val state: State
    ) {
        /**
         * Each event has one destination; adding the same event again replaces the earlier
         * destination.
         */
        private val transitions: MutableMap<Event, StateNode> = EnumMap(Event::class.java)

        fun getTransition(eventType: Event): StateNode? = transitions[eventType]

        fun addTransition(eventType: Event, destination: StateNode) {
            transitions[eventType] = destination
        }
    }

    /**
     * Only build sets this; reading it on a machine that was never built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentNode: StateNode

    val currentState: State
        get() = currentNode.state

    val listeners: MutableList<StateListener> = Collections.synchronizedList(ArrayList())

    class TransitionBuilder {

        // Reusing nodes by state is what links, for example, the STARTING node reached from
        // UNKNOWN to the node that was given the MONITOR_STARTED transition.
        private val nodesByState: MutableMap<State, StateNode> = EnumMap(State::class.java)
        private val initialNode: StateNode
        private val defaultListener: StateListener

        constructor(initialState: State, defaultListener: StateListener) {
            initialNode = StateNode(initialState)
            this.defaultListener = defaultListener
            // The initial node is registered first so that later transitions from or to the
            // initial state extend this same node, which build installs.
            nodesByState[initialState] = initialNode
        }

        fun build(): LifecycleStateMachine {
            val lifecycleStateMachine = LifecycleStateMachine()
            lifecycleStateMachine.currentNode = initialNode
            // The default listener goes first and so is notified before any listener added later.
            lifecycleStateMachine.listeners.add(defaultListener)
            return lifecycleStateMachine
        }

        fun addTransition(from: State, event: Event, to: State): TransitionBuilder {
            var trigger = nodesByState[from]
            if (trigger == null) {
                trigger = StateNode(from)
                nodesByState[from] = trigger
            }
            var dest = nodesByState[to]
            if (dest == null) {
                dest = StateNode(to)
                nodesByState[to] = dest
            }
            trigger.addTransition(event, dest)
            return this
        }
    }

    fun handleEvent(eventType: Event) {
        synchronized(this) {
            // An event without a transition from the current state only reaches onActivate
            currentNode.getTransition(eventType)?.let {
                // Exit is announced while currentNode is still the old node, and entry is
                // announced after the switch. For example, ACTIVE plus HEARTBEAT calls
                // onStateExited(ACTIVE) then onStateEntered(HEARTBEAT), and the HEARTBEAT
                // self-loop announces both again.
                notifyExited(currentNode.state)
                currentNode = it
                notifyEntered(currentNode.state)
            } ?: notifyActivated()
        }
    }

    fun addListener(listener: StateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: StateListener) {
        listeners.remove(listener)
    }

    /**
     * Callbacks run synchronously on the thread that called handleEvent, while that thread holds
     * the machine's lock.
     */
    interface StateListener {
        @WorkerThread
        fun onActivate()

        @WorkerThread
        fun onStateExited(state: State)

        @WorkerThread
        fun onStateEntered(state: State)
    }

    /**
     * onStateEntered is left abstract, so subclasses supply only that callback.
     */
    abstract class NoOpStateListener : StateListener {
        override fun onActivate() {
        }

        override fun onStateExited(state: State) {
        }
    }

    /**
     * The list is copied under its own lock, so listeners can add or remove listeners during a
     * callback without disturbing the loop. A listener removed mid-loop still gets the current
     * notification.
     */
    private fun snapshotListeners(): List<StateListener> = synchronized(listeners) { ArrayList(listeners) }

    private fun notifyActivated() {
        for (listener in snapshotListeners()) {
            listener.onActivate()
        }
    }

    private fun notifyEntered(state: State) {
        for (listener in snapshotListeners()) {
            listener.onStateEntered(state)
        }
    }

    private fun notifyExited(state: State) {
        for (listener in snapshotListeners()) {
            listener.onStateExited(state)
        }
    }

    companion object {

        /**
         * UNKNOWN, then ACTIVATE, then MONITOR_STARTED leads through STARTING to ACTIVE.
         * MONITOR_STARTED is accepted only in STARTING, and STARTING accepts nothing else, so a
         * DEACTIVATE there only triggers onActivate.
         */
        fun create(listener: StateListener): LifecycleStateMachine {
            return TransitionBuilder(State.UNKNOWN, listener)
                    .addTransition(State.UNKNOWN, Event.ACTIVATE, State.STARTING)
                    .addTransition(State.UNKNOWN, Event.DEACTIVATE, State.INACTIVE)
                    .addTransition(State.UNKNOWN, Event.HEARTBEAT, State.HEARTBEAT)
                    .addTransition(State.INACTIVE, Event.ACTIVATE, State.STARTING)
                    .addTransition(State.INACTIVE, Event.HEARTBEAT, State.HEARTBEAT)
                    .addTransition(State.ACTIVE, Event.DEACTIVATE, State.INACTIVE)
                    .addTransition(State.ACTIVE, Event.HEARTBEAT, State.HEARTBEAT)
                    .addTransition(State.STARTING, Event.MONITOR_STARTED, State.ACTIVE)
                    .addTransition(State.HEARTBEAT, Event.DEACTIVATE, State.INACTIVE)
                    .addTransition(State.HEARTBEAT, Event.ACTIVATE, State.STARTING)
                    .addTransition(State.HEARTBEAT, Event.HEARTBEAT, State.HEARTBEAT)
                    .build()
        }
    }
}
