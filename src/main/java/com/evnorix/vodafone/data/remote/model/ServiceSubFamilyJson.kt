/*
 * Decodes service sub-family strings by their exact @Json names. Constant names do not always
 * mirror those names: "TxN" maps to TXN and "SMS2Email" to SMS2FAMILY. The @Json value, not the
 * constant name, decides which string is accepted, so changing a @Json name changes which input
 * parses.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.FallbackEnumValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)

enum class ServiceSubFamilyJson {

    @FallbackEnumValue
    OTHER,

    @Json(name = "Voice")
    VOICE,

    @Json(name = "FixVoice")
    FIX_VOICE,

    @Json(name = "Loaded")
    LOADED,

    @Json(name = "Full")
    FULL,

    @Json(name = "TxN")
    TXN,

    @Json(name = "SharedPackage")
    SHARED_PACKAGE,

    @Json(name = "Package")
    PACKAGE,

    @Json(name = "ExtraAddon")
    EXTRA_ADDON,

    @Json(name = "Addon")
    ADDON,

    @Json(name = "CostControl")
    COST_CONTROL,

    @Json(name = "Tariff")
    TARIFF,

    @Json(name = "FUP")
    FUP,

    @Json(name = "Supercharger")
    SUPERCHARGER,

    @Json(name = "CustomAPN")
    CUSTOM_APN,

    @Json(name = "Blackberry")
    BLACKBERRY,

    @Json(name = "SMS2Email")
    SMS2FAMILY,

    @Json(name = "Notification")
    NOTIFICATION,

    @Json(name = "Content")
    CONTENT,

    @Json(name = "Barring")
    BARRING,

    @Json(name = "FlexiBundle")
    FLEXI_BUNDLE,

    @Json(name = "GSMTerminal")
    GSM_TERMINAL,

    @Json(name = "Hardware")
    HARDWARE,

    @Json(name = "Service")
    SERVICE,

    @Json(name = "NetworkService")
    NETWORK_SERVICE,

    @Json(name = "TailorMade")
    TAILOR_MADE,

    @Json(name = "Data")
    DATA,

    @Json(name = "Card")
    CARD,

    @Json(name = "Credit")
    CREDIT,

    @Json(name = "PrepaidFlexiBundle")
    PREPAID_FLEXIBUNDLE,

    @Json(name = "Speedcap")
    SPEEDCAP,

    /**
     * FALLBACK is an ordinary constant read from the string "Fallback". It is distinct from OTHER,
     * which is the one annotated with FallbackEnumValue.
     */
    @Json(name = "Fallback")
    FALLBACK

}
