/*
 * Drives the last eSIM purchase step: it loads the subscriber for the chosen number, then either
 * shows a QR code and starts an on-device eSIM download, or sends the user to system settings for
 * activation. A coroutine on the shared EsimStepState fills selectedSubscriber and sets
 * contentState. The contentState observer switches which container is visible and turns the
 * progress off. Button clicks arrive through the view model's actionClick and are dispatched by
 * the current contentState. Download results come back as broadcasts to a receiver that can move
 * the screen to the success state or show an error.
 */
package com.evnorix.vodafone.ui.esim.purchase

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evnorix.vodafone.MCareApplication
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.letAll
import com.evnorix.vodafone.data.remote.model.SimSubscriberResponseJson
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import com.evnorix.vodafone.ui.esim.ESimActivity
import com.evnorix.vodafone.ui.esim.ESimActivityArgs
import app.client.base.data.repository.BillRepository
import lib.mcare.core.data.persistence.Persistence
import app.ui.databinding.EsimPurchaseStep4Binding
import app.esim.EsimStepState
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import main.core.app.ui.common.extensions.view.hide
import main.core.app.ui.common.extensions.view.show
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.view.message.MessageDuration
import app.mobile.core.common.localization.Localization
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidmads.library.qrgenearator.QRGEncoder

class EsimPurchaseStep4Fragment : Fragment() {

    /**
     * The repository is resolved with the hosting activity as its Koin parameter, so it is tied to
     * that activity instance.
     */
    private val repository by inject<BillRepository> { parametersOf(activity) }
    private val preferences by inject<Persistence>()
    /**
     * The view model is scoped to the activity, so the selected number, subscriber loader and
     * action clicks are shared with the other purchase steps.
     */
    private val viewModel by sharedViewModel<EsimStepState>()

    /**
     * Any true value shows the progress indicator; it is reset to false by each contentState
     * branch and by showServerError.
     */
    private val loadingState = MutableLiveData(false)
    /**
     * Stays null until loading picks one of the CONTENT_STATE_* values; the null case is ignored
     * by onContentChanged and matches no branch in onActionClicked.
     */
    private val contentState = MutableLiveData<String?>(null)

    /**
     * Set only when loading finds a subscriber; startEsimDownload reads its SM-DP+ address and
     * matching id from here.
     */
    private var selectedSubscriber: SimSubscriberResponseJson? = null

    companion object {
        /**
         * Both actions are used only as broadcast actions for the download callbacks, and the
         * receiver in downloadEsim listens for exactly these two.
         */
        private const val ACTION_DOWNLOAD = "download_subscription"
        private const val ACTION_DOWNLOAD_AFTER = "download_subscription_after"
        private const val CONTENT_STATE_ACTIVATION = "content_activation"
        private const val CONTENT_STATE_SUCCESS = "content_success"
        private const val CONTENT_STATE_QR_CODE = "content_qr"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = EsimPurchaseStep4Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        // EsimStepState is used as the coroutine scope, so the load is tied to the view model
        // rather than to this fragment's view.
        viewModel.let { scope ->
            scope.launch {
                try {
                    loadingState.value = true
                    val subscribers = viewModel.subscriberLoader().loadSubscribers(viewModel.numberSelection().selectedNumber(), true)
                    val selectedSubscriber = subscribers?.getFirstForNumber(viewModel.numberSelection().selectedNumber())
                    if (selectedSubscriber != null) {
                        viewModel.subscriberFound().value = true
                        this@EsimPurchaseStep4Fragment.selectedSubscriber = selectedSubscriber
                        // The QR path needs both fields non-empty; for example, smdpfqdn "X" with
                        // a null matchingId falls through to the activation state.
                        if (selectedSubscriber.smdpfqdn.isNullOrEmpty()
                                .not() && selectedSubscriber.matchingId.isNullOrEmpty()
                                .not()
                        ) {
                            contentState.value = CONTENT_STATE_QR_CODE
                            try {
                                // For smdpfqdn "X" and matchingId "Y" the encoded text is
                                // "LPA:1$X$Y".
                                val qrcode = QRGEncoder("LPA:1$" + selectedSubscriber.smdpfqdn + "$" + selectedSubscriber.matchingId, null, "TEXT_TYPE", 200)

                                val bitmap = qrcode.bitmap
                                requireView().findViewById<ImageView>(R.id.qrCodeImage).setImageBitmap(bitmap)
                            } catch (e: Exception) {
                                // the QR code image simply stays empty
                            }
                        } else {
                            contentState.value = CONTENT_STATE_ACTIVATION
                        }
                    } else {
                        // When no subscriber matches, contentState stays null, so no content
                        // container is switched on.
                        ErrorHandler.showError((activity as BaseActivity), R.string.err_not_found_esim, MessageDuration.LONG)
                    }
                } catch (e: Exception) {
                    // Any exception from loading or from the handling above, other than a QR
                    // encoding failure, ends here with the generic server error.
                    ErrorHandler.showError((activity as BaseActivity), R.string.err_status_500_internal_server_error, MessageDuration.LONG)
                }
            }
        }

        viewModel.screenTitle().value = Localization.getText("esim.act.screen_title")

        // The observers use the activity as lifecycle owner, so they live as long as the activity,
        // not this fragment's view, and the cast needs the host to be an ESimActivity.
        activity?.let {
            viewModel.actionClick().observe(it as ESimActivity, Observer { id -> onActionClicked(it, this@EsimPurchaseStep4Fragment, viewModel, id) })
            loadingState.observe(it, Observer { updateProgress(binding, it) })
            contentState.observe(it, Observer { onContentChanged(this@EsimPurchaseStep4Fragment, binding, viewModel, it) })
        }
        return binding.root
    }

