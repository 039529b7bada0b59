package app.mobile.core.presentation.login

import com.evnorix.vodafone.data.remote.model.GrantedRoleTypeJson

/** Where the account selection goes next. */
sealed class AccountSelectionState {
    /** The personal account's profile page. */
    object Profile : AccountSelectionState()

    /** The overview of the personal account's invitations. */
    object Invitation : AccountSelectionState()

    /** The subscriptions of the role [roleId] chosen, of type [roleType]. */
    class Subscriptions(val roleId: String, val roleType: GrantedRoleTypeJson) : AccountSelectionState()

    /** The selection is closed. */
    object Finished : AccountSelectionState()

    /** The roles could not be loaded. */
    object Error : AccountSelectionState()
}
