/*
 * Renders the home-screen usage widget. On each update or resize it reads the widget's minimum
 * size in dp, derives a layout type and a grid of rows and columns from it, and builds a fresh
 * RemoteViews that it pushes to AppWidgetManager. onReceive first loads the persistent and
 * processing states from the injected AppWidgetService, and the later rendering steps read those
 * fields. createRemoteViews runs applyLayoutVisibility, draws the item grid into a bitmap, then
 * runs applyRefreshState and updateAlerts in that order, and the later calls overwrite
 * visibilities set by the earlier ones. Subclasses supply the layout resource and may adjust the
 * finished views.
 */
package com.evnorix.vodafone.widget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.TaskStackBuilder

import lib.mcare.core.data.persistence.Persistence

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.evnorix.vodafone.R
import com.evnorix.vodafone.SplashScreenActivity
import com.evnorix.vodafone.common.utils.ActionsBroadcastReceiver
import com.evnorix.vodafone.common.utils.Converter
import com.evnorix.vodafone.common.utils.Size
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.common.widget.AppWidgetService.State
import com.evnorix.vodafone.common.widget.WidgetAlertState
import com.evnorix.vodafone.common.widget.WidgetGridSize
import com.evnorix.vodafone.common.widget.WidgetGridView
import com.evnorix.vodafone.common.widget.WidgetInfo
import com.evnorix.vodafone.common.widget.WidgetLayoutType
import com.evnorix.vodafone.common.widget.WidgetViewUtils
import com.evnorix.vodafone.ui.settings.SettingsWidgetActivity

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Widget base provider
 */
