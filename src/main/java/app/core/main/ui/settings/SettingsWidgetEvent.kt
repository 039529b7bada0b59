package app.core.main.ui.settings

import com.evnorix.vodafone.data.remote.model.GrantedRoleTypeJson

/**
 * What the widget settings screen is asked to do by [SettingsViewModel].
 */
sealed class SettingsWidgetEvent {

    /** Open the choice of the e-mail sign-in's subscriptions, starting from the widget's role. */
    class OpenEmailSubscriptions(
        val selectedRoleId: String,
        val selectedRoleType: GrantedRoleTypeJson,
        val selectedRoleName: String?
    ) : SettingsWidgetEvent()

    object Close : SettingsWidgetEvent()

    object ShowError : SettingsWidgetEvent()
}
