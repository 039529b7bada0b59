package com.evnorix.vodafone.common.widget

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.evnorix.vodafone.common.utils.Utils

import lib.mcare.core.data.persistence.Persistence

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Background worker that redraws the widgets. It starts a data refresh only when cached data is
 * missing or expired.
 */
class WidgetRefreshJob(private val appContext: Context, val params: WorkerParameters)
    : Worker(appContext, params), KoinComponent {

    private val persistence: Persistence by inject()
    private val appWidgetService: AppWidgetService by inject()

    /**
     * Checks the network and the data state again before starting the refresh service. Nothing
     * happens while offline.
     */
    private fun refresh(context: Context) {
        if (Utils.isNetworkAvailable(context)) {
            val widgetInfo = appWidgetService.getWidgetInfo()
            if (!widgetInfo.hasData()
                    || widgetInfo.containsExpiredData) { // check if widget data is empty or expired
                appWidgetService.startRefreshService(false, false)
            }
        }
    }

    override fun doWork(): Result {
        // Read once so both checks below see the same timeout state.
        val remainingServerErrorTime: Boolean = appWidgetService.isRemainingServerErrorTime()
        val state = appWidgetService.loadProcessingState()
        // Does nothing while no widget is placed or widgets are disabled, and still reports
        // success.
        if (appWidgetService.getWidgetsCount() > 0 && persistence.isWidgetEnabled()) {
            if (!persistence.isWidgetAutoRefreshEnabled()
                    || !Utils.isNetworkAvailable(appContext) // no refresh if network is not available
                    || state == AppWidgetService.State.REFRESHING // no refresh if widgets are being refreshed
                    || remainingServerErrorTime) { // no refresh while the server error time-out lasts
                // A NO_CONNECTION state is cleared only after the server error timeout is over, so
                // a pending timeout is left in place.
                if (!remainingServerErrorTime // if time out after a server error has ended
                        && appWidgetService.loadProcessingState() == AppWidgetService.State.NO_CONNECTION) { // the last refresh attempt failed because of no connection
                    appWidgetService.clearProcessingState() // clear state that was set by previous refresh
                }
                // In every skip case the widgets are still redrawn from the cache, without a
                // request.
                appWidgetService.updateWidgets()
            } else {
                val widgetInfo = appWidgetService.getWidgetInfo()
                if (!widgetInfo.hasData() // check if widget data is empty or expired
                        || widgetInfo.containsExpiredData) {
                    refresh(appContext)
                }
            }
        }
        // Always reports success, even when nothing ran.
        return Result.success()
    }

    companion object {
        const val TAG = "WidgetRefreshJob"
    }
}
