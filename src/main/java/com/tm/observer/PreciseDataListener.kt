/*
 * Receives precise data connection states, which may be null, and registration failures with a
 * converted cell identity and a nullable chosen PLMN, each tagged with a subscription id.
 */
package com.tm.observer

import android.telephony.PreciseDataConnectionState
import com.tm.cell.rocellidentity.RoCellIdentity

interface PreciseDataListener {
    fun onPreciseDataConnectionState(state: PreciseDataConnectionState?, subscriptionId: Int)

    fun onRegistrationFailed(cellIdentity: RoCellIdentity,
                             chosenPlmn: String?,
                             domain: Int, causeCode: Int,
                             additionalCauseCode: Int,
                             subscriptionId: Int)
}
