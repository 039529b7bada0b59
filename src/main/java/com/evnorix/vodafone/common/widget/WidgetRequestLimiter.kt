package com.evnorix.vodafone.common.widget

import java.util.concurrent.TimeUnit

/**
 * Helper class to limit server requests.
 */
class WidgetRequestLimiter(private val appWidgetService: AppWidgetService) {

    companion object {
        val loginPeriodMillis = TimeUnit.HOURS.toMillis(4) // 4 hours
    }

    /**
     * Allows at most one login request per 4-hour period, e.g. a call at 10:00 blocks further
     * calls until just after 14:00.
     */
    fun canCallLoginRequest(): Boolean {
        val timestamp = appWidgetService.getWidgetLoginRequestTimestamp()
        val nowTimestamp = System.currentTimeMillis()
        // A stored time in the future, from the clock moving back, also allows a call, so a clock
        // change cannot block requests.
        return (timestamp + loginPeriodMillis < nowTimestamp) // we can call server if we didn't call it within the last login period
                || (timestamp > nowTimestamp) // or now is before last call (time went back)
    }

    fun saveLoginRequestTimestamp() {
        appWidgetService.setWidgetLoginRequestTimestamp(System.currentTimeMillis())
    }
}
