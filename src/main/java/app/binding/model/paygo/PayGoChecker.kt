package app.binding.model.paygo

import app.binding.model.ServiceItem

/**
 * Pay-as-you-go services: those whose subscription has the PayGo tariff type.
 */
object PayGoChecker {

    private const val PAYGO_TARIFF_TYPE = "PAYGO"

    @JvmStatic
    fun isPayGo(service: ServiceItem): Boolean =
        service.subscription.tariffType.equals(PAYGO_TARIFF_TYPE, ignoreCase = true)
}
