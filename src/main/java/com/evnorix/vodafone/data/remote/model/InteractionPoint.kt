package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InteractionPoint {
    @ApiValue("mcareVFnews")
    VF_NEWS,
    @ApiValue("mcareDashboard")
    DASHBOARD,
    @ApiValue("mcarePushDetail")
    PUSH_DETAIL,
    @ApiValue("mcareRoaming")
    ROAMING,
    @ApiValue("mcareSpecialOffers")
    SPECIAL_OFFERS,
    /**
     * Keep this casing as written. It differs from the mcare entries.
     */
    @ApiValue("mCareExpenditure")
    EXPENDITURE,
    @ApiValue("mcareSmartOverview")
    SMART_OVERVIEW,
    @ApiValue("3rdpartyoffers")
    THIRD_PARTY_OFFERS,
    @ApiValue("mcareSurprise")
    SURPRISE,
    @ApiValue("mCareMyServices")
    MY_SERVICES,
    @ApiValue("emCVM")
    CVM,
    @ApiValue("mcareMVA10Dashboard")
    MVA10DASHBOARD
}
