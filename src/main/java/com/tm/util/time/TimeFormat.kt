package com.tm.util.time

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Time stamps as the SDK writes them (UTC, ISO 8601) and day arithmetic in local time. */
object TimeFormat {

    private val utcFormat = ThreadLocal.withInitial {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    /** For example 0 gives "1970-01-01T00:00:00.000Z". */
    @JvmStatic
    fun format(timestampMs: Long): String = utcFormat.get()!!.format(timestampMs)

    /** Converts a time in nanoseconds since boot (CellInfo.timeStamp) to wall-clock milliseconds. */
    @JvmStatic
    fun toMillis(elapsedRealtimeNanos: Long): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000L

    @JvmStatic
    fun toCalendar(timestampMs: Long): Calendar = Calendar.getInstance().apply { timeInMillis = timestampMs }

    /** Local midnight at the start of the day holding [timestampMs]. */
    @JvmStatic
    fun startOfDay(timestampMs: Long): Long = toCalendar(timestampMs).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
