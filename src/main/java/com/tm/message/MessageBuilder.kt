package com.tm.message

import com.tm.util.time.TimeFormat

/**
 * Builds one message of the SDK's wire text: each entry is `key{value}`, entries follow each
 * other without separator, and a nested message, a [Reportable] or a list of them is written
 * inside its key's braces, e.g. `a{1}b{c{2}}`. A null value writes nothing.
 */
class MessageBuilder {

    private val content = StringBuilder()

    /** Appends `key{value}`; a [MessageBuilder] or [Reportable] value is nested. */
    fun put(key: String, value: Any?): MessageBuilder {
        if (value != null) {
            content.append(key).append('{').append(render(value)).append('}')
        }
        return this
    }

    fun putInt(key: String, value: Int): MessageBuilder = put(key, value)

    fun putLong(key: String, value: Long): MessageBuilder = put(key, value)

    /** Appends the time as [TimeFormat.format] writes it. */
    fun putTimestamp(key: String, timestampMs: Long): MessageBuilder = put(key, TimeFormat.format(timestampMs))

    /** Appends the values comma-separated under [key], e.g. `s1{-80,-90}` for one int array. */
    fun putList(key: String, values: List<*>?): MessageBuilder = put(key, values)

    /** Appends each element as `elementKey{...}` inside `key{...}`. */
    fun putList(key: String, elementKey: String, values: Collection<*>?): MessageBuilder {
        if (values != null) {
            val list = MessageBuilder()
            values.forEach { list.put(elementKey, it) }
            put(key, list)
        }
        return this
    }

    /** Appends the message [mapper] makes of each element inside `key{...}`. */
    fun <T> put(key: String, values: Collection<T>?, mapper: ValueMapper<T>): MessageBuilder {
        if (values != null) {
            val list = MessageBuilder()
            values.forEach { list.merge(mapper.map(it)) }
            put(key, list)
        }
        return this
    }

    /** Appends the values joined by [separator], e.g. `st{1#2}`. */
    fun addJoined(key: String, separator: String, values: Collection<*>): MessageBuilder =
        put(key, values.joinToString(separator) { render(it) })

    /** Appends the entries of [other] at this level. */
    fun merge(other: MessageBuilder?): MessageBuilder {
        if (other != null) content.append(other.content)
        return this
    }

    override fun toString(): String = content.toString()

    private fun render(value: Any?): String = when (value) {
        null -> ""
        is MessageBuilder -> value.toString()
        is Reportable -> MessageBuilder().also { value.writeTo(it) }.toString()
        is IntArray -> value.joinToString(",")
        is LongArray -> value.joinToString(",")
        is Array<*> -> value.joinToString(",") { render(it) }
        is Collection<*> -> value.joinToString(",") { render(it) }
        else -> value.toString()
    }
}
