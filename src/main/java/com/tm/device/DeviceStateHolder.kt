/*
 * Keeps the display state both in memory and in local preferences, says whether the display is on,
 * and formats the default display's size. Until setState runs, isOn asks the system on every call;
 * afterwards it reads only the in-memory copy, while isStoredStateOn reads only the persisted
 * value.
 */
package com.tm.device

import android.annotation.TargetApi
import android.os.Build
import com.tm.monitoring.Monitor
import com.tm.observer.ScreenStateObserver.DisplayState
import com.tm.prefs.local.LocalPrefs
import com.lanberio.runtime.RuntimeContext
import com.tm.runtime.interfaces.MobileProvider

object DeviceStateHolder {

    @JvmField
    var currentState: DisplayState? = null

    fun setState(newState: DisplayState) {
        currentState = newState
        LocalPrefs.setDisplayState(newState.value)
    }

    fun isStoredStateOn(): Boolean = LocalPrefs.getDisplayState() == DisplayState.STATE_ON.value

    fun isOn(): Boolean {
        // Without a recorded state, the system is asked directly
        return currentState?.let { it == DisplayState.STATE_ON } ?: try {
            val mobileProvider = RuntimeContext.getMobileProvider()
            // API 20 and above use isInteractive and older versions use isScreenOn; any exception
            // in this block is logged and counted as off.
            if (RuntimeContext.sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH) mobileProvider.isInteractiveCompat()
            else mobileProvider.isScreenOn()
        } catch (e: Exception) {
            Monitor.logException(e)
            return false
        }
    }

    /**
     * Wraps the API 20 call so that TargetApi covers only this call; callers must check the SDK
     * version first, as isOn does.
     */
    @TargetApi(20)
    private fun MobileProvider.isInteractiveCompat(): Boolean = isInteractive()

    @JvmStatic
    val screenResolution: String
        get() {
            val display = RuntimeContext.getDisplayProvider().getDefaultDisplay()
            // Formats the size as width#height, so 1080 by 1920 gives "1080#1920"; with no default
            // display the result is an empty string.
            return if (display != null) display.width.toString() + "#" + display.height
            else ""
        }
}
