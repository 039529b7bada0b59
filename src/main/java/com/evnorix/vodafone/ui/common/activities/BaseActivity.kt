package com.evnorix.vodafone.ui.common.activities

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import app.binding.domain.session.BillingRepository
import app.binding.domain.session.UserModelProvider
import app.binding.ui.common.LoadingState
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.account.AccountRepository
import com.evnorix.vodafone.common.servicenumber.ServiceNumberManager
import com.evnorix.vodafone.ui.chat.WebChatConfig
import lib.mcare.core.domain.session.UserSession
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.domain.session.AccessState
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Base of the app's screens with a toolbar: wires the toolbar's up button to back navigation and
 * shows a progress view while work runs.
 */
abstract class BaseActivity : MCareActivity() {

    var bottomNavView: View? = null
    var progressView: View? = null
    var overlay: View? = null
    var bottomSheetView: View? = null
    private var appBar: AppBarLayout? = null
    private var content: View? = null
    private var divider: View? = null
    private var motionLayout: MotionLayout? = null
    private var errorView: View? = null
    private var snackBarView: View? = null

    private var messageHandler: Handler? = null

    /** The handler of the screen's delayed messages (set by the screen before use). */
    fun setMessageHandler(handler: Handler) {
        messageHandler = handler
    }

    fun getMessageHandler(): Handler = messageHandler!!

    /** The app's language setting. */
    val localeSettings: LanguageService by inject()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        updateHomeButton()
    }

    /** Called once the screen is set up; screens show or hide their up button here. */
    open fun updateHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(allowsBackNavigation())
    }

    /** Whether back (key or up button) leaves the screen. */
    open fun allowsBackNavigation() = true

    override fun onBackPressed() {
        if (allowsBackNavigation()) super.onBackPressed()
    }

    /** The screen's app bar, lifted by [enableViewBinding] while the content is scrolled. */
    fun setupAppBar(appBar: AppBarLayout) {
        this.appBar = appBar
    }

    /** The screen's scrolling content (see [enableViewBinding]). */
    fun setupContent(content: View) {
        this.content = content
    }

    /** The line below the app bar, shown by [enableViewBinding] while the content is scrolled. */
    fun setupDivider(divider: View) {
        this.divider = divider
    }

    /** The screen's header motion, moved by [enableViewBinding] as far as the content is scrolled. */
    fun setupMotionLayout(motionLayout: MotionLayout) {
        this.motionLayout = motionLayout
    }

    /** The view where the screen's bindings show an error; hidden until they do. */
    fun addErrorView(view: View) {
        errorView = view
    }

    /** The frame where the screen's bindings show a message; hidden until they do. */
    fun addSnackBarView(view: View) {
        snackBarView = view
    }

    /**
     * Binds the screen's views once the content view is set: error and message views start hidden,
     * and while the content is scrolled the app bar lifts, the divider shows and the header motion
     * follows the scroll over the app bar's height.
     */
    fun enableViewBinding() {
        errorView?.visibility = View.GONE
        snackBarView?.visibility = View.GONE
        val scroller = content as? NestedScrollView ?: return
        appBar?.setLiftable(true)
        divider?.visibility = View.INVISIBLE
        scroller.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            appBar?.setLifted(scrollY > 0)
            divider?.visibility = if (scrollY > 0) View.VISIBLE else View.INVISIBLE
            val range = appBar?.height?.takeIf { it > 0 } ?: return@setOnScrollChangeListener
            motionLayout?.progress = minOf(1f, scrollY.toFloat() / range)
        }
    }

    fun getServiceNumberManager(): ServiceNumberManager = ServiceNumberManager(sessionService())

    fun getAccessState(): AccessState = AccessState(appConfig())

    fun getAccountRepository(): AccountRepository = AccountRepository(appConfig())

    fun getWebChatConfig(): WebChatConfig = WebChatConfig(appConfig())

    fun billingRepository(): BillingRepository = BillingRepository(get<UserModelProvider>())

    fun userSession(): UserSession = UserSession(settingsStore())

    /** A screen is top level when it is the first one of its task (nothing to go back to). */
    fun isTopLevelScreen(): Boolean = isTaskRoot

    /** Uses [toolbar] as the action bar, with an up button that goes back. */
    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /** The view shown while work runs (see [runWithLoading]). */
    @JvmName("useProgressView")
    fun setProgressView(view: View?) {
        progressView = view
    }

    fun setProgressVisible(visible: Boolean) {
        progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Runs [block]; with [LoadingState.NORMAL] the progress view shows meanwhile. */
    open suspend fun <T> runWithLoading(loading: LoadingState, block: suspend () -> T): T {
        if (loading == LoadingState.NORMAL) setProgressVisible(true)
        try {
            return block()
        } finally {
            if (loading == LoadingState.NORMAL) setProgressVisible(false)
        }
    }

    suspend fun <T> withLoading(block: suspend () -> T): T = runWithLoading(LoadingState.NORMAL, block)

    /** White status bar with dark icons, for screens with a light toolbar. */
    fun applyLightTheme() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
