/*
 * Handles a refresh the user asks for. It does nothing unless at least one widget exists, setup is
 * complete and no refresh is already running. It then either warns that the manual-refresh limit
 * is reached or, when the network is available and another attempt can be counted, starts the
 * refresh service. Messages are shown through ErrorHandler with a long duration.
 */
package com.evnorix.vodafone.common.widget

import lib.mcare.core.data.persistence.Persistence
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.view.message.MessageDuration
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Utils

/**
 * Helper for manual Widget refresh.
 */
internal object ManualWidgetRefreshHelper {
    /**
     * Tries to refresh widget.
     * If previous refresh is not finished, does nothing.
     *
     * @param application       Application instance.
     * @param persistence       App data.
     * @param appWidgetService  [AppWidgetService].
     */
    fun tryRefreshWidget(application: MCareApplication, persistence: Persistence, appWidgetService: AppWidgetService) {
        // The three checks short-circuit left to right, so setup and processing state are read
        // only when at least one widget exists.
        val isAppSetupDone = appWidgetService.getWidgetsCount() > 0 && persistence.isSetupCompleted()
                && appWidgetService.loadProcessingState() !== AppWidgetService.State.REFRESHING

        if (!isAppSetupDone) {
            return
        }

        if (!appWidgetService.canRefreshManually()) {
            ErrorHandler.showError(application, R.string.widget_toast_max_count, MessageDuration.LONG)
        } else {
            refresh(application, appWidgetService)
        }
    }

    private fun refresh(application: MCareApplication, appWidgetService: AppWidgetService) {
        if (Utils.isNetworkAvailable(application)) {
            // The service starts only if the counter accepts another attempt; a false result is
            // skipped silently, with no message to the user.
            if (appWidgetService.tryIncrementManualRefreshAttemptsCount()) {
                appWidgetService.startRefreshService(true, true)
            }
        } else {
            ErrorHandler.showError(application, R.string.err_no_internet_connection, MessageDuration.LONG)
        }
    }
}
