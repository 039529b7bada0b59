package com.tm.util

import android.net.TrafficStats
import android.os.Process

/**
 * Names for the uids below the first application uid, which belong to the platform rather than to
 * an installed package, and for the special uids of the traffic statistics.
 */
object UidUtils {

    private val SYSTEM_UID_NAMES = mapOf(
        0 to "root",
        1000 to "system",
        1001 to "radio",
        1002 to "bluetooth",
        1010 to "wifi",
        1013 to "media",
        1019 to "drm",
        1021 to "gps",
        1027 to "nfc",
        1051 to "dns",
        1052 to "dns_tether",
        1073 to "network_stack",
        TrafficStats.UID_REMOVED to "removed",
        TrafficStats.UID_TETHERING to "tethering"
    )

    /** True for platform uids: those below Process.FIRST_APPLICATION_UID. */
    @JvmStatic
    fun isSystemUid(uid: Int): Boolean = uid < Process.FIRST_APPLICATION_UID

    /** The platform's name of [uid], or "system_<uid>" for one without a known name. */
    @JvmStatic
    fun getNameForSystemUid(uid: Int): String = SYSTEM_UID_NAMES[uid] ?: "system_$uid"
}
