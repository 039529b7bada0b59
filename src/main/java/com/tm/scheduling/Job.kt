package com.tm.scheduling

/** A unit of background work whose result goes to a [Callback]. */
class Job {
    /** Receives the result of type [T] of a job. */
    interface Callback<T>
}
