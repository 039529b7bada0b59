/*
 * Supplies a base screen shell with a toolbar, a scrolling content area, footer buttons, a
 * floating action button with an optional sheet, and a number selector in a bottom sheet. onCreate
 * inflates the shell, binds a BottomSheetState and a listener to it, and caches its views; a
 * subclass's later setContentView calls are redirected into the scroller content, or into the
 * plain content container through the outside-scroller helpers. The binding's state object holds
 * the title, the logo and selector visibility, and the selected number. showServiceSelector builds
 * the selector configuration that the listener's selector click later opens. Every content, footer
 * or fab helper depends on views that onCreate caches, so it must run after onCreate.
 */
package com.evnorix.vodafone.ui.common.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import com.gordonwong.materialsheetfab.MaterialSheetFab
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.ui.chat.WebChatActivity
import com.evnorix.vodafone.ui.common.dialogs.NumberSelectorItem
import com.evnorix.vodafone.ui.common.dialogs.SelectorConfig
import com.evnorix.vodafone.ui.common.views.Fab
import com.evnorix.vodafone.ui.navigation.BottomNavigationView
import app.binding.ViewIds
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import mobile.core.app.common.phone.ServiceNumberParser
import app.ui.databinding.ActivityActionBarBinding
import app.binding.data.store.LocalStores
import app.billing.BottomSheetListener
import app.billing.BottomSheetState
import app.deeplink.FooterButtons
import app.binding.ui.common.LoadingState
import app.deeplink.PageTracking
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.binding.ui.common.selector.SelectorArgs
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import app.binding.ui.common.visibility.VisibilityUtils
import app.shared.core.ui.design.widgets.helpers.ViewUtils
import org.koin.android.ext.android.inject

abstract class ActionBarActivity : BaseActivity() {
    val appWidgetService: AppWidgetService by inject()
    private val localStores: LocalStores by inject()

    /**
     * Set in onCreate; the two content helpers hide it when the screen content should not scroll.
     */
    lateinit var scrollView: NestedScrollView
    /**
     * Target of both setContentView overrides: the scroller content by default, or the plain
     * content container after setContentWithoutScroller or setContentViewOutsideScroller.
     */
    lateinit var contentView: ViewGroup
    lateinit var layContentWithFooter: ViewGroup
    private lateinit var footerBox: LinearLayout
    protected var fab: Fab? = null
    /**
     * Created only by setupFabWithSheet; while it is null, back presses and the home button skip
     * the sheet check.
     */
    private var fabSheet: MaterialSheetFab<Fab>? = null
    protected var binding: ActivityActionBarBinding? = null
    /**
     * Stays null until showServiceSelector succeeds, so the selector click does nothing before
     * then.
     */
    private var selectorConfig: SelectorConfig? = null

    /** The toolbar variant the screen shows; 0 is the standard one. */
    open val toolbarMode: Int
        get() = 0

    /**
     * Keeps the toolbar's up arrow in step with shouldShowBackButton, which by default hides it on
     * top-level screens.
     */
    override fun updateHomeButton() {
        super.updateHomeButton()

        if (shouldShowBackButton()) {
            enableHomeAsUp()
        } else {
            disableHomeAsUp()
        }
    }

    /**
     * Inflates the layout with attachToRoot true, so it is appended to whatever contentView
     * currently points at rather than replacing the whole window.
     */
    override fun setContentView(layoutResID: Int) {
        layoutInflater.inflate(layoutResID, contentView, true)
    }

    override fun setContentView(contentView: View) {
        this.contentView.addView(contentView)
    }

    /**
     * Hides the scroller and repoints contentView before inflating, so the layout lands in the
     * non-scrolling container. Any later setContentView call also goes there.
     */
    protected fun setContentWithoutScroller(layoutResID: Int) {
        scrollView.visibility = View.GONE
        contentView = findViewById<ViewGroup>(R.id.content)
        setContentView(layoutResID)
    }

    protected fun setContentViewOutsideScroller(bindingContentView: View) {
        scrollView.visibility = View.GONE
        contentView = findViewById<ViewGroup>(R.id.content)
        setContentView(bindingContentView)
    }

