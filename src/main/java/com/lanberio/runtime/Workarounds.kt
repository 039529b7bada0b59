/*
 * Caches, on first read, one detector's telephony-avoidance answer for the whole process.
 */
package com.lanberio.runtime

object Workarounds {

    private val detector by lazy { WorkaroundDetector() }

    val isAvoidingTelephonyMgr by lazy { detector.shouldAvoidTelephonyMgr }

}
