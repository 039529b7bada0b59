package lib.mcare.core.services.remote

/** Posted on the app's EventBus for every view the analytics tracker records. */
class TealiumTrackViewCalledEvent(val viewName: String, val data: Map<String, Any?>)
