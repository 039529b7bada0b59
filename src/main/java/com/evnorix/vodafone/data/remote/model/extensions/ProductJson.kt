/*
 * Classifies a remote product record by reading its product code, its spec's family fields, its
 * status, its eligible actions and one named attribute. Code checks are exact, prefix or
 * case-insensitive matches, so several flags can be true for the same product. The overcharge
 * getters all read the AutoFUP attribute through getAttribute, and isOverchargeActive and
 * isOverchargeUnlimited build on overchargeValue. Null fields make these checks false through safe
 * calls, except isDefaultDataTariff, which passes productCode on to DataTariffCodes.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import app.core.shared.product.tariff.DataTariffCodes
import com.evnorix.vodafone.data.remote.model.BucketTypeJson
import com.evnorix.vodafone.data.remote.model.ProductAttributeJson
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.data.remote.model.ProductJson
import com.evnorix.vodafone.data.remote.model.ProductStatusJson
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.ServiceSubFamilyJson

/**
 * isOverchargeUnlimited compares against this exact string, which also parses to a positive Int,
 * so an unlimited value makes isOverchargeActive true as well.
 */
const val OVERCHARGE_UNLIMITED_VALUE = "999999"

const val PRODUCT_ATTR_AUTOFUP = "AutoFUP"

/**
 * Returns the first attribute whose name matches exactly and case-sensitively; a null attribute
 * list or no match gives null, and later duplicates are ignored.
 */
fun ProductJson.getAttribute(name: String): ProductAttributeJson? {
    productAttributes?.forEach { attribute ->
        if (attribute.name == name) return attribute
    }
    return null
}

val ProductJson.hasOvercharge: Boolean
    get() = getAttribute("AutoFUP") != null

val ProductJson.hasUnlimitedUnitBuckets: Boolean
    get() {
        // A bucket counts only when it is UNLIMITED and also carries a measure unit.
        val unitBuckets = productSpec?.unitBuckets ?: return false
        return unitBuckets.any { it.bucketType == BucketTypeJson.UNLIMITED && it.measureUnit != null }
    }
val ProductJson.overchargeAvailableValues: List<String>?
    get() = getAttribute("AutoFUP")?.availableValues

val ProductJson.overchargeValue: String?
    get() = getAttribute("AutoFUP")?.value

val ProductJson.isActive: Boolean
    get() = this.status == ProductStatusJson.ACTIVE

/**
 * Either the enum sub-family or the case-sensitive sub-sub-family string marks an add-on.
 */
val ProductJson.isAddon: Boolean
    get() = productSpec?.serviceSubFamily == ServiceSubFamilyJson.ADDON || productSpec?.serviceSubSubFamily == "Addon"

val ProductJson.isComboSocialChat: Boolean
    get() = this.productCode == "EMC03"

val ProductJson.isComboVideoMusicChat: Boolean
    get() = this.productCode == "EMC02"

val ProductJson.isComboVideoMusicChatSocial: Boolean
    get() = this.productCode == "EMC04"

val ProductJson.isComboVideoMusicSocial: Boolean
    get() = this.productCode == "EMC01"

val ProductJson.isDas: Boolean
    get() = productSpec?.serviceFamily == ServiceFamilyJson.ROAMING && productSpec?.serviceSubFamily == ServiceSubFamilyJson.CREDIT

val ProductJson.isDataCard: Boolean
    get() = this.productCode == "DATACARD"

val ProductJson.isDataFup: Boolean
    get() = productSpec?.serviceFamily == ServiceFamilyJson.DATA && productSpec?.serviceSubFamily == ServiceSubFamilyJson.FUP

val ProductJson.isDefaultDataTariff: Boolean
    get() = DataTariffCodes.isDefault(productCode)

val ProductJson.isEnabled: Boolean
    get() {
        // Without an eligible-action list nothing is enabled. An ACTIVE product needs REMOVE, an
        // INACTIVE one needs ADD, and MODIFY enables any status; e.g. ACTIVE with only ADD gives
        // false, while ACTIVE with ADD and MODIFY gives true.
        val actions = eligibleActions ?: return false
        return (status == ProductStatusJson.ACTIVE && actions.contains(ProductEligibleActionJson.REMOVE)) ||
            (status == ProductStatusJson.INACTIVE && actions.contains(ProductEligibleActionJson.ADD)) ||
            actions.contains(ProductEligibleActionJson.MODIFY)
    }

