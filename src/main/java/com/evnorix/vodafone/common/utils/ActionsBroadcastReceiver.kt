/*
 * Routes system and app broadcasts to widget work. Boot broadcasts, including the quickboot
 * variant, may log the widget back in. A connectivity change updates all widgets, and the app's
 * refresh action is handed to ManualWidgetRefreshHelper. Dependencies come from Koin, and actions
 * matching no branch are ignored.
 */
package com.evnorix.vodafone.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import lib.mcare.core.data.persistence.Persistence
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.common.widget.ManualWidgetRefreshHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActionsBroadcastReceiver: BroadcastReceiver() , KoinComponent {

    private val persistence: Persistence by inject()
    private val application: MCareApplication by inject()
    private val appWidgetService: AppWidgetService by inject()
    lateinit var context: Context

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context

        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED -> {
                onBoot()
            }
            // This is called instead of BOOT_COMPLETED in some devices
            "android.intent.action.QUICKBOOT_POWERON" -> {
                onBoot()
            }
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                onConnectivityChange()
            }
            "com.evnorix.vodafone.action.APPWIDGET_REFRESH" -> {
                onManualRefresh()
            }
        }
    }

    private fun onBoot() {
        // Logs in only when at least one widget exists, widget login is enabled in persistence,
        // and the saved widget state is anything other than NO_LOGIN.
        if (appWidgetService.getWidgetsCount() > 0 && persistence.isWidgetLoginEnabled()) {
            if (appWidgetService.loadPersistentState() != AppWidgetService.State.NO_LOGIN) {
                appWidgetService.loginWidget()
            }
        }
    }

    private fun onConnectivityChange() {
        appWidgetService.updateWidgets()
    }

    private fun onManualRefresh() {
        // The application, persistence and widget service are passed so the helper can decide
        // whether the refresh may run.
        ManualWidgetRefreshHelper.tryRefreshWidget(application, persistence, appWidgetService)
    }
}
