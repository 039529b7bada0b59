/*
 * Dashboard last-refresh time, or the current moment when no refresh timestamp exists.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.GetDashboardResponseJson
import java.util.Date

val GetDashboardResponseJson.lastUpdateDate: Date get() = currentSpending?.lastRefresh ?: Date()
