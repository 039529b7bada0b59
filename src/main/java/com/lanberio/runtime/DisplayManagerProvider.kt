/*
 * Looks up displays by id through the system display manager, which is fetched lazily on first
 * use.
 */
package com.lanberio.runtime

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import com.tm.runtime.interfaces.DisplayInfoProvider

@SuppressLint("SystemServiceDetected")
/** Access to Android's DisplayManager.  */
class DisplayManagerProvider(private val context: Context) : DisplayInfoProvider {

    private val displayManager: DisplayManager? by lazy {
            // Below API 17 the manager stays null, so getDisplay returns null for every display
            // id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager else null
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun getDisplay(display: Int): Display? = displayManager?.getDisplay(display)
 }
