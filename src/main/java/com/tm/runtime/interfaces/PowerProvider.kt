package com.tm.runtime.interfaces

import android.os.PowerManager

/** Wake locks from the power manager. */
interface PowerProvider {
    fun newWakeLock(mode: Int, id: String): PowerManager.WakeLock?
}
