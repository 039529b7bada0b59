/*
 * Flags positive extra credit and sums extra with base credit; a null base counts as 0.0, and a
 * null extra returns the base unchanged.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.CreditInfoResponseJson

internal val CreditInfoResponseJson.hasExtraCredit: Boolean
    get() {
        return (extraCreditAmount ?: 0.0) > 0.0
    }

internal val CreditInfoResponseJson.totalCreditAmount: Double?
    get() {
        return when (val extraCredit = extraCreditAmount) {
            null -> creditAmount
            else -> extraCredit + (creditAmount ?: 0.0)
        }
    }
