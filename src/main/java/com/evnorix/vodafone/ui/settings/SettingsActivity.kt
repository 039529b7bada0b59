package com.evnorix.vodafone.ui.settings

import android.os.Bundle
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.billing.BottomSheetState
import app.client.base.util.error.handling.handleError
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.settings.NotificationSettings
import app.ui.databinding.SettingsActivityBinding
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.GetPushNotificationSettingsRequestJson
import com.evnorix.vodafone.data.remote.model.PushNotificationsSettingJson
import com.evnorix.vodafone.data.remote.model.SetPushNotificationsSettingsRequestJson
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import org.koin.android.ext.android.inject
import retrofit2.HttpException

/**
 * The settings (SettingsActivityBinding), opened by the deep links "settings", "pushsettings" and
 * "settingslogin": the push-notification switch, read from and changed at the back end. The pending
 * action OPEN_PUSH_SETTINGS scrolls to the switches, OPEN_AUTOMATED_LOGIN opens the login settings.
 */
class SettingsActivity : BaseActivity() {

    private val api: SelfcareApi by inject()
    private val sessionState: SessionState by inject()
    private val navigationState: DeeplinkHandler by inject()

    private lateinit var binding: SettingsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.setSettings(BottomSheetState(getString(R.string.deeplink_settings_title)).apply { prepare() })
        bottomNavView = binding.bottomNavigation
        setupDivider(binding.divider)
        setupContent(binding.scrollView)
        setContentView(binding.root)
        enableViewBinding()

        val action = navigationState.pendingAction
        if (action == PendingAction.OPEN_PUSH_SETTINGS || action == PendingAction.OPEN_AUTOMATED_LOGIN) {
            navigationState.pendingAction = null
            if (action == PendingAction.OPEN_AUTOMATED_LOGIN) {
                ActivityNavigator.start(this, SettingsAutomatedLoginActivity::class.java, null, 0)
            } else {
                binding.scrollView.post { binding.scrollView.scrollTo(0, binding.switchesSection.root.top) }
            }
        }
        loadPushSettings()
    }

    private fun loadPushSettings() = launch {
        try {
            val response = withLoading { api.pushNotificationSettings(sessionState.authorization(), GetPushNotificationSettingsRequestJson()) }
            showPushSettings(response.pushNotificationSettings.orEmpty().filterNotNull())
        } catch (e: Exception) {
            handleError(this@SettingsActivity, e)
        }
    }

    private fun showPushSettings(settings: List<PushNotificationsSettingJson>) {
        binding.setNotificationSettings(NotificationSettings(settings) { changed -> savePushSettings(settings, changed) })
    }

    /** Sends the [changed] settings; when the back end refuses them, the switch shows the [previous] ones again. */
    private fun savePushSettings(previous: List<PushNotificationsSettingJson>, changed: List<PushNotificationsSettingJson>) = launch {
        try {
            val response = withLoading {
                api.setPushNotificationSettings(sessionState.authorization(), SetPushNotificationsSettingsRequestJson(pushNotificationSettings = changed))
            }
            if (!response.isSuccessful) throw HttpException(response)
            showPushSettings(changed)
            val multiSim = sessionState.msisdns.size > 1
            analyticsTracker().trackAction(
                if (multiSim) AnalyticsTags.AnalyticsPage.PAGE_SETTINGS_PUSH_NOTIFICATION_MULTISIM else AnalyticsTags.AnalyticsPage.PAGE_SETTINGS_PUSH_NOTIFICATION_ONE_SIM,
                Analytics.Builder().addTags(AnalyticsTags.pushNotificationTag(multiSim, changed.firstOrNull()?.value)).build()
            )
        } catch (e: Exception) {
            showPushSettings(previous)
            handleError(this@SettingsActivity, e)
        }
    }
}
