/*
 * Maps a possibly null service request to a color resource by its state; a null request, a null
 * state or any state not listed below falls to vodafone_red.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import androidx.annotation.ColorRes

import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ServiceRequestJson
import com.evnorix.vodafone.data.remote.model.ServiceRequestStateJson

@ColorRes
fun ServiceRequestJson?.getStateColor(): Int =
    when (this?.state) {
        ServiceRequestStateJson.CANCELLED,
        ServiceRequestStateJson.CLOSED,
        -> R.color.islamic_green
        // These three states share orange.
        ServiceRequestStateJson.NEW,
        ServiceRequestStateJson.SOLVING,
        ServiceRequestStateJson.SENT,
        -> R.color.orange
        else -> R.color.vodafone_red
    }
