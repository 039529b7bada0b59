package lib.mcare.core.domain.session.events

/**
 * Posted on the event bus when a signed-in session could not be renewed and the user was signed
 * out.
 */
class ReloginFailedEvent
