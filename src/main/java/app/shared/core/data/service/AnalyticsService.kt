package app.shared.core.data.service

import lib.mcare.core.services.remote.TealiumTrackViewCalledEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * What analytics last recorded: [screenName] is the page name of the last page view the app
 * tracked (empty before the first), so a result screen can report under the screen it follows.
 */
class AnalyticsService(eventBus: EventBus) {

    @Volatile
    var screenName: String = ""
        private set

    init {
        eventBus.register(this)
    }

    @Subscribe
    fun onPageViewed(event: TealiumTrackViewCalledEvent) {
        screenName = event.viewName
    }
}
