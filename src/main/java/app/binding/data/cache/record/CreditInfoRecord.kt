package app.binding.data.cache.record

/**
 * A cached value with the time (ms) it was stored.
 */
class CreditInfoRecord<T>(private val value: T?, val timestamp: Long) {

    fun value(): T? = value
}
