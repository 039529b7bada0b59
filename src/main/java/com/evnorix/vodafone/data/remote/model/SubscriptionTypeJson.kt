/*
 * Maps the backend's subscription type strings, such as "GsmSubscription", onto enum constants,
 * and derives from each constant the dashboard and service labels and drawables shown for it.
 * Moshi matches wire names through the Json annotations. UNKNOWN has no wire name and carries the
 * app's FallbackEnumValue annotation. Each helper is a pure when over this, so callers may invoke
 * them in any order. FBB, FMS and ADSL always fall into the same branch in every helper.
 */
package com.evnorix.vodafone.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import app.mobile.core.common.localization.Localization

@JsonClass(generateAdapter = false)
enum class SubscriptionTypeJson {
    @FallbackEnumValue
    UNKNOWN,

    @Json(name = "FmsSubscription")
    FMS,

    @Json(name = "GsmSubscription")
    GSM,

    @Json(name = "SohoSubscription")
    SOHO,

    @Json(name = "FixSubscription")
    FIX,

    @Json(name = "MosSubscription")
    MOS,

    @Json(name = "SasSubscription")
    SAS,

    @Json(name = "CashRegisterSubscription")
    CASH_REGISTER,

    @Json(name = "FemtoSubscription")
    FEMTO,

    @Json(name = "FakeSimSubscription")
    FAKE_SIM,

    @Json(name = "SecSubscription")
    SEC,

    @Json(name = "FbbSubscription")
    FBB,

    @Json(name = "AdslSubscription")
    ADSL,

    @Json(name = "VtvSubscription")
    VTV,

    ;

    /**
     * Only FBB, FMS, ADSL, GSM, FIX and VTV get a localized title; every other type, UNKNOWN
     * included, yields an empty string.
     */
    fun getUsagePrimaryCardTitle() =
        when (this) {
            FBB, FMS, ADSL -> Localization.getText("dashboard.hp01.internet.home_title")
            GSM -> Localization.getText("dashboard.hp01.mobile.data_title")
            FIX -> Localization.getText("dashboard.hp01.fix.voice_title")
            VTV -> Localization.getText("dashboard.hp01.vodafone.tv_title")
            else -> ""
        }

    /**
     * Types with a fixed label ignore serviceNumber; any other type appends it after a space, so
     * serviceNumber "123" gives the localized number label followed by " 123".
     */
    fun getCurSpendingTitle(serviceNumber: String): String {
        return when (this) {
            VTV -> Localization.getText("current.spending.vtv")
            FIX -> Localization.getText("current.spending.fix.voice")
            FBB, FMS, ADSL -> Localization.getText("current.spending.internet")
            else -> Localization.getText("general.msisdn.number") + " " + serviceNumber
        }
    }

    /**
     * Every branch returns a drawable, and GSM's data icon doubles as the default, so null is
     * never returned despite the nullable type.
     */
    fun getUsagePrimaryCardIconRes(): Int? {
        return when(this) {
            GSM -> R.drawable.ic_data
            FIX -> R.drawable.ic_fixvoice
            FBB, FMS, ADSL -> R.drawable.ic_router
            VTV -> R.drawable.ic_tv
            SEC -> R.drawable.ic_shield
            else -> R.drawable.ic_data
        }
    }

    /**
     * Unlike the other groupings here, FIX counts as internet alongside FBB, FMS and ADSL.
     */
    fun isInternetSubscription(): Boolean {
        return this in arrayOf(
            FBB, FMS, ADSL, FIX
        )
    }

    fun getServiceCategoryIconRes(): Int? {
        return when (this) {
            GSM -> R.drawable.ic_service_mobile
            FIX -> R.drawable.ic_service_fix_voice
            FBB, FMS, ADSL -> R.drawable.ic_service_router
            VTV -> R.drawable.ic_services_tv_box
            else -> R.drawable.ic_service_mobile
        }
    }

    fun getServiceImg(): Int {
        return when (this) {
            FBB, FMS, ADSL -> R.drawable.ic_router
            FIX -> R.drawable.ic_fixvoice
            VTV -> R.drawable.ic_tv
            else -> R.drawable.ic_nav_my_device
        }
    }
}
