package com.tm.scheduling

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaskSchedulerTest {

    @Test
    fun delayedTaskRunsOnlyWhenDueAndNotAfterCancel() {
        var runs = 0
        val scheduler = TaskScheduler.getMainScheduler()
        val looper = shadowOf(Looper.getMainLooper())

        scheduler.schedule(5, TimeUnit.SECONDS) { runs++ }
        val cancelled = scheduler.schedule(5, TimeUnit.SECONDS) { runs += 10 }
        cancelled.cancel()

        looper.idleFor(Duration.ofMillis(4999))
        assertEquals(0, runs)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals(1, runs)
    }

    @Test
    fun repeatingTaskRunsOncePerPeriodUntilCancelled() {
        var runs = 0
        val looper = shadowOf(Looper.getMainLooper())

        val task = TaskScheduler.getMainScheduler().scheduleRepeating(4, TimeUnit.MINUTES) { runs++ }
        looper.idleFor(Duration.ofMinutes(12))
        task.cancel()
        looper.idleFor(Duration.ofMinutes(8))

        assertEquals(3, runs)
    }

    @Test
    fun aQueueStartedRightAfterStopRunsLaterTasks() {
        val queue = TaskScheduler.getBackgroundScheduler()
        val busy = CountDownLatch(1)
        val ran = CountDownLatch(1)

        // A task still running keeps the stopped queue's thread alive while start runs.
        queue.execute { busy.await() }
        TaskScheduler.stop()
        TaskScheduler.start()
        busy.countDown()
        queue.execute { ran.countDown() }

        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }
}
