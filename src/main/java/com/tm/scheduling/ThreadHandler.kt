/*
 * Gives each ThreadHandler its own newly started HandlerThread and binds the Handler to that
 * thread's looper. The superclass constructor argument is computed through the shared
 * LooperFactory. The factory starts the thread and blocks on a semaphore until onLooperPrepared
 * releases it. The one-argument constructor uses priority 0.
 */
package com.tm.scheduling

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Semaphore

internal class ThreadHandler(threadName: String, threadPriority: Int) : Handler(factory.createLooper(threadName, threadPriority)) {
    constructor(name: String) : this(name, 0)

    private class LooperFactory {
        private fun startLooperThread(name: String, priority: Int): Looper {
            // A brief semaphore is used to ensure that the looper has been created for this handler to attach to.
            val semaphore = Semaphore(0)
            val thread: HandlerThread = ReleasingHandlerThread(name, priority, semaphore)
            thread.start()
            // Waiting cannot be cut short by interruption, so the looper exists before it is
            // handed to the Handler constructor.
            semaphore.acquireUninterruptibly()
            return thread.looper
        }

        fun createLooper(name: String, priority: Int): Looper = factory.startLooperThread(name, priority)

        private class ReleasingHandlerThread constructor(name: String, priority: Int, private val semaphore: Semaphore) :
            HandlerThread(name, priority) {

            override fun onLooperPrepared() {
                semaphore.release()
            }
        }
    }

    companion object {
        private val factory = LooperFactory()
    }
}
