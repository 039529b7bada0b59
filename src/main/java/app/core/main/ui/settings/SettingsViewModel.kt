package app.core.main.ui.settings

import androidx.lifecycle.LiveData
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Widget settings (J41): the subscription data the widget shows (its sign-in's answer, kept by
 * [AppWidgetService]) and the way to the choice of another subscription of an e-mail sign-in.
 */
class SettingsViewModel(
    private val appWidgetService: AppWidgetService
) : BaseViewModel() {

    private val events = EventLiveData<SettingsWidgetEvent>()

    private var loadedSubscriptionData: LoginResponseJson? = null
    private var subscriptionData: LoginResponseJson? = null

    fun events(): LiveData<SettingsWidgetEvent> = events

    /** The widget's subscription data as loaded last; null when the widget has none. */
    fun subscriptionData(): LoginResponseJson? = subscriptionData

    /** Loads the widget's subscription data; later changes are measured against it. */
    suspend fun loadSubscriptionData() {
        subscriptionData = appWidgetService.loadWidgetSubscriptionData()
        loadedSubscriptionData = subscriptionData
    }

    /** Reloads the widget's subscription data, e.g. after another subscription was chosen. */
    suspend fun refresh() {
        subscriptionData = appWidgetService.loadWidgetSubscriptionData()
    }

    /** The subscription data was replaced since the screen loaded it. */
    fun hasChanges(): Boolean = subscriptionData !== loadedSubscriptionData

    /**
     * Asks the screen to open the subscription choice, starting from the widget sign-in's role.
     * Without a widget sign-in the screen closes; a role the sign-in does not grant is an error.
     */
    fun openEmailSubscriptions() {
        launch {
            val authenticationResult = appWidgetService.loadWidgetAuthenticationResult()
            if (authenticationResult == null) {
                events.value = SettingsWidgetEvent.Close
                return@launch
            }
            val roleId = appWidgetService.getWidgetRoleId() ?: authenticationResult.loggedRole
            val role = authenticationResult.grantedRoles?.firstOrNull { it.roleId == roleId }
            val roleType = role?.type
            events.value = if (roleId != null && roleType != null) {
                SettingsWidgetEvent.OpenEmailSubscriptions(roleId, roleType, role.nickname ?: role.siebelName)
            } else {
                SettingsWidgetEvent.ShowError
            }
        }
    }
}
