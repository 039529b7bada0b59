package com.tm.location

import com.tm.message.MessageBuilder

/**
 * A rectangle on the map given by its centre and its half-extent ("radius") in degrees of
 * latitude and longitude. -1 marks a value that is not set.
 */
class BoundingArea @JvmOverloads constructor(
    private val latCenter: Double = -1.0,
    private val lonCenter: Double = -1.0,
    private val latRadius: Double = -1.0,
    private val lonRadius: Double = -1.0,
) {
    fun latCenter(): Double = latCenter
    fun lonCenter(): Double = lonCenter
    fun latRadius(): Double = latRadius
    fun lonRadius(): Double = lonRadius

    /** True when every value is set and the radii are positive. */
    val isValid: Boolean
        get() = latCenter != -1.0 && lonCenter != -1.0 && latRadius > 0.0 && lonRadius > 0.0

    fun addToMessage(message: MessageBuilder) {
        message.put(
            "bound",
            MessageBuilder()
                .put("latc", latCenter)
                .put("lonc", lonCenter)
                .put("latr", latRadius)
                .put("lonr", lonRadius),
        )
    }
}
