/*
 * Holds one product as a serializable record of mostly nullable fields, with nested spec, promo,
 * attribute and status types. Every overcharge property reads the attribute named by
 * PRODUCT_ATTR_AUTOFUP through getAttribute and recomputes on each access, so replacing
 * productAttributes changes them at once. Status maps the JSON names "Active" and "Inactive" to
 * its constants.
 */
package com.evnorix.vodafone.business.common.legacy.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.ServiceSubFamilyJson
import com.evnorix.vodafone.data.remote.model.UnitOfMeasurementJson
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json

open class Product: Serializable {
    companion object {
        const val PRODUCT_ATTR_AUTOFUP = "AutoFUP"
        const val OVERCHARGE_UNLIMITED_VALUE = "999999"
        private const val serialVersionUID = -8896271528210062566L
    }
    var productId: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var priceAmount: Double? = null
    var isBundled: Boolean = false
    var isVirtualBundled: Boolean = false
    var status: Status? = null
    var productCode: String? = null
    var productSpec: ProductSpec? = null
    var displayAttributes: List<String>? = null
    var productAttributes: List<AttributeValue>? = null
    var promo: List<Promo>? = null
    var bundledProductId: List<String> = ArrayList()

    /**
     * Gives the first attribute whose name matches exactly (case-sensitive), or null when
     * productAttributes is null or has no match.
     */
    fun getAttribute(name: String ) : AttributeValue? = productAttributes?.firstOrNull { it.name == name }
    val overchargeAvailableValues: List<String>? get() = getAttribute(PRODUCT_ATTR_AUTOFUP)?.availableValues
    /**
     * A missing AutoFUP attribute reads as "0", so the product then counts as neither
     * overcharge-active nor unlimited.
     */
    val overchargeValue: String get() = getAttribute(PRODUCT_ATTR_AUTOFUP)?.value ?: "0"
    /**
     * This compares text, not numbers, so only the exact string "999999" counts as unlimited.
     */
    val isOverchargeUnlimited: Boolean get() = overchargeValue == OVERCHARGE_UNLIMITED_VALUE

    val isActive get() = status == Status.ACTIVE
    val isDataCard get() = productCode == "DATACARD"

    /**
     * "5" gives true, and "0" or "-1" give false; a value that is not an integer, such as "" or
     * "1.5", also gives false instead of throwing.
     */
    fun isOverchargeActive(): Boolean {
        return try {
            overchargeValue.toInt() > 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    class ProductSpec : Serializable {
        var productCode: String? = null
        var displayName: List<LocalizationString>? = null
        var unitPrices: List<UnitPrices.UnitPrice>? = null
        var periodDuration: Int? = null
        var periodDurationMeasure: UnitOfMeasurementJson? = null
        var serviceDuration: Int? = null
        var serviceDurationMeasure: UnitOfMeasurementJson? = null
        var serviceFamily: ServiceFamilyJson? = null
        var serviceSubFamily: ServiceSubFamilyJson? = null
        var serviceSubSubFamily: String? = null
        var periodPrices: List<UnitPrices.UnitPrice>? = null
        var unitBuckets: List<UnitBuckets.UnitBucket>? = null

        /**
         * Uses periodDuration first, then serviceDuration, then 0; for example, null and 30 give
         * 30.
         */
        fun periodDurationOrDefault() = periodDuration ?: (serviceDuration ?: 0)
    }

    class Promo : Serializable {
        var value: Double = 0.0
        var promoCode: String? = null
        var displayName: List<LocalizationString>? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var unlimitedPromo: Boolean = false
    }

    /**
     * name and value must be given at construction and are non-null, while the remaining fields
     * stay optional.
     */
    class AttributeValue constructor(var name: String, var value: String): Serializable {
        var id: String? = null
        var valueType: String? = null
        var availableValues: List<String>? = null
    }

    enum class Status {
        @Json(name = "Active") ACTIVE,
        @Json(name = "Inactive") INACTIVE,
        @FallbackEnumValue UNKNOWN
    }

}
