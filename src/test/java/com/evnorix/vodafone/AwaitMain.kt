package com.evnorix.vodafone

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds (or 10 s pass) while the stand-in back end answers on
 * OkHttp's threads; returns whether it holds.
 */
fun awaitMain(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return done()
}
