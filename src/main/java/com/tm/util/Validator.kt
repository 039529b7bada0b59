package com.tm.util

/** Argument checks of the public API. */
object Validator {

    /** Throws IllegalArgumentException naming [name] when [value] is null. */
    @JvmStatic
    fun requireNonNull(value: Any?, name: String) {
        if (value == null) throw IllegalArgumentException("$name must not be null")
    }
}
