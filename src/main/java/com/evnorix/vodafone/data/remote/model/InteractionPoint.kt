/*
 * Enumerates the interaction points, giving their server strings only through the shared ApiValue
 * annotation imported as ServerName.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue as ServerName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InteractionPoint {
    @ServerName("mcareVFnews")
    VF_NEWS,
    @ServerName("mcareDashboard")
    DASHBOARD,
    @ServerName("mcarePushDetail")
    PUSH_DETAIL,
    @ServerName("mcareRoaming")
    ROAMING,
    @ServerName("mcareSpecialOffers")
    SPECIAL_OFFERS,
    @ServerName("mCareExpenditure")
    EXPENDITURE,
    @ServerName("mcareSmartOverview")
    SMART_OVERVIEW,
    @ServerName("3rdpartyoffers")
    THIRD_PARTY_OFFERS,
    @ServerName("mcareSurprise")
    SURPRISE,
    @ServerName("mCareMyServices")
    MY_SERVICES,
    @ServerName("emCVM")
    CVM,
    @ServerName("mcareMVA10Dashboard")
    MVA10DASHBOARD
}
