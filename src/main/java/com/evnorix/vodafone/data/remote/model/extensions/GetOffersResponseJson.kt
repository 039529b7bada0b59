/*
 * Reads data offers from an offers response and treats a missing offer collection as no offers.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.GetOffersResponseJson

val GetOffersResponseJson.dataOffers get() = dataOfferCollection?.dataOffers

/**
 * Counts only offers whose activationIsAvailable is exactly true; null counts as unavailable.
 */
val GetOffersResponseJson.availableActivationsCount get() = dataOffers?.count { it.activationIsAvailable == true } ?: 0

fun GetOffersResponseJson.getDataOffer(productOfferingId: String) = dataOffers?.find { it.productOfferingId == productOfferingId }
