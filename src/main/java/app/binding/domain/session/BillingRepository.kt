package app.binding.domain.session

import app.binding.model.BillingDetails

/** The signed-in account's billing details, null while nobody is signed in. */
class BillingRepository(private val userModelProvider: UserModelProvider) {

    fun get(): BillingDetails? = userModelProvider.billingDetails
}
