package com.evnorix.vodafone.ui.chat

import lib.mobile.core.domain.session.SessionState

/** The web chat serves signed-in users only (its page is loaded for the session). */
class WebChatConfig(private val sessionState: SessionState) {

    fun isAvailable(): Boolean = sessionState.loggedIn
}
