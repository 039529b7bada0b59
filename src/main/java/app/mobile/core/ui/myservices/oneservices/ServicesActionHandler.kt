package app.mobile.core.ui.myservices.oneservices

import app.client.base.data.repository.BillRepository
import app.mobile.core.data.services.ServiceRepository
import app.mobile.core.presentation.common.dialog.ConfirmDialog
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.core.ui.myservices.ServiceDetailViewModel
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.usage.detail.UsageEvent
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import lib.mcare.core.ui.common.dialog.DialogService

/** What the one-services screen does for its state and for the events of its tabs. */
object ServicesActionHandler {

    /**
     * The progress view shows while the services load; when they could not be had the user is
     * told and may load them again.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleServiceState(
        state: ServicesViewModel.State,
        activity: BaseActivity,
        serviceDetailViewModel: ServiceDetailViewModel,
        billRepository: BillRepository,
        serviceRepository: ServiceRepository,
        dialogService: DialogService
    ) {
        activity.setProgressVisible(state == ServicesViewModel.State.LOADING)
        if (state == ServicesViewModel.State.FAILED) {
            dialogService.show(ConfirmDialog(activity, null, R.string.err_exception_default, R.string.one_services_retry), activity) {
                if (it == DialogButton.POSITIVE) serviceDetailViewModel.load()
            }
        }
    }

    /** The usage tab's booster details open the booster dialog; its close closes the screen. */
    @Suppress("UNUSED_PARAMETER")
    fun handleNavigationEvent(event: UsageEvent, activity: BaseActivity, serviceRepository: ServiceRepository) {
        when (event) {
            is UsageEvent.Details -> ActivityNavigator.showDialog(activity, CytaRioArgs(event.msisdn))
            UsageEvent.Close -> activity.finish()
            else -> Unit
        }
    }
}
