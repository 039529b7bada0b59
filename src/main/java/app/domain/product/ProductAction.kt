package app.domain.product

import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson

/** One change of an order: the product's name, what is done to it, and its auto-FUP setting. */
class ProductAction(
    val productName: String?,
    val eligibleAction: ProductEligibleActionJson?,
    val autoFup: String? = null,
    val isAutoFupActive: Boolean = false
)
