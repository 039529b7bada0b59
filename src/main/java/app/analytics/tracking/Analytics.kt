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

    /**
     * The data sent with a tracked page: for now its events (e.g. "event60" for a manual widget
     * refresh), as "events" -> comma-separated list.
     */
    class Builder {
        private val events = mutableListOf<String>()

        fun addEvent(event: String) = apply { events.add(event) }

        fun build(): Map<String, Any?> = if (events.isEmpty()) emptyMap() else mapOf("events" to events.joinToString(","))
    }

    companion object {
        private const val TAG = "Analytics"
    }
}