/**
 * Prefix match, so the EMC combo codes also count, as do EM01 to EM04.
 */
val ProductJson.isEnjoyMore: Boolean
    get() = productCode?.startsWith("EM") == true
val ProductJson.isEnjoyMoreChat: Boolean
    get() = this.productCode == "EM01"

val ProductJson.isEnjoyMoreCombo: Boolean
    get() = productCode?.startsWith("EMC") == true

val ProductJson.isEnjoyMoreMusic: Boolean
    get() = this.productCode == "EM03"

val ProductJson.isEnjoyMoreSocial: Boolean
    get() = this.productCode == "EM02"

val ProductJson.isEnjoyMoreVideo: Boolean
    get() = this.productCode == "EM04"

/**
 * String?.equals with ignoreCase gives false for a null code rather than throwing.
 */
val ProductJson.isFair: Boolean
    get() = this.productCode.equals("INDVOICE19", ignoreCase = true)

val ProductJson.isFlexiCeiling: Boolean
    get() = productCode == "FLEXSTROP"

val ProductJson.isFmsOvercharge: Boolean
    get() = productCode?.startsWith("FMSDATA") == true

/**
 * Prefix match, so a DATACARD code satisfies both this and isDataCard.
 */
val ProductJson.isGsmOvercharge: Boolean
    get() = productCode?.startsWith("DATA") == true

val ProductJson.isMyCountry: Boolean
    get() = productCode == "COUNTRY1"

val ProductJson.isMyEu: Boolean
    get() = productCode == "COUNTRY2"

val ProductJson.isNewBusinessZoneData: Boolean
    get() = productSpec?.serviceSubFamily == ServiceSubFamilyJson.DATA && productSpec?.serviceSubSubFamily == "NewBusinessZone"

val ProductJson.isNewBusinessZoneVoice: Boolean
    get() = productSpec?.serviceSubFamily == ServiceSubFamilyJson.VOICE && productSpec?.serviceSubSubFamily == "NewBusinessZone"

val ProductJson.isOverchargeActive: Boolean
    get() {
        // A missing value, or one that is non-numeric or overflows Int, is caught as inactive;
        // "0", "-1" and "abc" give false, "5" gives true.
        val value = overchargeValue ?: return false
        return try {
            value.toInt() > 0
        } catch (e: NumberFormatException) {
            false
        }
    }

val ProductJson.isOverchargeUnlimited: Boolean
    get() = overchargeValue == OVERCHARGE_UNLIMITED_VALUE

val ProductJson.isPrepaidVoice: Boolean
    get() = productSpec?.serviceFamily == ServiceFamilyJson.VOICE && productSpec?.serviceSubFamily == ServiceSubFamilyJson.PACKAGE && productSpec?.serviceSubSubFamily == "Prepaid"

val ProductJson.isRoamingCard: Boolean
    get() = this.productCode.equals("PRP001", ignoreCase = true)

val ProductJson.isRoamingDay: Boolean
    get() = this.productCode.equals("DAS001", ignoreCase = true)

/**
 * The DAS prefix also covers DAS001 from isRoamingDay, but only in upper case here.
 */
val ProductJson.isRoamingOvercharge: Boolean
    get() = productCode?.startsWith("DAS") == true || productCode?.startsWith("RDATA") == true

val ProductJson.isRoamingTariff: Boolean
    get() = productSpec?.serviceFamily == ServiceFamilyJson.ROAMING && productSpec?.serviceSubFamily == ServiceSubFamilyJson.TARIFF

val ProductJson.isRoamingWorld: Boolean
    get() = this.productCode == "VROAMWOR"

val ProductJson.isSupercharger: Boolean
    get() = productSpec?.serviceFamily == ServiceFamilyJson.DATA && productSpec?.serviceSubFamily == ServiceSubFamilyJson.SUPERCHARGER

val ProductJson.isVfCardSpecial: Boolean
    get() = this.productCode.equals("VFCARDSE", ignoreCase = true)

val ProductJson.isVfCardUnlimited: Boolean
    get() = this.productCode.equals("VFCARDUNL", ignoreCase = true)
