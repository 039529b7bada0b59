package com.evnorix.vodafone.common.account

import com.evnorix.vodafone.common.servicenumber.GenericServiceNumber
import lib.mobile.core.domain.session.SessionState

/**
 * The account of the signed-in session, made from the numbers it signed in with. The sign-in answer
 * names no chat pages and no service types, so neither is known here.
 */
class AccountRepository(private val sessionState: SessionState) {

    /** Null while nobody is signed in. */
    fun getAccountInfo(): AccountInfo? {
        if (!sessionState.loggedIn) return null
        return AccountInfo(sessionState.msisdns.map { AccountInfo.Service(GenericServiceNumber(it, it), null) }, null)
    }
}
