/*
 * Lets the user choose which usage indicators the home-screen widget shows, whether it refreshes
 * automatically, and which account it uses. onCreate wires the view model's events, snapshots the
 * current indicator set, loads subscription data and builds one switch row per indicator for the
 * payer's billing type. The account picker is started for result with request code 1, and its
 * choice logs the widget into that account and sets a refresh flag. onPause compares the stored
 * indicators with the snapshot to decide whether to redraw the widget and start a refresh, then
 * moves the snapshot forward.
 */
package com.evnorix.vodafone.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.report.report
import app.mobile.core.common.localization.Localization
import app.ui.databinding.ActivitySettingsWidgetBinding
import app.client.base.util.error.handling.handleError
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.billing.BottomSheetState
import app.core.main.ui.settings.SettingsViewModel
import app.core.main.ui.settings.SettingsWidgetEvent
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.CollectionUtils
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.common.widget.WidgetIndicator
import com.evnorix.vodafone.data.remote.model.BillingTypeJson
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.common.views.FormView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.EnumSet

class SettingsWidgetActivity : BaseActivity() {

    private val viewModel by viewModel<SettingsViewModel>()
    private val widgetService: AppWidgetService by inject()

    private var refreshRequired = false
    private lateinit var widgetAutoRefreshSwitch: SwitchCompat
    private lateinit var widgetSettingsFormView: FormView
    private lateinit var lastWidgetSettings: EnumSet<WidgetIndicator>

    /**
     * Back navigation is allowed only when the screen was not opened with the widget_access extra
     * set to true; a missing extra reads as false, so back is allowed.
     */
    override fun allowsBackNavigation() = !hasWidgetAccess()

