package lib.mobile.core.domain.session

import app.binding.domain.session.OutageType

/** Whether the session may use only part of the app: a sign-in during an outage. */
class AccessState(private val sessionState: SessionState) {

    fun isRestricted(): Boolean = sessionState.loginType == OutageType.OUTAGE_LOGIN
}
