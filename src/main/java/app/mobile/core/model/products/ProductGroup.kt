package app.mobile.core.model.products

import com.evnorix.vodafone.business.common.legacy.model.AvailableProducts
import com.evnorix.vodafone.data.remote.model.LocalizationStringJson
import com.evnorix.vodafone.data.remote.model.ProductGroupType
import java.io.Serializable

/**
 * A group of products of which the user picks according to [type], read from the legacy
 * available products.
 */
class ProductGroup(
    val id: String?,
    val type: ProductGroupType?,
    val titleKey: List<LocalizationStringJson>?,
    /** Text of the "keep as is / off" option of an optional group. */
    val currentLabel: List<LocalizationStringJson>?,
    val fallbackLabel: List<LocalizationStringJson>?,
    val products: List<Product>
) : Serializable {

    /** The active product, the first in list order. */
    val selectedProduct: Product?
        get() = products.firstOrNull { it.isSelected }

    /** The price of the first priced product, null when none has one. */
    fun price(): Double? = products.firstNotNullOfOrNull { it.amount }

    /** Nothing in the group is active and nothing can be added. */
    fun isHidden(): Boolean = products.none { it.isSelected || it.isEnabled }

    fun isSupercharger(): Boolean = id?.startsWith(AvailableProducts.PRODUCT_GROUP_SUPERCHARGER) == true

    fun isWorldwide(): Boolean = products.any { it.isWorldTariff() }

    fun isDayPass(): Boolean = products.any { it.isDayTariff() }

    fun isBusiness(): Boolean = products.any { it.isVoiceBusinessZonePackage() || it.isDataBusinessZonePackage() }

    fun isRoamingCard(): Boolean = products.any { it.isCardTariff() }

    fun isDayTariffPackage(): Boolean = products.any { it.isRoamingPackage() }

    fun isBlocking(): Boolean = products.any { it.isRoamingBarring() }

    companion object {
        fun from(group: AvailableProducts.ProductGroup): ProductGroup = ProductGroup(
            id = group.groupId,
            type = group.type?.let { ProductGroupType.valueOf(it.name) },
            titleKey = group.displayName?.let(Product::texts),
            currentLabel = group.activeProductDisplayText?.let(Product::texts),
            fallbackLabel = group.noChosenProductDisplayText?.let(Product::texts),
            products = group.products.orEmpty().map(Product::from)
        )
    }
}
