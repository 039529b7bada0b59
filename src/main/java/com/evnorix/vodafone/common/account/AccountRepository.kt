package com.evnorix.vodafone.common.account

import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import lib.mobile.core.domain.session.SessionState

/**
 * The account of the signed-in session, made from the numbers it signed in with, and the pages on
 * which the sign-in answer offers the web chat (displayWebchatSettings). The sign-in answer names no
 * service types, so they are not known here.
 */
class AccountRepository(private val sessionState: SessionState) {

    /** Null while nobody is signed in. */
    fun getAccountInfo(): AccountInfo? {
        if (!sessionState.loggedIn) return null
        return AccountInfo(sessionState.msisdns.map { AccountInfo.Service(GenericServiceNumber(it, it), null) },
            sessionState.loginResponse?.displayWebchatSettings)
    }
}
