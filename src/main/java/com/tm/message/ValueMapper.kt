package com.tm.message

/** Turns one list element into the message written for it. */
fun interface ValueMapper<T> {
    fun map(value: T): MessageBuilder
}
