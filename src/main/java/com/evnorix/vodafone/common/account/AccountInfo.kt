package com.evnorix.vodafone.common.account

import com.evnorix.vodafone.common.servicenumber.ServiceNumber

/** The signed-in account: its services and the pages on which it is offered the web chat. */
class AccountInfo(private val services: List<Service>, private val chatPages: List<String>?) {

    fun getServices(): List<Service> = services

    fun isSingleNumber(): Boolean = services.size <= 1

    /** Page ids (see PageTracking) with the chat button; null when the account has none. */
    fun getChatPages(): List<String>? = chatPages

    class Service(private val serviceNumber: ServiceNumber?, private val serviceType: String?) {
        fun getServiceNumber(): ServiceNumber? = serviceNumber

        fun getServiceType(): String? = serviceType
    }
}