    private fun hasWidgetAccess(): Boolean {
        return intent.getBooleanExtra("widget_access", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySettingsWidgetBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SettingsWidgetActivity
            vm = viewModel
            state = BottomSheetState(Localization.getText("settings.widget.settings")).apply {
                prepare()
            }
        }

        setupAppBar(binding.appBarLayout)
        setupToolbar(binding.toolbar)
        setupContent(binding.contentLayout)
        setProgressView(binding.progressView)

        viewModel.events().observe(this) {
            when (it) {
                is SettingsWidgetEvent.OpenEmailSubscriptions -> {
                    // Request code 1 must match the check in onActivityResult, or the picked
                    // account is never applied.
                    ActivityNavigator.startForResult(
                        this,
                        SettingsWidgetEmailSubscriptionsActivity::class.java,
                        SettingsWidgetEmailSubscriptionsActivityArgs(
                            it.selectedRoleId,
                            it.selectedRoleType,
                            it.selectedRoleName
                        ),
                        1
                    )
                }
                is SettingsWidgetEvent.Close -> {
                    finish()
                }
                is SettingsWidgetEvent.ShowError -> {
                    ErrorHandler.showError(this)
                }
            }.report()
        }

        // This snapshot is taken before any row listener can change the stored indicators, so the
        // first onPause compares against the state at screen entry.
        lastWidgetSettings = widgetService.getWidgetSettings()

        widgetAutoRefreshSwitch = binding.widgetAutoRefreshSwitch
        widgetSettingsFormView = binding.widgetSettingsFormView

        setContentView(binding.root)

        enableViewBinding()

        // Any exception while loading is passed to handleError and closes the screen, as does a
        // null subscription result, so rows are only built from real data.
        launch {
            try {
                withLoading {
                    viewModel.loadSubscriptionData()
                    viewModel.subscriptionData()?.let {
                        bindSubscriptionData(it)
                        analyticsTracker().trackPage(AnalyticsTags.AnalyticsPage.PAGE_WIDGET_SETTINGS)
                    } ?: finish()
                }
            } catch (ex: Exception) {
                handleError(this@SettingsWidgetActivity, ex)
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data for request code 1 is handled; cancelled or other results
        // leave the widget account unchanged.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1) {
            ActivityNavigator.getResult<SettingsWidgetEmailSubscriptionsActivityResult>(data)?.let {
                launch {
                    try {
                        withLoading {
                            // checkNotNull throws IllegalStateException when no widget
                            // authentication is stored; the catch below reports it and the screen
                            // stays open.
                            val authenticationResult =
                                checkNotNull(widgetService.loadWidgetAuthenticationResult())
                            val subscriptionResult = sessionService().loginPersonalAccount(
                                authenticationResult.tokenId,
                                it.selectedRoleId,
                                it.selectedServiceNumber
                            )

                            // The role and service number are stored only after
                            // loginPersonalAccount returns, so a failed login leaves the stored
                            // account as it was.
                            settingsStore().setRoleId(it.selectedRoleId)
                            settingsStore().setServiceNumber(it.selectedServiceNumber.getNumber())

                            widgetService.saveWidgetAuthenticationResult(
                                subscriptionResult.authenticationResult
                            )

                            // checkNotNull throws when the login response has no subscription
                            // data, which is then reported by the catch below.
                            widgetService.saveWidgetSubscriptionData(
                                checkNotNull(subscriptionResult.subscriptionData)
                            )

                            viewModel.refresh()

                            // Forces onPause to start a widget refresh even when the chosen
                            // indicators did not change.
                            refreshRequired = true
                        }
                    } catch (ex: Exception) {
                        handleError(this@SettingsWidgetActivity, ex)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val widgetSettings = widgetService.getWidgetSettings()
        // Any difference between the two sets, added or removed, redraws the widget in its INIT
        // state.
        if (!CollectionUtils.equals(lastWidgetSettings, widgetSettings)) {
            widgetService.updateWidgetView(AppWidgetService.State.INIT)
        }
        // New indicators, a changed account or changed data need fresh widget data
        if (!lastWidgetSettings.containsAll(widgetSettings) ||
            refreshRequired ||
            viewModel.hasChanges()
        ) {
            // Example: snapshot {VOICE, SMS} and current {VOICE} still contains every current
            // item, so this refresh starts only if an account change or view model change also
            // happened; current {VOICE, INTERNET} adds an indicator and always starts it.
            widgetService.startRefreshService(
                !widgetAutoRefreshSwitch.isChecked,
                true
            )
        }
        // Moving the snapshot forward means the next pause reacts only to changes made after this
        // one.
        lastWidgetSettings = widgetSettings
    }

    fun bindSubscriptionData(subscriptionData: LoginResponseJson) {

        // The switch is set before its listener is attached, so restoring the saved value does not
        // write it back or update the widgets.
        widgetAutoRefreshSwitch.isChecked = settingsStore().isWidgetAutoRefreshEnabled()
        widgetAutoRefreshSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (settingsStore().isWidgetAutoRefreshEnabled() != isChecked) {
                settingsStore().setWidgetAutoRefreshEnabled(isChecked)
                widgetService.updateWidgets()
            }
        }

        // A null payer adds no indicator rows; any billing type other than PREPAID gets the
        // postpaid set.
        subscriptionData.payer?.let {
            if (it.billingType == BillingTypeJson.PREPAID) {
                addIndicatorRows(AppWidgetService.prepaidSettings)
            } else {
                addIndicatorRows(AppWidgetService.postpaidSettings)
            }
        }
    }

    /**
     * Rows are added to the form in the array's order.
     */
    private fun addIndicatorRows(indicators: Array<WidgetIndicator>) {
        for (indicator in indicators) {
            addIndicatorRow(indicator)
        }
    }

    private fun addIndicatorRow(indicator: WidgetIndicator) {
        val widgetSettingsRowBuilder =
            widgetSettingsFormView.newKeyValueBuilder(R.layout.form_widget_settings)

        widgetSettingsRowBuilder.setLabel(getIndicatorLabel(indicator))

        val widgetSettingRow = widgetSettingsRowBuilder.build()

        val widgetSettingsCheckBox =
            widgetSettingRow.findViewById<SwitchCompat>(R.id.chk_settings_widget)

        // The switch is checked before its listener is attached, so restoring the saved state does
        // not call setUsageInWidgetSettings.
        if (widgetService.isUsageInWidgetSettings(indicator)) {
            widgetSettingsCheckBox.isChecked = true
        }

        widgetSettingsCheckBox.setOnCheckedChangeListener { _: CompoundButton,
                                                            isChecked: Boolean ->
            widgetService.setUsageInWidgetSettings(indicator, isChecked)
        }

        // Tapping anywhere on the row toggles the switch, which fires the listener above and
        // stores the new value.
        widgetSettingRow.setOnClickListener {
            widgetSettingsCheckBox.apply { isChecked = !isChecked }
        }
    }

    /**
     * Because when is used as an expression, it must cover every WidgetIndicator value plus null;
     * a null indicator gets an empty label.
     */
    private fun getIndicatorLabel(indicator: WidgetIndicator?): String {
        return when (indicator) {
            WidgetIndicator.CREDIT_AMOUNT -> Localization.getText("settings.widget.services.credit.amount")
            WidgetIndicator.CREDIT_VALIDITY -> Localization.getText("settings.widget.services.credit.validity")
            WidgetIndicator.VOICE -> Localization.getText("settings.widget.services.calling")
            WidgetIndicator.VOICE_TO_ABROAD -> Localization.getText("settings.widget.services.call.abroad")
            WidgetIndicator.VOICE_ROAMING -> Localization.getText("settings.widget.services.roaming")
            WidgetIndicator.SMS -> Localization.getText("settings.widget.services.sms")
            WidgetIndicator.INTERNET -> Localization.getText("settings.widget.services.data")
            WidgetIndicator.INTERNET_ROAMING -> Localization.getText("settings.widget.services.data.abroad")
            null -> ""
        }
    }
}
