package com.evnorix.vodafone.ui.common.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.presentation.common.dialog.DialogFactory
import com.evnorix.vodafone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lib.mcare.core.data.persistence.Persistence
import lib.mcare.core.domain.session.SessionService
import lib.mcare.core.ui.common.dialog.DialogService
import lib.mobile.core.domain.session.SessionState
import mobile.selfcare.app.ui.common.TrackedPage
import org.koin.android.ext.android.inject
import kotlin.coroutines.CoroutineContext

/**
 * Base of every screen: a coroutine scope on the main thread that ends with the screen, the app
 * services taken from Koin, widget-launch handling, and sign-out.
 */
abstract class MCareActivity : AppCompatActivity(), CoroutineScope {

    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val persistence: Persistence by inject()
    private val session: SessionService by inject()
    private val dialogs: DialogService by inject()
    private val analytics: Analytics by inject()

    fun settingsStore(): Persistence = persistence

    fun sessionService(): SessionService = session

    /** The state of the signed-in session. */
    fun appConfig(): SessionState = session.sessionState()

    fun dialogService(): DialogService = dialogs

    fun analyticsTracker(): Analytics = analytics

    /** The analytics page the screen is marked with (@TrackedPage), null for none. */
    fun getAnalyticsPage(): AnalyticsTags.AnalyticsPage? = javaClass.getAnnotation(TrackedPage::class.java)?.value

    /** Identifier of this installation, kept in the app's settings. */
    fun deviceIdentifier(): String = persistence.getUserIdentifier()

    fun activityContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWidgetAccess()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /** Called on creation; a screen opened from the home-screen widget reads the widget extras here. */
    open fun handleWidgetAccess() {
    }

    /**
     * The session could not be renewed: it is closed here, the user is told when [showDialog],
     * and the app starts again from its launcher screen.
     */
    fun handleReloginFailure(showDialog: Boolean) {
        session.setLoggedIn(false)
        restartWhenAcknowledged(showDialog)
    }

    /**
     * Signs out at the back end (a failure there still signs out locally) and starts the app again
     * from its launcher screen, after telling the user when [showDialog].
     */
    fun logout(showDialog: Boolean) {
        launch {
            try {
                session.logout()
            } catch (e: Exception) {
                // signed out locally below
            }
            session.setLoggedIn(false)
            restartWhenAcknowledged(showDialog)
        }
    }

    private fun restartWhenAcknowledged(showDialog: Boolean) {
        if (showDialog && !isFinishing) {
            dialogs.show(DialogFactory.create(this, null, R.string.err_status_401_unauthorized), this) {
                restartApp()
            }
        } else {
            restartApp()
        }
    }

    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
