/*
 * Shows the detail screen for one service: the view model is built from the navigation arguments,
 * bound to the inflated layout, and its actions are passed to MyServicesActionHandler. The screen
 * also handles three VTV events from the EventBus: PIN change, refresh and password recovery. Each
 * handler runs the service call in a coroutine behind the loading view, then reports the outcome
 * in a dialog or snackbar. Events arrive only between onStart and onStop, because that is when the
 * activity is registered on the bus.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import app.mobile.core.common.localization.Localization
import mobile.core.app.common.phone.ServiceNumberParser
import app.client.base.data.repository.BillRepository
import app.binding.domain.session.UserModelProvider as DataManager
import app.mobile.client.data.usecase.ServiceUseCase
import app.ui.databinding.MyServicesDetailActivityBinding as MyServicesDetailBinding
import app.mobile.client.ui.base.ActivityLazy
import app.deeplink.PageTracking
import app.mobile.core.presentation.common.dialog.DialogFactory
import mobile.core.app.presentation.deeplink.error.CoroutineErrorHandler
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.client.ui.myservices.MyServicesViewModel
import app.mobile.client.ui.myservices.action.MyServicesActionHandler
import app.mobile.client.ui.myservices.vtv.ChangePinReceivedEvent
import app.mobile.client.ui.myservices.vtv.PasswordRecoveryDialogFragment
import app.mobile.client.ui.myservices.vtv.PasswordRecoveryEvent
import app.mobile.client.ui.myservices.vtv.RefreshFailVtvDialogFragment
import app.mobile.client.ui.myservices.vtv.RefreshReceivedEvent
import app.mobile.client.ui.myservices.vtv.RefreshSuccessVtvDialogFragment
import app.billing.BottomSheetState
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@PageTracking("my_tariff")
class MyServicesDetailActivity : BaseActivity() {
    private lateinit var binding: MyServicesDetailBinding

    /**
     * The activity itself is passed as the Koin parameter when the repository is created.
     */
    private val tariffRepository: BillRepository by inject { parametersOf(this) }
    private val serviceUseCase: ServiceUseCase by inject()
    /**
     * Resolved from Koin through ActivityLazy on this activity, not at construction.
     */
    private val dataManager: DataManager by ActivityLazy.of(this) { get<DataManager>() }

    /**
     * Koin passes parameters by position, so serviceName, type and the context must stay in the
     * order the view model definition expects. If no args are stored, serviceName and type are
     * both passed as null.
     */
    private val viewModel: MyServicesViewModel by viewModel {
        parametersOf(
            (ActivityNavigator.getArgs(this) as MyServicesDetailActivityArgs?)?.serviceName,
            (ActivityNavigator.getArgs(this) as MyServicesDetailActivityArgs?)?.type,
            activityContext()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and then set as the content view below. The lifecycle owner
        // lets the layout's bound values follow the view model while the activity is active.
        binding = MyServicesDetailBinding.inflate(layoutInflater, null, false).apply {
            this.lifecycleOwner = this@MyServicesDetailActivity
            this.viewModel = this@MyServicesDetailActivity.viewModel
            this.toolbarState = BottomSheetState(Localization.getText("service.detail.services.screen_title"))
                .also { state ->
                    state.showShadow()
                    state.showNavigationIcon()
                }
        }

        setupAppBar(binding.appBar)
        setupContent(binding.contentLayout)
        addErrorView(binding.errorLayout)
        setProgressView(binding.progressLayout)
        // Content is set after the layouts are registered and before enableViewBinding, which works on
        // the attached view tree.
        setContentView(binding.root)

        enableViewBinding()

        // The observer is tied to this activity's lifecycle, so actions are handled only while it
        // is active. Each one reaches the handler together with the repository, session data and
        // dialog host it may need.
        viewModel.actions().observe(this) { action ->
            MyServicesActionHandler.handle(
                action = action,
                activity = this,
                viewModel = viewModel,
                tariffRepository = tariffRepository,
                dataManager = dataManager,
                host = dialogService()
            )
        }
    }

    // The VTV dialogs' answers reach the @Subscribe methods below while the screen is started.
    override fun onStart() {
        super.onStart()
        // Registers after super.onStart and unregisters before super.onStop, so the two calls stay
        // paired.
        get<EventBus>().register(this)
    }

    override fun onStop() {
        get<EventBus>().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onChangePinReceivedEvent(event: ChangePinReceivedEvent) {
        // An exception from parsing the selected number or from changeVtvPin skips the success
        // dialog and shows the failure message instead.
        launch {
            try {
                withLoading {
                    serviceUseCase
                        .changeVtvPin(event.pin(), ServiceNumberParser.parse(viewModel.selectedServiceNumber().get()))
                }

                // Suspends until the success dialog is closed, whereas the failure dialog below is
                // shown without waiting.
                dialogService().showAndAwait(
                    DialogFactory.create(
                        this@MyServicesDetailActivity,
                        null,
                        R.string.change_vtv_pin_result_succeeded_dialog_message
                    )
                )
            } catch (ex: Exception) {
                dialogService().show(
                    DialogFactory.create(
                        this@MyServicesDetailActivity,
                        null,
                        R.string.change_vtv_pin_result_failed_dialog_message
                    )
                )
            }
        }
    }

    @Subscribe
    fun onRefreshReceivedEvent(event: RefreshReceivedEvent) {
        launch {
            try {
                // A null result means no usable number, and leads to the fail dialog without
                // calling the service.
                val msisdn: ServiceNumber? = ServiceNumberParser.parse(viewModel.selectedServiceNumber().get())

                val isSucceeded = if (msisdn != null) {
                    withLoading {
                        serviceUseCase.refreshVtv(msisdn)
                    }

                    // Marked only after refreshVtv returns, then read back, so the view model
                    // shows availability that includes this refresh.
                    settingsStore().markVtvRefreshed()

                    viewModel.vtvRefreshAvailable().set(
                        settingsStore().isVtvRefreshAvailable()
                    )

                    ActivityNavigator.showDialogFragment(
                        this@MyServicesDetailActivity,
                        RefreshSuccessVtvDialogFragment(),
                        "RefreshSuccessVtvDialogFragment"
                    )
                    // Only a parsed number followed by a finished refresh gives true; if
                    // refreshVtv throws, the catch shows the same fail dialog.
                    true
                } else {
                    false
                }

                if (!isSucceeded) {
                    ActivityNavigator.showDialogFragment(
                        this@MyServicesDetailActivity,
                        RefreshFailVtvDialogFragment(),
                        "RefreshFailVtvDialogFragment"
                    )
                }
            } catch (ex: Exception) {
                ActivityNavigator.showDialogFragment(
                    this@MyServicesDetailActivity,
                    RefreshFailVtvDialogFragment(),
                    "RefreshFailVtvDialogFragment"
                )
            }
        }
    }

    @Subscribe
    fun onPasswordRecoveryEvent(event: PasswordRecoveryEvent) {
        launch {
            try {
                withLoading {
                    // The service number is null when there is no current service, and it is
                    // passed through as-is.
                    serviceUseCase
                        .recoverVtvPassword(viewModel.currentService()?.serviceNumber, event.value())
                }

                ActivityNavigator.showDialogFragment(this@MyServicesDetailActivity, PasswordRecoveryDialogFragment())
            } catch (ex: Exception) {
                // Failures here go to a snackbar rather than a dialog, unlike the other two
                // handlers.
                CoroutineErrorHandler.displaySnackbarOnMainThread(this@MyServicesDetailActivity, ex)
            }
        }
    }

}
