package com.tm.util

import android.util.Log

/** The SDK's log: errors and debug lines go to logcat under the caller's tag. */
object ErrorLog {

    @JvmStatic
    fun log(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message ?: throwable.javaClass.name, throwable)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
