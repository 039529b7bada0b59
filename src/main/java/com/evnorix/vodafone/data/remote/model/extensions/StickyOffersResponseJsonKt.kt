/*
 * Splits the campaign items of all sticky offer campaigns into three groups by product service
 * family: data, roaming, and everything else. Each function flattens every campaign's items,
 * treating a null item list as empty. It returns null only when stickyOfferCampaign itself is
 * null.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.CampaignItemJson
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.StickyOffersResponseJson

fun StickyOffersResponseJson.campaignItemsForInternetServices(): List<CampaignItemJson>? =
    stickyOfferCampaign
        ?.flatMap { it.campaignItems ?: listOf() }
        ?.filter {
            it.productSpec?.serviceFamily == ServiceFamilyJson.DATA
        }

fun StickyOffersResponseJson.campaignItemsForMyTariff(): List<CampaignItemJson>? =
    stickyOfferCampaign
        ?.flatMap { it.campaignItems ?: listOf() }
        ?.filter {
            // Items with no productSpec or no service family land here, because null matches
            // neither DATA nor ROAMING.
            it.productSpec?.serviceFamily != ServiceFamilyJson.DATA &&
                it.productSpec?.serviceFamily != ServiceFamilyJson.ROAMING
        }

fun StickyOffersResponseJson.campaignItemsForRoamingServices(): List<CampaignItemJson>? =
    stickyOfferCampaign
        ?.flatMap { it.campaignItems ?: listOf() }
        ?.filter {
            it.productSpec?.serviceFamily == ServiceFamilyJson.ROAMING
        }
