/*
 * Decodes a store's six service flags into Booleans, each read through the
 * IntToBooleanJsonAdapterField qualifier on its property.
 */
package com.evnorix.vodafone.data.remote.model

import com.evnorix.vodafone.data.moshi.IntToBooleanJsonAdapterField

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each flag defaults to false, so an absent key reads as false; because the types are non-null,
 * Moshi's generated adapter throws JsonDataException if a flag's adapter yields null.
 */
@JsonClass(generateAdapter = true)
class VfStoreServicesJson(
    @Json(name = "data_store") @IntToBooleanJsonAdapterField val dataStore: Boolean = false,
    @Json(name = "datasim_store") @IntToBooleanJsonAdapterField val datasimStore: Boolean = false,
    @Json(name = "online_booking") @IntToBooleanJsonAdapterField val onlineBooking: Boolean = false,
    @Json(name = "business_advisor") @IntToBooleanJsonAdapterField val businessAdvisor: Boolean = false,
    @Json(name = "click_and_collect") @IntToBooleanJsonAdapterField val clickAndCollect: Boolean = false,
    @Json(name = "click_and_collect_hs") @IntToBooleanJsonAdapterField val clickAndCollectHs: Boolean = false
) : Serializable
