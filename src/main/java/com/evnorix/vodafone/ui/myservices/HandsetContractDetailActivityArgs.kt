/*
 * Parcelable navigation args for the handset contract detail screen: the contract to show and
 * whether it is the user's only one.
 */
package com.evnorix.vodafone.ui.myservices

import com.evnorix.vodafone.data.remote.model.HsiContractJson
import com.evnorix.vodafone.ui.common.navigation.ActivityArgs
import kotlinx.android.parcel.Parcelize

@Parcelize
class HandsetContractDetailActivityArgs(
    val contract: HsiContractJson,
    val hasSingleContract: Boolean
) : ActivityArgs<HandsetContractDetailActivity>
