package app.mobile.client.ui.myservices.action

import androidx.fragment.app.FragmentActivity
import app.binding.domain.session.UserModelProvider
import app.client.base.data.repository.BillRepository
import app.mobile.client.ui.myservices.MyServicesViewModel
import app.mobile.client.ui.myservices.vtv.ChangePinReceivedEvent
import app.mobile.client.ui.myservices.vtv.RefreshReceivedEvent
import app.mobile.client.ui.myservices.vtv.VtvPinDialog
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.myservices.vtv.VtvPasswordRecoveryDialogFragmentArgs
import lib.mcare.core.ui.common.dialog.DialogService
import mobile.core.app.common.phone.ServiceNumberParser
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Opens over the service detail what its [MyServicesAction]s ask for. The user's answers reach the
 * screen as events: a PIN typed as [ChangePinReceivedEvent], a confirmed refresh as
 * [RefreshReceivedEvent], a new password (VtvPasswordRecoveryDialogFragment) as a
 * PasswordRecoveryEvent. None of these actions needs the screen's tariffRepository or dataManager.
 */
object MyServicesActionHandler : KoinComponent {

    private val eventBus: EventBus get() = get()

    @Suppress("UNUSED_PARAMETER")
    fun handle(
        action: MyServicesAction,
        activity: FragmentActivity,
        viewModel: MyServicesViewModel,
        tariffRepository: BillRepository,
        dataManager: UserModelProvider,
        host: DialogService
    ) {
        when (action) {
            is MyServicesAction.ChangePin -> host.show(VtvPinDialog(), activity) { pin ->
                if (pin != null) eventBus.post(ChangePinReceivedEvent(pin))
            }
            is MyServicesAction.Refresh ->
                host.show(ConfirmDialog(activity, null, R.string.vtv_refresh_question, R.string.vtv_refresh), activity) {
                    if (it == DialogButton.POSITIVE) eventBus.post(RefreshReceivedEvent())
                }
            is MyServicesAction.RecoverPassword -> ActivityNavigator.showDialog(
                activity,
                VtvPasswordRecoveryDialogFragmentArgs(
                    ServiceNumberParser.asString(action.number),
                    viewModel.currentService()?.subscription?.isVirtualBundled == true
                )
            )
        }
    }
}
