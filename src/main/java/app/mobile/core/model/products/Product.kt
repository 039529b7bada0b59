package app.mobile.core.model.products

import com.evnorix.vodafone.business.common.legacy.model.AvailableProducts
import com.evnorix.vodafone.business.common.legacy.model.Product as LegacyProduct
import com.evnorix.vodafone.data.remote.model.LocalizationStringJson
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.ServiceSubFamilyJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import mobile.selfcare.app.ui.myservices.ProductValidity
import java.io.Serializable
import java.util.Date

/**
 * A product the user can pick in a [ProductGroup], read from the legacy available products.
 */
class Product(
    val id: String,
    val code: String?,
    val labelKey: List<LocalizationStringJson>?,
    val amount: Double?,
    /** How many [period]s the price covers; null when the product has no price period. */
    val currency: Int?,
    val period: UnitOfMeasurementJson?,
    /** The product may be changed (added, removed or modified). */
    val isEnabled: Boolean,
    /** The product is active for the number. */
    val isSelected: Boolean,
    private val family: ServiceFamilyJson?,
    private val subFamily: ServiceSubFamilyJson?,
    private val options: List<String>?,
    /** How long the product lasts once active; null when it has no set duration. */
    val validity: ProductValidity? = null,
    /** The day the active product ends; null when it runs on. */
    val validTo: Date? = null,
    /** The product ends with the current bill cycle (shown instead of [validTo]). */
    val isValidTillEndOfCycle: Boolean = false,
    /** The product is not listed to the user. */
    val isHidden: Boolean = false,
    private val partOfBundle: Boolean = false,
    private val partOfRed: Boolean = false
) : Serializable {

    fun isActive(): Boolean = isSelected

    /** The product comes with the tariff's bundle. */
    fun isPartOfBundle(): Boolean = partOfBundle

    /** The product comes with a Red (fixed and mobile) bundle. */
    fun isPartOfRed(): Boolean = partOfRed

    /** The values the product's attributes may be set to; null when it has no attributes. */
    fun options(): List<String>? = options

    fun isWorldTariff(): Boolean = code == ROAMING_WORLD

    fun isDayTariff(): Boolean = code.equals(ROAMING_DAY, ignoreCase = true)

    fun isCardTariff(): Boolean = code.equals(ROAMING_CARD, ignoreCase = true)

    fun isVoiceBusinessZonePackage(): Boolean = family == ServiceFamilyJson.ROAMING && subFamily == ServiceSubFamilyJson.VOICE

    fun isDataBusinessZonePackage(): Boolean = family == ServiceFamilyJson.ROAMING && subFamily == ServiceSubFamilyJson.DATA

    internal fun isRoamingPackage(): Boolean = family == ServiceFamilyJson.ROAMING && subFamily == ServiceSubFamilyJson.PACKAGE

    internal fun isRoamingBarring(): Boolean = family == ServiceFamilyJson.ROAMING && subFamily == ServiceSubFamilyJson.BARRING

    companion object {
        private const val ROAMING_WORLD = "VROAMWOR"
        private const val ROAMING_DAY = "DAS001"
        private const val ROAMING_CARD = "PRP001"

        fun from(product: AvailableProducts.ProductToChange): Product = Product(
            id = product.productId.orEmpty(),
            code = product.productCode,
            labelKey = product.productSpec?.displayName?.let(::texts),
            amount = product.priceAmount,
            currency = product.productSpec?.periodDuration,
            period = product.productSpec?.periodDurationMeasure,
            isEnabled = product.isEnabled,
            isSelected = product.status == LegacyProduct.Status.ACTIVE,
            family = product.productSpec?.serviceFamily,
            subFamily = product.productSpec?.serviceSubFamily,
            options = product.productAttributes?.flatMap { it.availableValues.orEmpty() },
            validity = product.productSpec?.serviceDuration?.let { ProductValidity(it, product.productSpec?.serviceDurationMeasure) },
            validTo = product.endDate,
            partOfBundle = product.isBundled,
            partOfRed = product.isVirtualBundled
        )

        internal fun texts(list: List<com.evnorix.vodafone.business.common.legacy.model.LocalizationString>): List<LocalizationStringJson> =
            list.map { LocalizationStringJson(text = it.text, language = it.language, title = it.title) }
    }
}
