package com.tm.scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * A queue that runs tasks one after the other on its own looper thread (the main scheduler on the
 * main thread). The SDK's queues are reached through the companion; [stop] quits their threads and
 * [start] makes new ones.
 */
class TaskScheduler private constructor(private val handlerFactory: () -> Handler) : Executor {

    @Volatile
    private var handler: Handler = handlerFactory()

    /** Runs [command] on this queue as soon as the tasks before it are done. */
    override fun execute(command: Runnable) {
        handler.post(command)
    }

    /** Runs [command] once after [delay]; the returned handle removes it if it has not run yet. */
    fun schedule(delay: Long, unit: TimeUnit, command: Runnable): ScheduledTask {
        val target = handler
        target.postDelayed(command, unit.toMillis(delay))
        return object : ScheduledTask {
            override fun cancel() = target.removeCallbacks(command)
        }
    }

    /** Runs [command] every [period], the first time one period from now. */
    fun scheduleRepeating(period: Long, unit: TimeUnit, command: Runnable): ScheduledTask {
        val target = handler
        val periodMs = unit.toMillis(period)
        val repeating = object : Runnable {
            @Volatile
            var cancelled = false

            override fun run() {
                command.run()
                if (!cancelled) target.postDelayed(this, periodMs)
            }
        }
        target.postDelayed(repeating, periodMs)
        return object : ScheduledTask {
            override fun cancel() {
                repeating.cancelled = true
                target.removeCallbacks(repeating)
            }
        }
    }

    @Volatile
    private var quitting = false

    private fun quit() {
        if (handler.looper != Looper.getMainLooper()) {
            handler.looper.quitSafely()
            quitting = true
        }
    }

    private fun restart() {
        if (handler.looper != Looper.getMainLooper() && (quitting || !handler.looper.thread.isAlive)) {
            handler = handlerFactory()
            quitting = false
        }
    }

    companion object {
        private val instance = TaskScheduler { ThreadHandler("TMSchedulerThread") }
        private val background = TaskScheduler { ThreadHandler("TMBackgroundThread") }
        private val main = TaskScheduler { Handler(Looper.getMainLooper()) }
        private val monitor = TaskScheduler { ThreadHandler("TMMonitorThread") }
        private val file = TaskScheduler { ThreadHandler("TMFileThread") }
        private val callback = TaskScheduler { ThreadHandler("TMCallbackThread") }
        private val slicing = TaskScheduler { ThreadHandler("TMSlicingThread") }
        // The scheduler's own queue is not among them: it tells the host of each state change, the
        // stop that ends the others included.
        private val queues = listOf(background, monitor, file, callback, slicing)

        @JvmStatic
        fun getInstance(): TaskScheduler = instance

        @JvmStatic
        fun getBackgroundScheduler(): TaskScheduler = background

        @JvmStatic
        fun getMainScheduler(): TaskScheduler = main

        @JvmStatic
        fun monitorQueue(): TaskScheduler = monitor

        @JvmStatic
        fun fileQueue(): TaskScheduler = file

        @JvmStatic
        fun callbackQueue(): TaskScheduler = callback

        /** Runs telephony callbacks. */
        @JvmStatic
        fun getCallbackExecutor(): Executor = callback

        /** Receives network slicing configurations. */
        @JvmStatic
        fun getSlicingExecutor(): Executor = slicing

        /** Makes new threads for queues that [stop] ended. */
        @JvmStatic
        fun start() = queues.forEach { it.restart() }

        /** Quits the queues' threads once their due tasks have run. */
        @JvmStatic
        fun stop() = queues.forEach { it.quit() }
    }
}
