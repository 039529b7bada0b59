package com.evnorix.vodafone.common.utils

import android.content.Context
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

object DateUtils {

    /**
     * The device's current time.
     */
    val currentTime: Date
        get() = Date()

    fun isSameDay(first: Calendar, second: Calendar): Boolean =
        first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

    /**
     * Whole calendar days from today until the day of [end]; negative once it has passed.
     */
    fun remainingDays(end: DateTime): Int =
        Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), end.withTimeAtStartOfDay()).days

    /** The short name of [date]'s month in the app's language, e.g. "Jan". */
    fun getMonth(context: Context, date: DateTime): String =
        DateTimeFormat.forPattern("MMM").withLocale(context.resources.configuration.locales[0]).print(date)
}
