package cytario.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import app.ui.databinding.FragmentCytarioDialogBinding
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ActivateMteProductRequestJson
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import lib.mcare.core.domain.session.SessionService
import app.mobile.client.common.coroutines.defaultCoroutineContext
import app.mobile.core.common.report.report
import app.shared.core.common.phone.toServiceNumber
import app.client.base.util.error.handling.handleError
import app.mobile.client.ui.common.base.BaseDialogFragment
import app.mobile.client.ui.common.args.getArgs
import app.mobile.client.ui.common.args.putArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Dialog that lets the user activate the CytaRio product.
 */
internal class CytaRioDialogFragment : BaseDialogFragment(), LifecycleOwner, CoroutineScope {

    private val viewModel: CytaRioDialogViewModel by viewModel {
        // The view model is created lazily from the fragment arguments, so they must be set (see
        // newInstance) before the first access.
        parametersOf(getArgs<CytaRioArgs>(this))
    }
    /**
     * Inject and cache service repository.
     */
    private val sessionService: SessionService by inject()

    /**
     * Parent job of the coroutines launched by this dialog.
     */
    private val job = SupervisorJob(sessionService.parentJob())

    /**
     * Coroutine context for suspendable worker functions.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + defaultCoroutineContext()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // We want to block touches outside the view when fragment is visible,
        // so set dialog not cancelable
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set view model.
        with ( FragmentCytarioDialogBinding.inflate(inflater)) {
            lifecycleOwner = this@CytaRioDialogFragment
            viewModel = this@CytaRioDialogFragment.viewModel
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start listening the view model's events.
        viewModel.events.observe(this) {
            when (it) {
                is CytaRioEvent.Close -> dismiss()
                is CytaRioEvent.Activate -> activateProduct()
            }.report()
        }
    }

    private fun activateProduct() {
        // Runs on the main thread under job, which is a child of the session's parent job, so
        // cancelling that parent also cancels a pending activation.
        launch {
            // The identifier is required so if it's null, the activation cannot be done.
            val identifier = viewModel.args?.number.toServiceNumber() ?: return@launch
            try {
                // Indicate that activation is in progress.
                viewModel.isLoading.set(true)
                // Do the activation.
                val response = viewModel.mteProductRepository.activateMteProduct(
                    identifier,
                    sessionService.currentCustomerId(),
                    ActivateMteProductRequestJson(
                        productId = viewModel.product.value?.id,
                        packageId = viewModel.product.value?.pricePerActivation?.price?.let {
                            // packageId is sent only for a free activation (price exactly 0.0),
                            // and then carries activationProductId. Any other price, or a missing
                            // price, sends null.
                            if (it == 0.0) {
                                viewModel.product.value?.activationProductId
                            } else {
                                null
                            }
                        }
                    )
                )
                // Open the next fragment or show error.
                if (response?.success == true) {
                    // Open the confirmation dialog.
                    activity?.supportFragmentManager?.let {
                        // This is shown through the activity's fragment manager so it outlives
                        // this dialog, which is dismissed right after. If the activity is null,
                        // nothing is shown but this dialog still closes.
                        CytaRioConfirmationDialogFragment()
                            .show(it, "CytaRioConfirmationDialogFragment")
                    }
                    // Dismiss the dialog.
                    dismiss()
                } else {
                    val message = response?.errorMessage
                        ?: getString(R.string.err_exception_default)
                    // A null response or a response without an errorMessage falls back to the
                    // generic error text, so the user always sees a message.
                    handleError(viewModel, Exception(message))
                }
            } catch (e: Exception) {
                handleError(viewModel, e)
            } finally {
                // Remove indicator that activation is in progress.
                viewModel.isLoading.set(false)
            }
        }
    }

    /**
     * Cache for mimicing synthetic properties.
     */
    private val viewCache = linkedMapOf<Int, View?>()

    /**
     * Clear cached views.
     */
    override fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Factory for creating the speed booster dialog fragment.
     */
    companion object {

        /**
         * The arguments written here are read back by getArgs when the view model is created.
         */
        fun newInstance(args: CytaRioArgs): DialogFragment = CytaRioDialogFragment().also {
            putArgs(it, args)
        }
    }
}
