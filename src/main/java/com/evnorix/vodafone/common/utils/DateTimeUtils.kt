package com.evnorix.vodafone.common.utils

import org.joda.time.DateTime
import java.util.Date

/** Date texts the legacy gateway takes. */
object DateTimeUtils {

    /** ISO 8601 date and time with the device zone's offset, e.g. "2026-12-31T18:00:00+01:00". */
    @JvmStatic
    fun formatDateWithTime(date: Date): String = DateTime(date).toString("yyyy-MM-dd'T'HH:mm:ssZZ")
}