abstract class AppWidgetBaseProvider : AppWidgetProvider(),
    KoinComponent {

    companion object {

        /**
         * Per-column step in dp for computeColumnCount; together with COLUMN_WIDTH_PAD, the
         * threshold for n columns is 70 * n - 30.
         */
        private const val COLUMN_CELL_WIDTH = 70

        private const val COLUMN_WIDTH_PAD = -30

        /**
         * Scales the per-column width in computeRowCount to get the cell size that the scaled
         * height is divided by.
         */
        private const val MAX_ROWS_FACTOR = 0.75f

        /**
         * Applied to the widget height in computeRowCount before dividing by the cell width.
         */
        private const val ROW_MULTIPLIER = 1.2

        /**
         * Height in dp taken off the grid bitmap when headerVisible is true.
         */
        private const val HEADER_HEIGHT = 22

        /**
         * Shadow size for the update-date text. DEFAULT_SHADOW_SIZE is used for the app name, and
         * SHADOW_RADIUS is used for both.
         */
        private const val SMALL_SHADOW_SIZE = 13

        private const val DEFAULT_SHADOW_SIZE = 17

        private const val SHADOW_RADIUS = 0.7f

    }

    /**
     * Widget service (lazy)
     */
    val serviceLazy: Lazy<AppWidgetService> = inject()

    /**
     * Settings (lazy)
     */
    val settingsLazy: Lazy<Persistence> = inject()

    /**
     * Retrieves widget service
     */
    fun getAppWidgetService(): AppWidgetService {
        // Koin resolves the service on the first read of value, so the first call performs the
        // lookup and later calls reuse that instance.
        return serviceLazy.value
    }

    /**
     * Retrieves widget settings
     */
    fun getSettings(): Persistence {
        // Resolved lazily on first access, like the service above.
        return settingsLazy.value
    }

    /**
     * Indicates if the widget is using header
     */
    var headerVisible = false

    /**
     * Process state indicator
     */
    var processingState: State? = null

    /**
     * Persistent state
     */
    var persistentState: State = State.INIT

    /**
     * Creates onscreen UI
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // super.onUpdate runs first. Each id is then rendered from its own size, while all ids
        // share one WidgetInfo and the persistentState loaded in onReceive. After the loop, that
        // state is passed back to the service once.
        super.onUpdate(
            context,
            appWidgetManager,
            appWidgetIds
        )

        // Update layout
        for (appWidgetId in appWidgetIds) {

            // Get widget size
            val size = getWidgetSize(
                appWidgetManager,
                appWidgetId,
                context
            )

            // Compute layout
            val layoutType = getLayoutType(size)
            // Layout type and grid columns follow different rules. getLayoutType uses
            // computeColumnCount, while this uses computeColumnsForWidth, so a 320 dp wide widget
            // gets a LARGE layout with a 3-column grid.
            val gridSize = computeGridSize(size)

            // Update widget
            appWidgetManager.updateAppWidget(
                appWidgetId,
                createRemoteViews(
                    context,
                    this.getAppWidgetService().getWidgetInfo(),
                    layoutType,
                    gridSize,
                    size
                )
            )
        }

        // Update state
        getAppWidgetService().handlePersistentWidgetState(
            this.persistentState
        )
    }

    /**
     * Create grid size
     */
    fun computeGridSize(size: Size): WidgetGridSize {
        // Example: a 300 x 200 dp widget gets 3 columns here and then 3 rows from computeRowCount.
        val columns = computeColumnsForWidth(size.width)
        val rows = computeRowCount(
            columns,
            size
        )
        return WidgetGridSize(
            rows,
            columns
        )
    }

    /**
     * Compute effective row count
     */
    fun computeRowCount(columnCount: Int, size: Size): Int {
        // The cell width is the per-column width scaled by 0.75, and the row count is the height
        // times 1.2 divided by it, truncated. For 300 x 200 dp with 3 columns: 100 * 0.75 = 75,
        // and 200 * 1.2 / 75 = 3.2, giving 3 rows.
        val cellWidth = (size.width.toFloat() / columnCount) * MAX_ROWS_FACTOR
        // At least one row is returned, so a 300 x 40 dp widget (48 / 75 = 0.64, truncated to 0)
        // still gets 1.
        return Math.max(
            (size.height * ROW_MULTIPLIER / cellWidth).toInt(),
            1
        )
    }

    /**
     * Compute column count for specified width
     */
    fun computeColumnsForWidth(width: Int): Int {
        // Thresholds are checked from the widest down: 250 dp and above gives 3, 180 to 249 gives
        // 2, and anything narrower, including 0, gives 1.
        return when {
            width >= 250 -> 3
            width >= 180 -> 2
            else -> 1
        }
    }

    /**
     * Creates remote views
     *
     * @param context derived widget context
     * @param widgetInfo widget info
     * @param layoutType layout type
     * @param size widget size
     */
    open fun createRemoteViews(
        context: Context,
        widgetInfo: WidgetInfo,
        layoutType: WidgetLayoutType,
        gridSize: WidgetGridSize,
        size: Size
    ): RemoteViews {


        // Create remote views
        val remoteViews = RemoteViews(
            context.packageName,
            this.layoutResId
        )

        // Refresh click handler
        val refreshIntent = Intent(
            context,
            ActionsBroadcastReceiver::class.java
        )
        refreshIntent.action = "com.evnorix.vodafone.action.APPWIDGET_REFRESH"

        // Attach refresh click
        val refreshPendingIntent = PendingIntent.getBroadcast(
            context,
            5,
            refreshIntent,
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Request code 5 keeps this PendingIntent separate from the click overlay ones (1 to 3);
        // FLAG_UPDATE_CURRENT reuses any earlier one with the same code and intent.
        remoteViews.setOnClickPendingIntent(
            R.id.btn_refresh,
            refreshPendingIntent
        )

        // Populate app name
        val appNameView = this.createAppNameView(
            context,
            context.getString(R.string.widget_app_name)
        )
        // The app name is drawn from a shadowed text view into a bitmap and shown in an ImageView,
        // not set as text.
        remoteViews.setImageViewBitmap(
            R.id.img_app_name,
            WidgetViewUtils.createViewBitmap(
                appNameView,
                0,
                0
            )
        )

        // Apply background
        remoteViews.setInt(
            R.id.lay_grid_view,
            "setBackgroundResource",
            this.getBackgroundResource(
                this.getAppWidgetService().getSkin()
            )
        )

        // Check refresh visibility
        val hideRefresh = getSettings().isRefreshHidden()

        // Filter items
        val allWidgetItems = widgetInfo.items
        // Only enabled items are kept, then ordered. Both the ordered count and the unfiltered
        // count go to updateAlerts, which uses them to detect that items exist but none are
        // enabled.
        val enabledWidgetItems =
            this.getAppWidgetService().filterEnabledWidgetItems(allWidgetItems)
        val orderedWidgetItems = this.getAppWidgetService()
            .orderWidgetItems(enabledWidgetItems)

        // Apply layout
        try {
            // This must run before the grid height and updateAlerts, because it sets headerVisible
            // and both read it. A failure is recorded to Crashlytics and rendering continues;
            // headerVisible is already true by then, since it is set before anything can throw.
            this.applyLayoutVisibility(
                remoteViews,
                layoutType,
                hideRefresh
            )
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Populate grid view
        if (!orderedWidgetItems.isEmpty() && this.persistentState == State.LOADED) {

            // Create grid view
            val widgetGridView =
                WidgetGridView(context)
            // Reached only when at least one item remains and persistentState is LOADED; otherwise
            // the else branch clears the grid image.
            widgetGridView.skin = this
                .getAppWidgetService().getSkin()

            // Populate grid view
            widgetGridView.items = orderedWidgetItems
            // Rows and columns come from computeGridSize, not from the layout type.
            widgetGridView.setColumnCount(gridSize.columns)
            widgetGridView.setRowCount(gridSize.rows)

            widgetGridView.updateView()

            // Resize view if headerVisible
            var gridHeight = size.height
            // The header strip is subtracted only if the height exceeds it, so a 150 dp widget
            // with a header gets a 128 dp grid, while a 20 dp one keeps 20. The width stays the
            // full widget width, and both values pass through Converter.dp2Px into UNSPECIFIED
            // measure specs.
            if (this.headerVisible && gridHeight > HEADER_HEIGHT) {
                gridHeight -= HEADER_HEIGHT
            }

            // Set bitmap
            remoteViews.setImageViewBitmap(
                R.id.img_widget_grid_view,
                WidgetViewUtils.createViewBitmapFromCanvas(
                    widgetGridView,
                    View.MeasureSpec.makeMeasureSpec(
                        Converter.dp2Px(
                            context,
                            size.width
                        ),
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        Converter.dp2Px(
                            context,
                            gridHeight
                        ),
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
            )
        } else {
            // A null bitmap removes the grid image, so no earlier grid stays visible once these
            // views replace the old ones.
            remoteViews.setImageViewBitmap(
                R.id.img_widget_grid_view,
                null
            )
        }

        // Apply update states
        this.applyRefreshState(
            context,
            remoteViews,
            widgetInfo,
            hideRefresh
        )

        // Set alert visibility handling
        this.updateAlerts(
            context,
            remoteViews,
            this.persistentState,
            orderedWidgetItems.size,
            allWidgetItems.size
        )

        // Return remoteViews
        return remoteViews
    }

    /**
     * Updates alert state
     */
    fun updateAlerts(
        context: Context,
        remoteViews: RemoteViews,
        state: State,
        enabledItemCount: Int,
        allItemCount: Int
    ) {

        // Get widgetSettings
        val noSettings =
            this.getAppWidgetService().getWidgetSettings().isEmpty()

        // Init flags
        val alertState: WidgetAlertState
        // LOGIN is chosen whenever the state is NO_LOGIN or hasCredentials fails; only with
        // credentials are the other alerts considered. An empty widget-settings collection forces
        // SETUP below unless INIT applies first.
        if (state != State.NO_LOGIN && hasCredentials()) {

            // Check appwidget state
            val badState = state == State.INIT || state == State.LOADED &&
                    !this.getAppWidgetService().getWidgetInfo().hasData()

            // Check if INIT
            alertState = if (badState) {
                // Because && binds tighter than ||, badState means INIT, or LOADED without data.
                // LOADED with data falls through to the next checks.
                WidgetAlertState.INIT
            } else if (enabledItemCount == 0 && allItemCount != 0 || noSettings) {
                // SETUP applies when items exist but none are enabled, for example 0 of 5. With 0
                // of 0 items, it needs empty widget settings instead.
                WidgetAlertState.SETUP
            } else if (state == State.NO_USAGES) {
                WidgetAlertState.NO_USAGES
            } else if (state == State.NO_CONNECTION) {
                WidgetAlertState.NO_CONNECTION
            } else if (state == State.USAGE_UNAVAILABLE) {
                WidgetAlertState.USAGE_UNAVAILABLE
            } else {
                // Any state not matched above, such as LOADED with data, shows no alert.
                WidgetAlertState.NO_ALERTS
            }
        } else {
            alertState = WidgetAlertState.LOGIN
        }

        // Update visibility
        remoteViews.setViewVisibility(
            R.id.lay_alert,
            if (alertState !== WidgetAlertState.NO_ALERTS) View.VISIBLE else View.GONE
        )
        // Each alert view is visible only for its own alert state, so at most one of them shows;
        // lay_alert is hidden only for NO_ALERTS.
        remoteViews.setViewVisibility(
            R.id.btn_login,
            if (alertState === WidgetAlertState.LOGIN) View.VISIBLE else View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_init,
            if (alertState === WidgetAlertState.INIT) View.VISIBLE else View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_no_usages,
            if (alertState === WidgetAlertState.NO_USAGES) View.VISIBLE else View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_no_connection,
            if (alertState === WidgetAlertState.NO_CONNECTION) View.VISIBLE else View.GONE
        )
        remoteViews.setViewVisibility(
            R.id.widget_usage_unavailable,
            if (alertState === WidgetAlertState.USAGE_UNAVAILABLE) View.VISIBLE else View.GONE
        )
        // Any alert hides the update date, overriding what applyLayoutVisibility set; with
        // NO_ALERTS the earlier setting stays.
        if (alertState !== WidgetAlertState.NO_ALERTS) {
            remoteViews.setViewVisibility(
                R.id.img_update_date,
                View.GONE
            )
        }
        remoteViews.setViewVisibility(
            R.id.btn_setup,
            if (alertState === WidgetAlertState.SETUP) View.VISIBLE else View.GONE
        )
        // lay_refresh shows only when the header is visible and the alert is neither LOGIN nor
        // SETUP. Because this runs after applyRefreshState, it decides the final visibility of
        // lay_refresh, even when hideRefresh made that method hide it.
        var visible = true
        if (!headerVisible) {
            visible = false
        } else if (alertState === WidgetAlertState.LOGIN || alertState === WidgetAlertState.SETUP) {
            visible = false
        }
        remoteViews.setViewVisibility(
            R.id.lay_refresh,
            if (visible) View.VISIBLE else View.GONE
        )

        // Update color
        val textColor = WidgetViewUtils.getItemTextColor(
            context,
            this.getAppWidgetService().getSkin()
        )
        // The same skin-dependent color is applied to these three texts.
        remoteViews.setTextColor(
            R.id.txt_init,
            textColor
        )
        remoteViews.setTextColor(
            R.id.txt_init_error,
            textColor
        )
        remoteViews.setTextColor(
            R.id.txt_no_usage,
            textColor
        )

        // Setup click overlay
        var openHubIntent: PendingIntent
        // A click anywhere on the widget opens widget settings for SETUP, the splash screen with a
        // login flag for LOGIN, and the splash screen with an app-open flag otherwise.
        if (alertState === WidgetAlertState.SETUP) {
            val settingsIntent = Intent(
                context,
                SettingsWidgetActivity::class.java
            )
            settingsIntent.putExtra(
                "widget_access",
                true
            )
            // Request codes 2, 3 and 1 keep the three click targets as separate PendingIntents, so
            // one does not overwrite the extras of another.
            openHubIntent = createPendingIntent(
                context,
                settingsIntent,
                SettingsWidgetActivity::class.java,
                2
            )
        } else if (alertState === WidgetAlertState.LOGIN) {
            val mainIntent = Intent(
                context,
                SplashScreenActivity::class.java
            )
            mainIntent.putExtra(
                "widget_access_login",
                true
            )
            openHubIntent = createPendingIntent(
                context,
                mainIntent,
                SplashScreenActivity::class.java,
                3
            )
        } else {
            val openHubHome = Intent(
                context,
                SplashScreenActivity::class.java
            )
            openHubHome.putExtra(
                "widget_access_app",
                true
            )
            openHubIntent = createPendingIntent(
                context,
                openHubHome,
                SplashScreenActivity::class.java,
                1
            )
        }
        remoteViews.setOnClickPendingIntent(
            R.id.click_overlay,
            openHubIntent
        )
    }

    /**
     * Retrieves background resource
     */
    fun getBackgroundResource(skin: Int): Int {
        // Skins 1, 2 and 3 map to light, dark and transparent backgrounds. Any other value throws,
        // and createRemoteViews calls this outside its try block, so the exception leaves that
        // method.
        return when (skin) {
            1 -> R.drawable.widget_light_background
            2 -> R.drawable.widget_dark_background
            3 -> R.drawable.widget_transparent_background
            else -> throw UnsupportedOperationException("Unsupported skin.")
        }
    }

    /**
     * Retrieves widget size
     *
     * @param appWidgetManager app widget manager
     * @param appWidgetId widget id
     * @param context context
     *
     * @return widget size object
     */
    fun getWidgetSize(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        context: Context
    ): Size {

        // Get widget size
        val options = appWidgetManager.getAppWidgetOptions(appWidgetId)
        // Uses the minimum width and height the host reports, in dp. Bundle.getInt returns 0 for a
        // missing key, and a zero width maps to one column and a TINY layout.
        val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        return Size(
            minWidth,
            minHeight
        )
    }

    /**
     * Applies refresh button state
     */
    fun applyRefreshState(
        context: Context,
        remoteViews: RemoteViews,
        widgetInfo: WidgetInfo,
        hideRefresh: Boolean
    ) {

        // Get update date
        var dateText: String? = null
        // While refreshing, the refreshing label replaces the date; otherwise the date shows only
        // when both service usages and an update date are present.
        if (this.processingState === State.REFRESHING) {

            // Apply text
            dateText = context.getString(R.string.widget_lbl_refreshing)
        } else if (widgetInfo.serviceUsages != null) {

            // Apply date or refresh button
            val updateDate = widgetInfo.updateDate
            if (updateDate != null) {

                // Apply text
                dateText = getAppWidgetService().formatNewWidgetDate(updateDate)
            }
        }
        // With no text the bitmap is left unset, so this freshly built RemoteViews keeps the
        // layout's default image.
        if (dateText != null) {
            remoteViews.setImageViewBitmap(
                R.id.img_update_date,
                WidgetViewUtils.createViewBitmap(
                    this.createUpdateDateView(
                        context,
                        dateText
                    ),
                    0,
                    0
                )
            )
        }

        // Apply button state
        if (hideRefresh) {
            // Hiding refresh hides the container and all three indicators, though updateAlerts may
            // show lay_refresh again afterwards.
            remoteViews.setViewVisibility(
                R.id.lay_refresh,
                View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.img_refresh_state,
                View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.btn_refresh,
                View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.prg_refresh,
                View.GONE
            )
        } else {

            // Get icon state
            var iconState = 0
            // Maps the processing state to an icon state: NO_CONNECTION is 1, REFRESHING is 2, and
            // anything else, including null, is 0.
            when (this.processingState) {
                State.NO_CONNECTION -> // Refresh error/no connection
                    iconState = 1
                State.REFRESHING -> // Circular icon
                    iconState = 2
                else -> {}
            }

            // Check state
            var showRefreshState = false
            var showRefreshButton = false
            var showRefreshProgress = false
            // Each icon state sets at most one of the error icon, refresh button and progress
            // indicator to visible.
            when (iconState) {
                1 -> {
                    // After a connection failure, the error icon replaces the refresh button only
                    // while isRemainingServerErrorTime reports true.
                    if (getAppWidgetService().isRemainingServerErrorTime()) {
                        // Recent server error, show error icon instead of refresh button
                        showRefreshState = true
                        remoteViews.setImageViewResource(
                            R.id.img_refresh_state,
                            R.drawable.widget_icon_error
                        )
                    } else {
                        // Show refresh button
                        showRefreshButton = true
                    }
                }
                2 -> showRefreshProgress = true
                0 ->                 // Not refreshing
                    showRefreshButton = true
            }

            // Apply visibility
            remoteViews.setViewVisibility(
                R.id.img_refresh_state,
                if (showRefreshState) View.VISIBLE else View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.btn_refresh,
                if (showRefreshButton) View.VISIBLE else View.GONE
            )
            remoteViews.setViewVisibility(
                R.id.prg_refresh,
                if (showRefreshProgress) View.VISIBLE else View.GONE
            )

            // Apply manual refresh button visibility
            var refreshIcon = R.drawable.widget_icon_refresh
            // Only the icon changes when manual refresh is not allowed; the broadcast click set in
            // createRemoteViews stays attached to btn_refresh.
            if (!getAppWidgetService().canRefreshManually()) {
                refreshIcon = R.drawable.widget_icon_refresh_disabled
            }

            // Apply refresh icon
            remoteViews.setImageViewResource(
                R.id.btn_refresh,
                refreshIcon
            )
        }
    }

    /**
     * Retrieves date view
     */
    fun createUpdateDateView(context: Context, dateText: String): View {
        // Uses a smaller shadow size than the app name view.
        return WidgetViewUtils.getShadowTextView(
            context,
            dateText,
            SHADOW_RADIUS,
            SMALL_SHADOW_SIZE
        )
    }

    /**
     * Checks if credentials are set
     */
    fun hasCredentials(): Boolean {
        // Requires the logged-in flag plus a non-empty login identifier and password; null or
        // empty in either one fails.
        return this.getSettings().isLoggedIn() &&
                !(this.getSettings().loginMsisdnOrEmail.isNullOrEmpty() || this.getSettings().loginPassword
                    .isNullOrEmpty())
    }

    /**
     * Retrieves app name view
     */
    fun createAppNameView(context: Context, appName: String): View {
        return WidgetViewUtils.getShadowTextView(
            context,
            appName,
            SHADOW_RADIUS,
            DEFAULT_SHADOW_SIZE
        )
    }

    /**
     * Retrieves layout resource id
     */
    abstract val layoutResId: Int

    /**
     * Adjust layout immediately
     *
     * @param layoutType layout type
     * @param hideRefresh flag to hide refresh button
     */
    fun applyLayoutVisibility(
        remoteViews: RemoteViews,
        layoutType: WidgetLayoutType,
        hideRefresh: Boolean
    ) {

        // Apply visibility
        this.headerVisible = true
        if (layoutType == null) {
            throw IllegalArgumentException("Parameter layoutType cannot be null")
        }

        // Show views depending on layout type
        when (layoutType) {
            // TINY hides the app name. With hideRefresh it shows the date instead of the refresh
            // block and clears headerVisible; otherwise it shows the refresh block instead of the
            // date.
            WidgetLayoutType.TINY -> {

                // Update visibility
                remoteViews.setViewVisibility(
                    R.id.lay_app_name,
                    View.GONE
                )

                // Check if refresh state is shown
                if (hideRefresh) {

                    // Apply visibility
                    remoteViews.setViewVisibility(
                        R.id.img_update_date,
                        View.VISIBLE
                    )
                    remoteViews.setViewVisibility(
                        R.id.lay_refresh,
                        View.GONE
                    )
                    this.headerVisible = false
                } else {

                    // Apply visibility
                    remoteViews.setViewVisibility(
                        R.id.img_update_date,
                        View.GONE
                    )
                    remoteViews.setViewVisibility(
                        R.id.lay_refresh,
                        View.VISIBLE
                    )
                }
            }
            // SMALL hides the app name but keeps both the date and the refresh block.
            WidgetLayoutType.SMALL -> {

                // Update visibility
                remoteViews.setViewVisibility(
                    R.id.lay_app_name,
                    View.GONE
                )

                // Apply visibility
                remoteViews.setViewVisibility(
                    R.id.img_update_date,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(
                    R.id.lay_refresh,
                    View.VISIBLE
                )
            }
            // MEDIUM shows the app-name container but hides its image, while LARGE shows both.
            WidgetLayoutType.MEDIUM -> {

                // Update visibility
                remoteViews.setViewVisibility(
                    R.id.lay_app_name,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(
                    R.id.img_app_name,
                    View.GONE
                )

                // Apply visibility
                remoteViews.setViewVisibility(
                    R.id.img_update_date,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(
                    R.id.lay_refresh,
                    View.VISIBLE
                )
            }
            WidgetLayoutType.LARGE -> {

                // Update visibility
                remoteViews.setViewVisibility(
                    R.id.lay_app_name,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(
                    R.id.img_app_name,
                    View.VISIBLE
                )

                // Apply visibility
                remoteViews.setViewVisibility(
                    R.id.img_update_date,
                    View.VISIBLE
                )
                remoteViews.setViewVisibility(
                    R.id.lay_refresh,
                    View.VISIBLE
                )
            }
            else -> throw IllegalArgumentException(
                String.format(
                    "Unsupported layoutType '%s'",
                    layoutType
                )
            )
        }
    }

    /**
     * Computes column count for for given width.
     *
     * @param width width
     */
    fun computeColumnCount(width: Int): Int {
        // Starts at 2 and grows while 70 * n - 30 is below the width, then returns one less. At
        // 250 dp it stops at n = 4 (250 is not below 250) and returns 3; at 111 dp it stops at 3
        // and returns 2; at 110 dp or less it returns the minimum of 1.
        var columnCount = 2
        while (COLUMN_CELL_WIDTH * columnCount +
            COLUMN_WIDTH_PAD < width
        ) columnCount++
        return columnCount - 1
    }

    /**
     * Returns the layout type by column amount
     */
    fun getLayoutTypeForColumns(columnCount: Int): WidgetLayoutType {
        // Combined with computeColumnCount, this gives TINY up to 110 dp, SMALL up to 180, MEDIUM
        // up to 250, and LARGE above that.
        return when {
            columnCount >= 4 -> WidgetLayoutType.LARGE
            columnCount >= 3 -> WidgetLayoutType.MEDIUM
            columnCount >= 2 -> WidgetLayoutType.SMALL
            else -> WidgetLayoutType.TINY
        }
    }

    /**
     * Creates new pending intent
     */
    fun createPendingIntent(
        context: Context,
        intent: Intent,
        parent: Class<out Activity>,
        pendingIntentIndex: Int
    ): PendingIntent {
        // The target activity's declared parent activities are placed beneath the intent, so back
        // navigation from it passes through them.
        val clickIntentBuilder = TaskStackBuilder.create(context)
        clickIntentBuilder.addParentStack(parent)
        clickIntentBuilder.addNextIntent(intent)
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code.
        return clickIntentBuilder.getPendingIntent(
            pendingIntentIndex,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )!!
    }

    /**
     * Derives layout type from widget size
     */
    fun getLayoutType(size: Size): WidgetLayoutType {
        val columnCount = this.computeColumnCount(size.width)
        return this.getLayoutTypeForColumns(columnCount)
    }

    /**
     * Re-renders the widget when its options change
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {

        // Runs on resize and repeats onUpdate's per-widget work for the one id whose options
        // changed, using its new minimum size, then passes persistentState back.
        super.onAppWidgetOptionsChanged(
            context,
            appWidgetManager,
            appWidgetId,
            newOptions
        )

        // Get widget size
        val size = this.getWidgetSize(
            appWidgetManager,
            appWidgetId,
            context
        )

        // Compute layout
        val layoutType = this.getLayoutType(size)
        val gridSize = this.computeGridSize(size)

        // Update widget
        appWidgetManager.updateAppWidget(
            appWidgetId,
            this.createRemoteViews(
                context,
                this.getAppWidgetService().getWidgetInfo(),
                layoutType,
                gridSize,
                size
            )
        )

        // Update state
        this.getAppWidgetService().handlePersistentWidgetState(
            persistentState
        )
    }

    /**
     * Triggered for new widgets
     */
    override fun onEnabled(context: Context) {
        // The platform calls this when the first instance of this provider is added, so the
        // refresh job is scheduled once rather than once per widget.
        super.onEnabled(context)
        AppWidgetService.scheduleWidgetRefreshJob(context)
    }

    /**
     * Triggered for disabled widgets
     */
    override fun onDisabled(context: Context) {
        // Called when the last instance is removed: the refresh job is cancelled and the stored
        // widget state is cleared.
        super.onDisabled(context)

        // Cancel refresh job
        AppWidgetService.cancelWidgetRefreshJob(context)

        // Clear state
        getAppWidgetService().clearWidgetState()
        getAppWidgetService().clearWidgetState()
    }

    /**
     * Broadcast receiver
     */
    override fun onReceive(context: Context, intent: Intent) {

        // Get action
        intent.action

        // Load stored states
        this.persistentState = this.getAppWidgetService().loadPersistentState()
        // Both states are loaded before super.onReceive dispatches to onUpdate,
        // onAppWidgetOptionsChanged, onEnabled or onDisabled, so those callbacks see the stored
        // values rather than the INIT and null defaults of a fresh instance.
        this.processingState = this.getAppWidgetService().loadProcessingState()

        // Invoke super
        super.onReceive(
            context,
            intent
        )
    }
}
