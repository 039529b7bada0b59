package com.evnorix.vodafone.common.servicenumber

import lib.mcare.core.domain.session.SessionService

/** The service numbers of the signed-in session: whether there are several and which one is chosen. */
class ServiceNumberManager(private val sessionService: SessionService) {

    fun isMultiSim(): Boolean = sessionService.sessionState().msisdns.size > 1

    /** The number the screens show first: the session's current one. */
    fun getDefaultNumber(): ServiceNumber? = sessionService.currentMsisdn()

    /** Makes [msisdn] the session's current number when it is one of its numbers. */
    fun selectNumber(msisdn: String) = sessionService.setLoginNumber(msisdn)
}
