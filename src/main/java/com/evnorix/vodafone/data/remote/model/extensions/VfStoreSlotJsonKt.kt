/*
 * Reads the start and end times of a store booking slot from its "start-end" text. It formats
 * those times as a range and filters or bounds a list of slots by start date. Both times use the
 * shared minute-precision pattern. A missing slot or one that cannot be parsed yields null.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.common.utils.DateUtils
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.VfStoreSlotJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val VfStoreSlotJson.start: Calendar?
    get() = try {
        // parse reads only the leading date-time, so the end part after it is ignored.
        slot?.let { s -> Calendar.getInstance().apply { time = DATE_TIME_FORMAT.parse(s) } }
    } catch (e: ParseException) {
        null
    }

val VfStoreSlotJson.end: Calendar?
    get() = try {
        // The slot holds "start-end"; dropping the part between 'T' and '-' leaves the end time
        slot?.replace(Regex("T.*-"), "T")?.let { s ->
            Calendar.getInstance().apply { time = DATE_TIME_FORMAT.parse(s) }
        }
    } catch (e: ParseException) {
        null
    }

fun VfStoreSlotJson.format(): String {
    return Formatter.formatTime(start) + " - " + Formatter.formatTime(end)
}

/**
 * Both bounds come from start times. Slots that cannot be read are skipped, and if none remain the
 * result is null.
 */
val List<VfStoreSlotJson>.minDate: Calendar?
    get() = mapNotNull { it.start }.minOrNull()

val List<VfStoreSlotJson>.maxDate: Calendar?
    get() = mapNotNull { it.start }.maxOrNull()

fun List<VfStoreSlotJson>.getStoreSlotsForDay(day: Calendar): List<VfStoreSlotJson> {
    // Slots whose start cannot be read are dropped.
    return filter { slot -> slot.start.let { start -> start != null && DateUtils.isSameDay(start, day) } }
}

fun VfStoreSlotJson.getId(): String = slot.orEmpty()

private val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ENGLISH)
