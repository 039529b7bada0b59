package app.mobile.core.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mobile.core.data.personalaccounts.PersonalAccountsRepository
import com.evnorix.vodafone.data.remote.model.GrantedRoleJson
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * The roles of the signed-in personal account to choose from; a chosen role leads to its
 * subscriptions, and the profile and invitation pages can be opened from here.
 */
class AccountSelectionViewModel(private val repository: PersonalAccountsRepository) : BaseViewModel() {

    private val events = EventLiveData<AccountSelectionState>()
    private val loadedRoles = MutableLiveData<List<GrantedRoleJson>>()

    /** The roles that can be chosen: those with an id and a type. */
    val roles: LiveData<List<GrantedRoleJson>> = loadedRoles

    fun navigationEvents(): LiveData<AccountSelectionState> = events

    /** Loads the roles again; a failure ends in [AccountSelectionState.Error]. */
    fun refresh() {
        launch {
            try {
                loadedRoles.value = repository.roles().roles.orEmpty().filter { it.roleId != null && it.type != null }
            } catch (e: Exception) {
                events.value = AccountSelectionState.Error
            }
        }
    }

    fun select(role: GrantedRoleJson) {
        val roleId = role.roleId ?: return
        val type = role.type ?: return
        events.value = AccountSelectionState.Subscriptions(roleId, type)
    }

    fun openProfile() {
        events.value = AccountSelectionState.Profile
    }

    fun openInvitation() {
        events.value = AccountSelectionState.Invitation
    }

    fun close() {
        events.value = AccountSelectionState.Finished
    }
}