    /**
     * Picks the action from the clicked id and the current contentState; for example,
     * actionButtonClick while showing the QR code starts the download, while showing the
     * activation content it opens settings.
     */
    private fun onActionClicked(act: FragmentActivity, frag: EsimPurchaseStep4Fragment, vm: EsimStepState, id: Int?) {
        if (id == null) {
            return
        }

        val navHost = (act as ESimActivity).navHostFragment()
        // The first child of the nav host's fragment manager is taken as the visible step, so
        // clicks shared through the view model are ignored by fragments not on screen.
        val currentFrag = navHost?.childFragmentManager?.fragments?.getOrNull(0)

        // only the fragment currently shown in the nav host reacts to the buttons
        if (currentFrag == frag) {
            if (id == R.id.actionButtonClick && frag.contentState.value == CONTENT_STATE_QR_CODE) {
                frag.startEsimDownload()
            } else if (id == R.id.actionButtonClick && frag.contentState.value == CONTENT_STATE_ACTIVATION) {
                frag.openSettings()
            } else if (id == R.id.actionButtonClick && frag.contentState.value == CONTENT_STATE_SUCCESS) {
                frag.preferences.setEsimPurchased(true)
                // Writing onClose back into actionClick re-notifies every observer, and this
                // fragment matches no branch for that id.
                vm.actionClick().value = R.id.onClose
            } else if (id == R.id.secondActionButtonClick && frag.contentState.value == CONTENT_STATE_ACTIVATION) {
                // Starts ESimActivity again with the subscriber number as its argument; the last
                // argument is passed as 0.
                ActivityNavigator.start(frag.requireActivity(), ESimActivity::class.java, ESimActivityArgs(selectedSubscriberNumber = frag.viewModel.subscriberNumber()), 0)
            } else if (id == R.id.secondActionButtonClick && frag.contentState.value == CONTENT_STATE_QR_CODE) {
                // Runs only when the view model has a service number, and the repository call runs
                // in the view model's scope.
                vm.serviceNumber()?.let {
                    vm.launch {
                        frag.repository.processServiceNumber(act as BaseActivity, it)
                    }
                }
            }
        }
    }

    private fun updateProgress(binding: EsimPurchaseStep4Binding, loading: Boolean?) {
        if (loading == true) {
            binding.progress.show()
        } else {
            binding.progress.hide()
        }
    }

    /**
     * Shows exactly one of the success, activation and QR containers per state and clears the
     * progress.
     */
    private fun onContentChanged(frag: EsimPurchaseStep4Fragment, binding: EsimPurchaseStep4Binding, vm: EsimStepState, state: String?) {
        if (state == null) {
            return
        }
        when (state) {
            CONTENT_STATE_SUCCESS -> {
                frag.preferences.setEsimPurchased(true)
                frag.loadingState.value = false
                binding.successContainer.show()
                binding.contentContainer.hide()
                binding.qrContent.hide()
                // The selected number is saved as its string form.
                vm.numberSelection().saveSelectedNumber(vm.numberSelection().selectedNumber().toString())
            }

            CONTENT_STATE_QR_CODE -> {
                frag.loadingState.value = false
                binding.contentContainer.hide()
                binding.successContainer.hide()
                binding.qrContent.show()
            }

            CONTENT_STATE_ACTIVATION -> {
                frag.loadingState.value = false
                binding.contentContainer.show()
                binding.successContainer.hide()
                binding.qrContent.hide()
            }
        }
    }

