package app.binding.domain.session.events

/**
 * Posted on the event bus when the session ends.
 */
class LogoutEvent
