/*
 * Reads a JSON boolean into VfPassOfferEligibility, only for properties marked with the
 * VfPassOfferEligibilityJsonAdapterField qualifier; writing the enum back is not supported and
 * throws UnsupportedOperationException.
 */
package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.evnorix.vodafone.data.remote.model.VfPassOfferEligibility

class VfPassOfferEligibilityJsonAdapter {

    /**
     * True yields CAN_ACTIVATE, false READ_ONLY.
     */
    @FromJson
    @VfPassOfferEligibilityJsonAdapterField
    fun fromJson(value: Boolean): VfPassOfferEligibility =
        if (value) VfPassOfferEligibility.CAN_ACTIVATE else VfPassOfferEligibility.READ_ONLY

    @ToJson
    fun toJson(@VfPassOfferEligibilityJsonAdapterField value: VfPassOfferEligibility): Boolean =
        throw UnsupportedOperationException()
}
