package mobile.selfcare.app.ui.myservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.core.data.customer.CustomerInfoRepository
import com.evnorix.vodafone.data.remote.model.OptInAuthorizationRoleJson
import com.evnorix.vodafone.data.remote.model.OptInFlagJson
import com.evnorix.vodafone.data.remote.model.OptInJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.SetOptInFlagsRequestJson
import com.evnorix.vodafone.data.remote.model.extensions.text
import kotlinx.coroutines.launch
import lib.mcare.core.services.language.LanguageService
import lib.mobile.core.domain.session.SessionState
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * Marketing opt-ins of the session's current number: loads them when created, keeps the
 * user's switches, and saves the ones that changed as flags of the signed-in customer's account,
 * as its admin or as a user by the session's privileges.
 */
class OptInViewModel(
    private val repository: CustomerInfoRepository,
    private val sessionState: SessionState,
    private val languageService: LanguageService
) : BaseViewModel() {

    sealed class Event {
        object ShowSettings : Event()
        object Finish : Event()
        object Error : Event()
    }

    private val events = EventLiveData<Event>()
    private val checked = mutableMapOf<String?, Boolean>()
    private var settingsRoute: String? = null

    /** The opt-ins as the back end has them. */
    val optIns = MutableLiveData<List<OptInJson>>(emptyList())

    /** True once a switch differs from its opt-in's state. */
    val changed = MutableLiveData(false)

    init {
        launch {
            try {
                val response = repository.optIns()
                settingsRoute = response.settingsRoute
                optIns.value = response.optIns
            } catch (e: Exception) {
                events.value = Event.Error
            }
        }
    }

    fun events(): LiveData<Event> = events

    /** The web self-care route of the other consent settings; null when there is none. */
    fun settingsRoute(): String? = settingsRoute

    /** The opt-in's name in the app's language. */
    fun title(optIn: OptInJson): String = optIn.name.text(languageService)

    fun isChecked(optIn: OptInJson): Boolean = checked[optIn.id] ?: optIn.active

    fun setChecked(optIn: OptInJson, value: Boolean) {
        checked[optIn.id] = value
        changed.value = optIns.value.orEmpty().any { isChecked(it) != it.active }
    }

    fun showSettings() {
        events.value = Event.ShowSettings
    }

    /** Sends the changed opt-ins; the screen finishes when the back end took them. */
    fun save() {
        val loginResponse = sessionState.loginResponse
        val flags = optIns.value.orEmpty().filter { isChecked(it) != it.active }
            .map { OptInFlagJson(it.id, it.active, isChecked(it)) }
        val request = SetOptInFlagsRequestJson(
            loginResponse?.customer?.customerNumber,
            if (loginResponse?.privType == PrivTypeJson.END_USER) OptInAuthorizationRoleJson.USER else OptInAuthorizationRoleJson.ADMIN,
            flags
        )
        launch {
            events.value = try {
                repository.setOptInFlags(request)
                Event.Finish
            } catch (e: Exception) {
                Event.Error
            }
        }
    }
}
