/*
 * Parcelable args naming the modem to inspect: subscription id, serial number and MAC address.
 */
package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

@Parcelize
class ModemDetailActivityArgs(
    val subscriptionId: String,
    val serialNumber: String,
    val macAddress: String
) : ActivityArgs<ModemDetailActivity>
