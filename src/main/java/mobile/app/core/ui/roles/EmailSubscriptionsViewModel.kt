package mobile.app.core.ui.roles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.GrantedRoleJson
import com.evnorix.vodafone.ui.settings.SettingsWidgetEmailSubscriptionsActivityArgs
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * The choice of a subscription among the roles that the widget's e-mail sign-in grants: each role
 * with a service number is one subscription; [args] name the role chosen so far.
 */
class EmailSubscriptionsViewModel(
    private val args: SettingsWidgetEmailSubscriptionsActivityArgs,
    private val appWidgetService: AppWidgetService
) : BaseViewModel() {

    private val stateEvents = EventLiveData<EmailSubscriptionsState>()
    private val loadedRoles = MutableLiveData<List<GrantedRoleJson>>()

    val state: LiveData<EmailSubscriptionsState> = stateEvents
    val roles: LiveData<List<GrantedRoleJson>> = loadedRoles

    /** The title: the name of the role chosen so far. */
    fun sheetData(): String? = args.selectedRoleName

    fun isSelected(role: GrantedRoleJson): Boolean = role.roleId == args.selectedRoleId

    /** Loads the roles of the widget's sign-in; without one, the choice fails. */
    suspend fun loadRoles() {
        val grantedRoles = appWidgetService.loadWidgetAuthenticationResult()?.grantedRoles
        if (grantedRoles == null) {
            stateEvents.value = EmailSubscriptionsState.Failed
            return
        }
        loadedRoles.value = grantedRoles.filter { it.roleId != null && it.serviceNumber != null }
    }

    fun select(role: GrantedRoleJson) {
        stateEvents.value =
            EmailSubscriptionsState.Selected(role.roleId.orEmpty(), ServiceNumberParser.parse(role.serviceNumber))
    }

    fun dismiss() {
        stateEvents.value = EmailSubscriptionsState.Dismissed
    }
}
