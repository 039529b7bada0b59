package app.mobile.core.ui.myservices.oneservices

/** The one-services screen (OneServicesActivity). */
object ServicesScreen {

    /** Which services the service tab lists: all of the number's, or only the active ones. */
    enum class Mode { ALL, ACTIVE }
}
