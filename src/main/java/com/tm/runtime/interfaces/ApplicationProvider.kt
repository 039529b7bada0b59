package com.tm.runtime.interfaces

import android.view.Display

/** Access to the window manager's default display. */
interface ApplicationProvider {
    fun getDefaultDisplay(): Display?
}
