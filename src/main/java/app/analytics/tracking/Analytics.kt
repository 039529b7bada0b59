package app.analytics.tracking

import android.util.Log
import lib.mcare.core.services.remote.TealiumTrackViewCalledEvent
import org.greenrobot.eventbus.EventBus

/**
 * The analytics tracker. Views are recorded once initialize() has run: each one is posted on the
 * app's EventBus as a TealiumTrackViewCalledEvent, and written to the log when debug is on.
 */
class Analytics(private val eventBus: EventBus) {

    @Volatile
    private var initialized = false

    @Volatile
    private var debugEnabled = false

    fun initialize() {
        initialized = true
    }

    fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    fun trackView(viewName: String, data: Map<String, Any?>) {
        if (!initialized) return
        if (debugEnabled) {
            Log.d(TAG, "trackView $viewName $data")
        }
        eventBus.post(TealiumTrackViewCalledEvent(viewName, data))
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
