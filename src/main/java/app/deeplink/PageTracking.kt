package app.deeplink

/** Identifies a screen by its page id, e.g. to decide whether the chat button is offered there. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageTracking(val value: String)
