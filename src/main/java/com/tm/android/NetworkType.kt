package com.tm.android

import com.tm.android.network.NetworkClass
import com.tm.android.radio.RadioTechnology

/**
 * The network a reading was taken on: the radio technology the SDK uses ([radioCode]) and the
 * type the platform reported ([rawType]), which differ where the SDK corrects the platform's value.
 */
class NetworkType @JvmOverloads constructor(val radioCode: Int, val rawType: Int = radioCode) {

    fun getRadioTechnology(): RadioTechnology = RadioTechnology.fromCode(radioCode)

    val networkClass: NetworkClass
        get() = getRadioTechnology().networkClass

    fun isCdma(): Boolean = getRadioTechnology().isCdma
}
