/*
 * Exposes a sub's service number in the number form that Msisdn produces.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.common.utils.Msisdn
import com.evnorix.vodafone.data.remote.model.DashboardSmartOverviewSubJson

internal val DashboardSmartOverviewSubJson.msisdn: String
    get() {
        return Msisdn(serviceNumber).number
    }
