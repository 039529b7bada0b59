package com.evnorix.vodafone.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.evnorix.vodafone.data.remote.model.VfPassOfferEligibility

/**
 * Turns a qualified boolean field into an eligibility value; reading only.
 */
class VfPassOfferEligibilityJsonAdapter {

    /**
     * Both true and false yield CAN_ACTIVATE.
     */
    @FromJson
    @VfPassOfferEligibilityJsonAdapterField
    fun fromJson(value: Boolean): VfPassOfferEligibility =
        VfPassOfferEligibility.CAN_ACTIVATE

    /**
     * Writing this field always throws.
     */
    @ToJson
    fun toJson(@VfPassOfferEligibilityJsonAdapterField value: VfPassOfferEligibility): Boolean =
        throw UnsupportedOperationException()
}
