package app.client.core.common.math

/** This number as a divisor: zero becomes one, so a division by it cannot fail. */
fun Int.toDivisor(): Int = if (this == 0) 1 else this