    private fun startEsimDownload() {
        // Loading is set before the checks, so each failure path below goes through
        // showServerError to clear it again.
        loadingState.value = true
        letAll(selectedSubscriber?.smdpfqdn, selectedSubscriber?.matchingId) { smdpAddress, activationCode ->
            if (smdpAddress.isNotEmpty() && activationCode.isNotEmpty()) {
                downloadEsim(smdpAddress, activationCode)
            } else {
                showServerError()
            }
        }?: showServerError()
    }

    private fun showSuccess() {
        contentState.value = CONTENT_STATE_SUCCESS
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun downloadEsim(smdpAddress: String, activationCode: String) {
        // Without an attached context nothing is started, and the loading flag set by the caller
        // stays on.
        context ?: return
        val subscriptionManager = context!!.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager ?: return
        val downloadBcastIntent = Intent(ACTION_DOWNLOAD_AFTER).setPackage(context!!.packageName)
        // FLAG_MUTABLE lets the system add result extras such as the detailed code to the
        // broadcast; FLAG_UPDATE_CURRENT replaces extras of an existing PendingIntent with the
        // same request code.
        val pendingIntentFlags = PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // This callback is passed only to startResolutionActivity, so its result arrives as
        // ACTION_DOWNLOAD_AFTER.
        val callbackIntent = PendingIntent.getBroadcast(getContext(), 5, downloadBcastIntent, pendingIntentFlags)

        // The receiver and download are set up only on Android P and newer; on older versions the
        // method ends here without starting a download.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val br: BroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(cxt: Context, intent: Intent) {
                    if (ACTION_DOWNLOAD_AFTER == intent.action) {
                        requireActivity().unregisterReceiver(this)
                        // resultCode is the BroadcastReceiver result that the system attached to
                        // this broadcast.
                        if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK) {
                            showSuccess()
                        } else {
                            // Defaults to 0 when the system sent no detailed code.
                            val detailedCode = intent.getIntExtra(EuiccManager.EXTRA_EMBEDDED_SUBSCRIPTION_DETAILED_CODE, 0)
                            val msg = "downloadESim after, resultCode=$resultCode detailedCode:$detailedCode"
                            showServerError()
                        }
                    } else if (ACTION_DOWNLOAD == intent.action) {
                        // If no subscription is active, the broadcast is handed to the resolution
                        // flow instead, and the receiver stays registered for the follow-up
                        // ACTION_DOWNLOAD_AFTER.
                        if (!subscriptionManager.activeSubscriptionInfoList.isNullOrEmpty()) {
                            requireActivity().unregisterReceiver(this)
                            if (resultCode == EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK) {
                                showSuccess()
                            } else {
                                val msg = "downloadESim, resultCode=$resultCode"
                                showServerError()
                            }
                        } else {
                            val euiccManager = MCareApplication.euiccManager
                            euiccManager?.startResolutionActivity(requireActivity(), 22, intent, callbackIntent)
                        }
                    }
                }
            }

            val mIntentFilter = IntentFilter()
            mIntentFilter.addAction(ACTION_DOWNLOAD)
            mIntentFilter.addAction(ACTION_DOWNLOAD_AFTER)
            // Registered on the activity rather than the fragment, and it is unregistered only
            // when one of the final results is handled.
            requireActivity().registerReceiver(br, mIntentFilter, Context.RECEIVER_NOT_EXPORTED)
            // activation code format: 1$<SM-DP+ address>$<matching id>
            val profile = "1$$smdpAddress$$activationCode"
            val profileMsg = "downloadESim: profile:$profile"
            val smdpMsg = "downloadESim: smdpfqdn:$smdpAddress"
            val matchingIdMsg = "downloadESim: matchingId:$activationCode"
            val downloadableSubscription = DownloadableSubscription.forActivationCode(profile)
            val downloadIntent = Intent(ACTION_DOWNLOAD).setPackage(context!!.packageName)
            val pendingIntent = PendingIntent.getBroadcast(getContext(), 0, downloadIntent, pendingIntentFlags)
            val euiccManager = MCareApplication.euiccManager
            // Passing true asks the system to switch to the new profile after download; the
            // outcome comes back through pendingIntent as ACTION_DOWNLOAD.
            euiccManager?.downloadSubscription(downloadableSubscription, true, pendingIntent)
        }
    }

    private fun openSettings() {
        // Opens the top-level system settings screen, not a specific eSIM page.
        val intent = Intent(Settings.ACTION_SETTINGS)
        startActivity(intent, null)
    }

    /**
     * Clears loading first so the progress does not stay over the error; the cast requires the
     * host to be a BaseActivity.
     */
    private fun showServerError() {
        loadingState.value = false
        val act = activity as BaseActivity
        ErrorHandler.showError(act, R.string.err_status_500_internal_server_error, MessageDuration.LONG)
    }
}
