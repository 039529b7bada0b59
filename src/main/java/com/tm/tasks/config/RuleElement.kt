/*
 * Immutable scheduling rule: daily hour window, recurrence, event count, message delay, redial
 * call limits and a type string.
 */
package com.tm.tasks.config

data class RuleElement(
    val hourOfDayStart: Int,
    val hourOfDayEnd: Int,
    val recurrency: Int,
    val recurrencyIntervalSec: Int,
    val numOfEvents: Int,
    val messageTransmissionDelayMinutes: Int,
    val redialCallMinuteDurationMinSeconds: Int,
    val redialCallMinuteDurationMaxSeconds: Int,
    val redialCallTimeSpanSeconds: Int,
    val type: String
)
