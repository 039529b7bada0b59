package com.tm.android.radio

import android.telephony.TelephonyManager
import com.tm.android.network.NetworkClass

/** The platform's radio technologies (TelephonyManager.NETWORK_TYPE_*) and their generation. */
enum class RadioTechnology(val code: Int, val networkClass: NetworkClass) {
    UNKNOWN(TelephonyManager.NETWORK_TYPE_UNKNOWN, NetworkClass.UNKNOWN),
    GPRS(TelephonyManager.NETWORK_TYPE_GPRS, NetworkClass.CLASS_2G),
    EDGE(TelephonyManager.NETWORK_TYPE_EDGE, NetworkClass.CLASS_2G),
    UMTS(TelephonyManager.NETWORK_TYPE_UMTS, NetworkClass.CLASS_3G),
    CDMA(TelephonyManager.NETWORK_TYPE_CDMA, NetworkClass.CLASS_2G),
    EVDO_0(TelephonyManager.NETWORK_TYPE_EVDO_0, NetworkClass.CLASS_3G),
    EVDO_A(TelephonyManager.NETWORK_TYPE_EVDO_A, NetworkClass.CLASS_3G),
    RTT_1X(TelephonyManager.NETWORK_TYPE_1xRTT, NetworkClass.CLASS_2G),
    HSDPA(TelephonyManager.NETWORK_TYPE_HSDPA, NetworkClass.CLASS_3G),
    HSUPA(TelephonyManager.NETWORK_TYPE_HSUPA, NetworkClass.CLASS_3G),
    HSPA(TelephonyManager.NETWORK_TYPE_HSPA, NetworkClass.CLASS_3G),
    IDEN(TelephonyManager.NETWORK_TYPE_IDEN, NetworkClass.CLASS_2G),
    EVDO_B(TelephonyManager.NETWORK_TYPE_EVDO_B, NetworkClass.CLASS_3G),
    LTE(TelephonyManager.NETWORK_TYPE_LTE, NetworkClass.CLASS_4G),
    EHRPD(TelephonyManager.NETWORK_TYPE_EHRPD, NetworkClass.CLASS_3G),
    HSPAP(TelephonyManager.NETWORK_TYPE_HSPAP, NetworkClass.CLASS_3G),
    GSM(TelephonyManager.NETWORK_TYPE_GSM, NetworkClass.CLASS_2G),
    TD_SCDMA(TelephonyManager.NETWORK_TYPE_TD_SCDMA, NetworkClass.CLASS_3G),
    IWLAN(TelephonyManager.NETWORK_TYPE_IWLAN, NetworkClass.CLASS_WIFI),
    NR(TelephonyManager.NETWORK_TYPE_NR, NetworkClass.CLASS_5G);

    /** True for the CDMA family (CDMA, 1xRTT, EV-DO, eHRPD). */
    val isCdma: Boolean
        get() = this == CDMA || this == RTT_1X || this == EVDO_0 || this == EVDO_A || this == EVDO_B || this == EHRPD

    companion object {
        /** The technology of a NETWORK_TYPE_* code; UNKNOWN for codes not listed. */
        @JvmStatic
        fun fromCode(code: Int): RadioTechnology = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