    /**
     * Skipped while finishing so no views are shown or chat fab set up on a closing screen. Shows
     * the footer container, then may turn the fab into a chat button.
     */
    protected fun showFooterContent() {
        if (isFinishing) return

        layContentWithFooter.visibility = View.VISIBLE

        setupChatButton(getPageInfo())
    }

    fun clearContentView() {
        contentView.removeAllViews()
    }

    fun setAppBarContent(view: View) {
        val appbar = findViewById<View>(R.id.appbar_content) as FrameLayout
        appbar.addView(view)
    }

    /**
     * Reuses setupFab with a plus icon and no click listener, so MaterialSheetFab handles the
     * taps. It relies on overlay having been found in onCreate. The white colour is passed as the
     * sheet colour and the accent as the fab colour.
     */
    fun setupFabWithSheet(view: View) {
        setupFab(R.drawable.icon_plus, null)
        val sheet = findViewById<CardView>(R.id.fab_sheet)
        sheet.visibility = View.VISIBLE
        sheet.addView(view)

        val handle = ErrorHandler.getColor(this, R.color.white)
        val text = ErrorHandler.getColor(this, R.color.accent)
        fab?.let {
            fabSheet = MaterialSheetFab(it, sheet, overlay, handle, text)
        }
    }

    protected open fun onCloseRequested() {}

    /**
     * Reports the page every time the screen comes back to the front, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        sendAnalytics()
    }

    /** Reports the shown screen: by default the page it is marked with (@TrackedPage), if any. */
    open fun sendAnalytics() {
        getAnalyticsPage()?.let { analyticsTracker().trackPage(it) }
    }

    /**
     * Always fetches the single fab view from the layout, so a second call, such as the chat
     * button after a sheet fab, replaces its icon, tint and listener. The fab is made visible each
     * time.
     */
    fun setupFab(iconRes: Int, listener: View.OnClickListener?, colorResId: Int = R.color.accent) {
        val fab = findViewById<Fab>(R.id.fab)
        this.fab = fab
        ViewUtils.tint(fab, colorResId)
        fab.setImageResource(iconRes)
        fab.setOnClickListener(listener)
        VisibilityUtils.setVisible(fab, true)
    }

    fun disableHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    protected fun enableHomeAsUp() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun goBack() {
        finish()
    }

