package com.tm.message

/** Something that writes its fields into a message. */
interface Reportable {
    fun writeTo(message: MessageBuilder)
}
