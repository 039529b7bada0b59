/*
 * Shows one service's details in tabs, with a collapsing app bar that drives a motion animation.
 * The screen's view models are built through Koin from the service id and mode in the activity's
 * navigation args. onCreate attaches the detail and usage view models to the main one and sends
 * its view state and events to ServicesActionHandler. It then builds the pager, toolbar and
 * settings views before setting the content view. A pending deeplink action can open the usage tab
 * once, and is cleared when it is used.
 */
package com.evnorix.vodafone.ui.myservices.oneservices

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.client.base.data.repository.BillRepository
import app.mobile.core.data.services.ServiceRepository
import app.ui.databinding.OneServicesActivityBinding as OneServicesBinding
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import mobile.core.app.presentation.deeplink.lifecycleLazy
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.core.ui.myservices.ServiceDetailViewModel
import app.mobile.core.ui.myservices.oneservices.ServicesActionHandler
import app.mobile.core.ui.myservices.oneservices.ServicesPagerAdapter
import app.mobile.core.ui.myservices.oneservices.ServicesViewModel
import app.usage.detail.UsageDetailViewModel
import com.evnorix.vodafone.ui.usage.UsageActivityArgs
import mobile.core.app.common.phone.ServiceNumberParser
import com.google.android.material.appbar.AppBarLayout
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OneServicesActivity : BaseActivity() {
    /**
     * Resolved from Koin with get on first access, through lifecycleLazy tied to this activity.
     */
    private val serviceRepository: ServiceRepository by lifecycleLazy(this) { get<ServiceRepository>() }
    private val navigationState: DeeplinkHandler by inject()
    private val oneServicesViewModel: ServicesViewModel by viewModel {
        // When the activity has no args, the safe calls pass a null service id to the view model.
        parametersOf((ActivityNavigator.getArgs(this) as OneServicesActivityArgs?)?.serviceId)
    }
    /**
     * The args are read and cast once for each parameter, so a missing args object gives null for
     * both the id and the mode.
     */
    private val serviceDetailViewModel: ServiceDetailViewModel by viewModel {
        parametersOf(
            (ActivityNavigator.getArgs(this) as OneServicesActivityArgs?)?.serviceId,
            (ActivityNavigator.getArgs(this) as OneServicesActivityArgs?)?.mode,
            activityContext()
        )
    }
    /**
     * If the service id is missing or does not parse, the default number is used. The !! throws if
     * that is null too.
     */
    private val sharedViewModel: UsageDetailViewModel by viewModel {
        parametersOf(
            UsageActivityArgs((ServiceNumberParser.parse((ActivityNavigator.getArgs(this) as OneServicesActivityArgs?)?.serviceId) ?: getServiceNumberManager().getDefaultNumber())!!)
        )
    }
    /**
     * Koin gets this activity as the parameter when it builds the repository.
     */
    private val usageHelper by inject<BillRepository> { parametersOf(this) }

    /**
     * Assigned at the start of onCreate; setupSelectedTab reads this field rather than a
     * parameter.
     */
    private lateinit var binding: OneServicesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OneServicesBinding.inflate(layoutInflater, null, false)
        binding.lifecycleOwner = this
        // Must be set before setupViewPager, which passes binding.viewModel to the pager adapter.
        binding.viewModel = oneServicesViewModel

        progressView = binding.progressView

        with(oneServicesViewModel) {
            // Both view models are attached before the observers are registered, so they are in
            // place when state or events are handled.
            attachServiceDetailViewModel(serviceDetailViewModel)
            attachUsageDetailViewModel(sharedViewModel)
            viewState.observe(this@OneServicesActivity) { state ->
                ServicesActionHandler.handleServiceState(
                    state,
                    this@OneServicesActivity,
                    serviceDetailViewModel,
                    usageHelper,
                    serviceRepository,
                    dialogService()
                )
            }
            event.observe(this@OneServicesActivity) { event ->
                ServicesActionHandler.handleNavigationEvent(event, this@OneServicesActivity, serviceRepository)
            }
            pullToResolveError()
        }

        initAppBarScrollListener(binding)
        setupViewPager(binding)
        setupToolbar(binding)

        initAppSetting(binding.appSetting)
        initLanguage(binding.language)
        initAlerts(binding.alerts)
        progressView = binding.progressView
        setContentView(binding.root)
        enableViewBinding()
        // Runs after setupViewPager, so the adapter exists when currentItem is changed.
        setupSelectedTab()
    }

    private fun initAppBarScrollListener(binding: OneServicesBinding) {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val scrollProgress = -verticalOffset.toFloat() / binding.appBarLayout.totalScrollRange.toFloat()
            binding.motionLayout.progress = scrollProgress
        })
    }

    private fun setupViewPager(binding: OneServicesBinding) {
        binding.viewPager.adapter = ServicesPagerAdapter(this, binding.viewModel)
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    // Switches to the usage tab when that action is pending.
    private fun setupSelectedTab() {
        if (navigationState.pendingAction == PendingAction.OPEN_ONE_SERVICES_USAGE) {
            // Clearing the action first means it is used only once, so a recreated activity does
            // not switch tabs again.
            navigationState.pendingAction = null
            binding.viewPager.currentItem = 1
        }
    }

    private fun setupToolbar(binding: OneServicesBinding) {
        // A failure here is ignored; the toolbar is still set up below.
        try {
            setSupportActionBar(binding.toolbar)
        } catch (ignore: Throwable) {
        }
        // The title comes from a localization key, not from a string resource.
        binding.toolbar.title = Localization.getText("service.detail.services.screen_title")
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up finishes this screen and close returns to the landing screen; both report the item as
     * handled. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_close -> ErrorHandler.returnToLandingScreen(this)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
