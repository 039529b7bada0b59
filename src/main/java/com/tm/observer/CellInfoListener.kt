package com.tm.observer

import android.telephony.ims.ImsReasonInfo

/** Receives the call state and call disconnect causes of one subscription. */
interface CellInfoListener {
    /** [incomingNumber] is null where the platform does not pass it (TelephonyCallback). */
    fun onCallStateChanged(state: Int, incomingNumber: String?, subscriptionId: Int)

    fun onCallDisconnectCauseChanged(disconnectCause: Int, preciseDisconnectCause: Int, subscriptionId: Int)

    fun onImsCallDisconnectCauseChanged(imsReasonInfo: ImsReasonInfo, subscriptionId: Int)
}
