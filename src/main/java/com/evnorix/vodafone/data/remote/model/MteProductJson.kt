/*
 * Describes a product decoded from JSON: its identity, text, family, bundled and virtual flags,
 * whether it can be activated or deactivated, its status and two prices. The status and prices are
 * read from nested objects of the same payload into the nested classes below. All three types
 * implement Serializable, so a whole product can go through Java serialization.
 */
package com.evnorix.vodafone.data.remote.model

import java.io.Serializable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The class is open for subclassing. A missing isBundled or isVirtual becomes false, but a missing
 * canActivate or canDeactivate stays null, so unknown must be told apart from false.
 */
@JsonClass(generateAdapter = true)
open class MteProductJson(
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "activationProductId")
        val activationProductId: String? = null,
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "description")
        val description: String? = null,
        @Json(name = "family")
        val family: String? = null,
        @Json(name = "isBundled")
        val isBundled: Boolean? = false,
        @Json(name = "isVirtual")
        val isVirtual: Boolean? = false,
        @Json(name = "canActivate")
        val canActivate: Boolean? = null,
        @Json(name = "canDeactivate")
        val canDeactivate: Boolean? = null,
        @Json(name = "status")
        val status: StatusModel? = null,
        @Json(name = "pricePerPeriod")
        val pricePerPeriod: MteProductPrice? = null,
        @Json(name = "pricePerActivation")
        val pricePerActivation: MteProductPrice? = null
) : Serializable {
        /**
         * Product status with remaining and maximum activation counts, each null when absent.
         */
        @JsonClass(generateAdapter = true)
        class StatusModel(
                @Json(name = "status")
                val status: ProductStatusJson? = null,
                @Json(name = "remainingAvailableActivations")
                val remainingAvailableActivations: Int? = null,
                @Json(name = "maximumAvailableActivations")
                val maximumAvailableActivations: Int? = null
        ) : Serializable

        /**
         * One price entry; price and fullPrice are kept apart, and chargePeriodType is decoded as
         * a Boolean.
         */
        @JsonClass(generateAdapter = true)
        class MteProductPrice(
                @Json(name = "price")
                val price: Double? = null,
                @Json(name = "fullPrice")
                val fullPrice: Double? = null,
                @Json(name = "currency")
                val currency: String? = null,
                @Json(name = "chargePeriodType")
                val chargePeriodType: Boolean? = null
        ) : Serializable
}
