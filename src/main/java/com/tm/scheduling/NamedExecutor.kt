/*
 * Runs submitted work on a fixed-size thread pool whose threads come from NamedThreadFactory, and
 * hands back cancellable ScheduledTask handles. If submission throws, the exception is logged and
 * a handle whose cancel does nothing is returned. This includes submitting to a pool that has been
 * shut down. shutdown waits up to five seconds before forcing the pool down. restartIfShutdown
 * then swaps in a fresh pool, so it must run before new work is submitted.
 */
package com.tm.scheduling

import com.tm.monitoring.Monitor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class NamedExecutor(private val threadName: String, private val threadCount: Int = Runtime.getRuntime().availableProcessors()) :
    TaskExecutor {

    private class SubmittedTask<T>(private val future: Future<T>) : ScheduledTask {
        override fun cancel() {
            // Passing true interrupts the task's thread if it is already running, instead of only
            // preventing a task that has not started.
            future.cancel(true)
        }
    }

    private var executor: ExecutorService = createExecutor()

    private fun createExecutor() = Executors.newFixedThreadPool(threadCount, NamedThreadFactory(threadName))

    private fun shutdownExecutor() {
        executor.shutdown()
        try {
            // Tasks still running after five seconds are interrupted through shutdownNow.
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            Monitor.logException(e)
            executor.shutdownNow()
        }
    }

    override fun submit(runnable: Runnable): ScheduledTask =
            try {
                SubmittedTask(executor.submit(runnable))
            } catch (e: Exception) {
                Monitor.logException(e)
                object : ScheduledTask {
                    override fun cancel() = discardTask()
                }
            }

    // Nothing to cancel when the task could not be submitted.
    @Suppress("EmptyMethod")
    private fun discardTask() = Unit

    override fun restartIfShutdown() {
        if (executor.isShutdown) {
            executor = createExecutor()
        }
    }

    override fun shutdown() {
        shutdownExecutor()
    }
}
