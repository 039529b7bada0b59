package app.mobile.core.presentation.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.client.base.util.error.handling.handleError
import app.mobile.core.data.personalaccounts.PersonalAccountsRepository
import com.evnorix.vodafone.data.remote.model.BillingAccountSubscriberJson
import com.evnorix.vodafone.ui.login.AccountSelectionSubscriptionsActivityArgs
import kotlinx.coroutines.launch
import lib.mcare.core.domain.session.SessionService
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData

/**
 * The subscriptions of the role that [args] name; choosing one moves the app's session to that
 * role and subscription. Failures are shown as errors and leave the step open.
 */
internal class AccountSelectionSubscriptionsViewModel(
    private val args: AccountSelectionSubscriptionsActivityArgs,
    private val repository: PersonalAccountsRepository,
    private val sessionService: SessionService
) : BaseViewModel() {

    private val events = EventLiveData<SubscriptionsState>()
    private val loadedSubscribers = MutableLiveData<List<BillingAccountSubscriberJson>>()

    /** The subscribers with a service number of all billing accounts the role covers. */
    val subscribers: LiveData<List<BillingAccountSubscriberJson>> = loadedSubscribers

    init {
        launch {
            try {
                loadedSubscribers.value = repository.subscriptions(args.selectedRoleId).billingAccounts.orEmpty()
                    .flatMap { it.subscribers.orEmpty() }
                    .filter { ServiceNumberParser.parse(it.serviceNumber) != null }
            } catch (e: Exception) {
                handleError(this@AccountSelectionSubscriptionsViewModel, e)
            }
        }
    }

    fun resultEvents(): LiveData<SubscriptionsState> = events

    /** The subscriber is the session's current number. */
    fun isCurrent(subscriber: BillingAccountSubscriberJson): Boolean =
        ServiceNumberParser.parse(subscriber.serviceNumber)?.let { ServiceNumberParser.asString(it) } ==
            ServiceNumberParser.asString(args.currentServiceNumber)

    fun select(subscriber: BillingAccountSubscriberJson) {
        val serviceNumber = ServiceNumberParser.parse(subscriber.serviceNumber) ?: return
        launch {
            try {
                sessionService.switchPersonalAccount(args.selectedRoleId, serviceNumber)
                events.value = SubscriptionsState.Success
            } catch (e: Exception) {
                handleError(this@AccountSelectionSubscriptionsViewModel, e)
            }
        }
    }

    fun dismiss() {
        events.value = SubscriptionsState.Dismissed
    }
}
