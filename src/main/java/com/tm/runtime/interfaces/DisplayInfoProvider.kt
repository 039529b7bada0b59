package com.tm.runtime.interfaces

import android.view.Display

/** Access to the displays known to the display manager. */
interface DisplayInfoProvider {
    fun getDisplay(display: Int): Display?
}
