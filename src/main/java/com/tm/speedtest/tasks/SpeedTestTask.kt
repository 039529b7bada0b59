package com.tm.speedtest.tasks

/**
 * One step of a speed test, run on a worker thread. [stop] asks a running step to end early; the
 * step still reports what it has when [run] returns.
 */
abstract class SpeedTestTask : Runnable {
    abstract fun stop()
}
