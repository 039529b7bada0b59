package app.binding.domain.session.events

import app.binding.domain.session.OutageType

/**
 * Posted on the event bus after a sign-in succeeded.
 */
class LoginEvent(
    val loginType: OutageType,
    val success: Boolean?
)
