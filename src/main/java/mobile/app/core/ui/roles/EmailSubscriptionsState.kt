package mobile.app.core.ui.roles

import com.evnorix.vodafone.common.servicenumber.ServiceNumber

/** What became of the choice of a subscription of an e-mail sign-in. */
sealed class EmailSubscriptionsState {
    class Selected(val roleId: String, val serviceNumber: ServiceNumber?) : EmailSubscriptionsState()
    object Failed : EmailSubscriptionsState()
    object Dismissed : EmailSubscriptionsState()
}
