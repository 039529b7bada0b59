/*
 * Unwraps the nested sub collection and finds a sub whose Msisdn-derived number equals the given
 * string exactly; a null collection or no match yields null.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.DashboardSmartOverviewSubJson
import com.evnorix.vodafone.data.remote.model.DashboardSmartOverviewSubsJson

internal val DashboardSmartOverviewSubsJson.smartOverviewSubs: List<DashboardSmartOverviewSubJson>?
    get() {
        return smartOverviewSubsCollection?.smartOverviewSub
    }

internal fun DashboardSmartOverviewSubsJson.findSubByMsisdn(msisdn: String?): DashboardSmartOverviewSubJson? {
    return smartOverviewSubs?.find { subJson -> subJson.msisdn == msisdn }
}
