package lib.mcare.core.services.upgrade

import android.content.Context
import com.evnorix.vodafone.common.widget.AppWidgetService
import lib.mcare.core.data.persistence.Persistence

/**
 * Brings the placed home-screen widgets up to date after an app update: the hourly refresh job is
 * scheduled anew, the widgets are redrawn, and with auto refresh on their data is loaded again.
 */
class WidgetRefresher(
    private val context: Context,
    private val widgetService: AppWidgetService,
    private val persistence: Persistence
) {

    fun refresh() {
        if (widgetService.getWidgetsCount() == 0) return
        AppWidgetService.cancelWidgetRefreshJob(context)
        AppWidgetService.scheduleWidgetRefreshJob(context)
        widgetService.updateWidgets()
        if (persistence.isWidgetAutoRefreshEnabled()) {
            widgetService.startRefreshService(false, true)
        }
    }
}
