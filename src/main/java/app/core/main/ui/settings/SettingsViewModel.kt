package app.core.main.ui.settings

import androidx.lifecycle.LiveData
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.LoginResponseJson
import kotlinx.coroutines.launch
import lib.mcare.core.services.language.LanguageService
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Widget settings: the subscription data the widget shows (its sign-in's answer, kept by
 * [AppWidgetService]) and the way to the choice of another subscription of an e-mail sign-in.
 * Language settings: the language chosen on the screen, starting from the saved one.
 */
class SettingsViewModel(
    private val appWidgetService: AppWidgetService,
    languageService: LanguageService
) : BaseViewModel() {

    private val events = EventLiveData<SettingsWidgetEvent>()

    private val languageState = EventLiveData<LanguageState>()

    /** What the language screen is to do next. */
    val state: LiveData<LanguageState> = languageState

    /** The language chosen on the screen; until one is chosen, the app's saved language. */
    var currentLanguage: String = languageService.language
        private set

    /** The user chose [language]; a language the app has no texts for is refused. */
    fun selectLanguage(language: String) {
        if (language !in LanguageService.SUPPORTED) {
            languageState.value = LanguageState.Failed
            return
        }
        currentLanguage = language
        languageState.value = LanguageState.LanguageSelected(language)
    }

    /** The app bar's back was tapped on the language screen. */
    fun onLanguageBack() {
        languageState.value = LanguageState.BackPressed
    }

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