    /**
     * An open fab sheet takes the first back press and closes the sheet; only the next press
     * leaves the screen.
     */
    override fun onBackPressed() {
        if (isFabSheetOpen()) {
            fabSheet?.hideSheet()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent; it is attached below through the superclass call.
        binding = ActivityActionBarBinding.inflate(layoutInflater, null, false)

        binding?.state = BottomSheetState()

        // Handles the bottom sheet's three actions: back goes through goBack, selector opens the
        // number dialog, and close runs the subclass hook before ErrorHandler.close.
        binding?.listener = object : BottomSheetListener {
            override fun onBackClick() {
                goBack()
            }

            override fun onSelectorClick() {
                val config = selectorConfig ?: return
                // Refreshes the preselected entry from the currently shown number, so the dialog
                // reopens on the last choice rather than the one that was current when the
                // configuration was built.
                config.defSelected = binding?.state?.selectedNumber?.get()
                ActivityNavigator.showDialog(this@ActionBarActivity, SelectorArgs.create(config))
            }

            override fun onClose() {
                onCloseRequested()
                ErrorHandler.close(this@ActionBarActivity)
            }
        }

        // Calls the superclass method directly because the overrides add into contentView, which
        // is not yet initialised here and would throw.
        super.setContentView(binding?.root)

        this.bottomNavView = findViewById<BottomNavigationView>(R.id.bottom_navigation)

        scrollView = findViewById<NestedScrollView>(R.id.scrollview)
        contentView = findViewById<ViewGroup>(R.id.scroller_content)
        layContentWithFooter = findViewById<ViewGroup>(R.id.content_with_footer)
        progressView = findViewById(R.id.progress)
        footerBox = findViewById<LinearLayout>(R.id.footer_box)
        overlay = findViewById(R.id.overlay)
        bottomSheetView = findViewById(R.id.bottom_sheet)
    }

    /**
     * Shows the footer box on first use and appends a button with the content padding on its left,
     * right and bottom. Only the first button also gets a top margin. For example, with two
     * buttons and a padding of 16px, the first has 16px above and below and the second only 16px
     * below, so the gap between them is not doubled.
     */
    protected fun addFooterButton(
        @StringRes buttonRes: Int,
        isSecondary: Boolean,
        listener: View.OnClickListener,
    ): Button {
        if (!footerBox.isShown) footerBox.visibility = View.VISIBLE

        val button = FooterButtons.create(this, isSecondary, buttonRes, listener)

        footerBox.addView(button)

        val layoutParams = button.layoutParams as LinearLayout.LayoutParams
        val margins = resources.getDimensionPixelSize(R.dimen.content_padding)
        layoutParams.leftMargin = margins
        layoutParams.rightMargin = margins
        layoutParams.bottomMargin = margins

        if (footerBox.childCount == 1) {
            layoutParams.topMargin = margins
        }

        button.layoutParams = layoutParams

        return button
    }

    /**
     * The home arrow is treated as back only when shown, so it also closes an open fab sheet
     * first; otherwise the superclass decides.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (shouldShowBackButton()) {
                    onBackPressed()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request code 876 with RESULT_OK selects the msisdn returned in the intent, and is ignored if
     * the intent or the parsed result is missing. Request code 875 with RESULT_OK rebuilds the
     * activity. Anything else, including a cancelled result, goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 876
                && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    ActivityNavigator.getResult<MsisdnSelectorActivityResult>(it)?.let { result ->
                        getServiceNumberManager().selectNumber(result.msisdn)
                    }
                }
            }
            requestCode == 875
                && resultCode == Activity.RESULT_OK -> recreate()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun setAppBarVisible(visible: Boolean) {
        binding?.toolbarLayout?.appBar?.let { appBar ->
            appBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Installs the toolbar as the action bar with an up arrow and hides the state's title and
     * logo. The arrow icon is also set directly on the toolbar view.
     */
    protected fun setupToolbar() {
        try {
            setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        } catch (ignored: Throwable) {
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        findViewById<Toolbar>(ViewIds.toolbar).navigationIcon = drawable

        binding?.state?.isTitleVisible = false
        binding?.state?.isLogoVisible = false
    }

    protected fun applyToolbarStyle() {
        applyLightTheme()
        findViewById<Toolbar>(ViewIds.toolbar).setBackgroundResource(R.color.white)
        findViewById<Toolbar>(ViewIds.toolbar).setTitleTextAppearance(this, R.style.Label_Medium_Small)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left)
    }

    open fun shouldShowBackButton(): Boolean {
        return !isTopLevelScreen()
    }

    open fun shouldShowChatButton(): Boolean {
        return true
    }

    protected fun setScreenTitleRes(titleRes: Int) {
        setScreenTitle(getString(titleRes))
    }

    protected fun setScreenTitle(title: CharSequence?) {
        title?.toString()?.let { binding?.state?.setTitle(it) }
    }

    /** The analytics page of the screen, if it reports one. */
    open fun getPageIdentification(): AnalyticsTags.AnalyticsPage? = null

    fun getPageInfo(): PageTracking? {
        return javaClass.getAnnotation(PageTracking::class.java)
    }

    /**
     * Only LoadingState.NORMAL toggles the progress view; other states run the block without it.
     * The finally clause hides the progress view even when the block throws or is cancelled.
     */
    override suspend fun <T> runWithLoading(loading: LoadingState, block: suspend () -> T): T {
        if (loading == LoadingState.NORMAL) {
            progressView?.visibility = View.VISIBLE
        }
        try {
            return block()
        } finally {
            if (loading == LoadingState.NORMAL) {
                progressView?.visibility = View.GONE
            }
        }
    }

    /**
     * Mirrors the view model's loading flag onto the progress view; the observer is bound to this
     * activity's lifecycle.
     */
    protected fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.loading.observe(this) {
            progressView?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * With no header given, falls back to the default number, but only on multi-SIM accounts whose
     * access is not restricted. Otherwise the header stays null and showServiceSelector returns
     * without showing anything.
     */
    protected fun addMultiSimSwitcher(header: ServiceNumber? = null) {
        val header = header
            ?: if (getServiceNumberManager().isMultiSim() && !getAccessState().isRestricted()) {
                getServiceNumberManager().getDefaultNumber()
            } else {
                null
            }
        showServiceSelector(header)
    }

    /**
     * Returns early without account info, on single-SIM or single-number accounts, or without a
     * header. In that case selectorVisible and selectorConfig keep their previous values.
     */
    protected fun showServiceSelector(header: ServiceNumber?) {
        val account = getAccountRepository().getAccountInfo() ?: return

        if (!getServiceNumberManager().isMultiSim() || account.isSingleNumber() || header == null) return

        binding?.state?.isSelectorVisible = true
        // A fresh observable replaces the previous one, so the bound layout is notified about the
        // new field and shows the formatted header.
        binding?.state?.selectedNumber = ObservableField()
        binding?.state?.selectedNumber?.set(ServiceNumberParser.format(header))

        val numbers = ArrayList<NumberSelectorItem>()
        var index = 1

        getAccountRepository().getAccountInfo()?.getServices()?.let { servicesList ->
            numbers.clear()

            // Services without a number are dropped before index++ runs, so indexes stay
            // consecutive. For example, services A, B without a number, and C give items A=1 and
            // C=2.
            servicesList.mapNotNullTo(numbers) {
                val msisdn = ServiceNumberParser.format(it.getServiceNumber() ?: return@mapNotNullTo null)
                NumberSelectorItem(msisdn, index++, it.getServiceType())
            }
        }

        // The callback updates the displayed number first, then passes the display name to
        // onServiceSelected only when it is not null.
        selectorConfig = SelectorConfig(
            numbersList = numbers,
            defSelected = binding?.state?.selectedNumber?.get(),
            useWholeAccount = false,
            title = Localization.getText("service.detail.services.screen_title"),
            subTitle = Localization.getText("invoice.pick.service.text"),
            confirmButtonLabel = Localization.getText("general.confirm_button"),
            callback = { selectorItem ->
                binding?.state?.selectedNumber?.set(selectorItem.displayName)
                selectorItem.displayName?.let { onServiceSelected(it) }
            },
        )
    }

    protected open fun onServiceSelected(msisdn: String) {
    }

    /**
     * Only hides the selector; selectorConfig is kept, so a later selector click can still open
     * the dialog.
     */
    fun hideBottomSheet() {
        binding?.state?.isSelectorVisible = false
    }

    private fun isFabSheetOpen(): Boolean {
        return fabSheet?.isSheetVisible() == true
    }

    /**
     * Requires a page annotation and account info. The fab becomes a chat button only when the
     * page is in the account's chat pages, web chat is available, and shouldShowChatButton allows
     * it. A tap opens the chat screen, and the tap is tracked only if getPageIdentification
     * returns a page.
     */
    private fun setupChatButton(info: PageTracking?) {
        if (info == null || getAccountRepository().getAccountInfo() == null) return

        val page = info.value
        val chatPages = getAccountRepository().getAccountInfo()?.getChatPages()
        val displayButton = chatPages != null && chatPages.contains(page)

        if (getWebChatConfig().isAvailable() && shouldShowChatButton() && displayButton) {
            setupFab(R.drawable.icon_chat, View.OnClickListener {
                ActivityNavigator.start(this, WebChatActivity::class.java, null, 0)

                getPageIdentification()?.let { pageIdentification ->
                    analyticsTracker().trackAction(
                        pageIdentification,
                        Analytics.Builder().addTags(AnalyticsTags.chatTag(pageIdentification)).build()
                    )
                }
            })
        }
    }
}
