/*
 * Builds multi-line chat opening hours, one line per interval, each with a localized day name and
 * start and end times. Returns null for an empty list.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import android.content.res.Resources
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.WebchatIntervalJson

fun List<WebchatIntervalJson>.format(resources: Resources): String? {
    if (isEmpty()) return null
    val dayNames = resources.getStringArray(R.array.days)

    return buildString {
        this@format.forEach { interval ->
            val dayOfWeek = interval.dayOfWeek
            val startTime = interval.startTime
            val endTime = interval.endTime

            // Incomplete intervals are skipped, so a non-empty list can still produce an empty
            // string.
            if (dayOfWeek == null || startTime == null || endTime == null) {
                return@forEach
            }

            // dayOfWeek.value indexes R.array.days directly, so that array must line up with those
            // values.
            val day = dayNames[dayOfWeek.value]
            val start = Formatter.formatTime(startTime.toDateTimeToday().millis)
            val end = Formatter.formatTime(endTime.toDateTimeToday().millis)

            // Each line starts with a newline, so the result begins with one.
            append("\n$day  $start - $end")
        }
    }
}
