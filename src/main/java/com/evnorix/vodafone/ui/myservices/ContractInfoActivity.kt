/*
 * Shows a contract information screen bound to ContractInfoViewModel and reacts to the events that
 * view model emits. onCreate inflates the binding, attaches the view model and a bottom sheet
 * state, sets up the toolbar, app bar, content and progress view, and then observes events().
 * onViewModelEvent sends each event to one action: finish, show an error, open handset contracts,
 * or open a rental document. Opening a document runs in a launched coroutine under withLoading. It
 * records an analytics page picked from the document type and then passes the URL and type to the
 * repository.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.analytics.tracking.AnalyticsTags
import app.analytics.tracking.AnalyticsTags.AnalyticsPage
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.client.base.data.repository.BillRepository
import app.ui.databinding.ActivityContractInfoBinding
import app.billing.BottomSheetState
import app.client.core.ui.myservices.ContractInfoEvent
import app.client.core.ui.myservices.ContractInfoViewModel
import app.client.core.ui.myservices.RentalDocumentType
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_CONTRACT_INFO)
@PageTracking("contract_info")
class ContractInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityContractInfoBinding

    /**
     * The view model is built with the arguments that ActivityNavigator.getArgs returns for this
     * activity, passed as a Koin parameter.
     */
    private val viewModel: ContractInfoViewModel by viewModel { parametersOf(ActivityNavigator.getArgs(this)) }

    /**
     * Koin resolves this lazily with the activity as its parameter, so the repository is first
     * created when showHwRentalPdf opens a document.
     */
    private val repository: BillRepository by inject { parametersOf(this) }

    private fun onViewModelEvent(action: ContractInfoEvent) {
        when (action) {
            is ContractInfoEvent.Close -> finish()
            is ContractInfoEvent.ShowError -> ErrorHandler.showError(this)
            is ContractInfoEvent.OpenHandsetContracts -> ActivityNavigator.start(this, HandsetContractsActivity::class.java, null, 0)
            is ContractInfoEvent.ShowHwRentalPdf -> showHwRentalPdf(action.url, action.type)
        }
    }

    private fun showHwRentalPdf(path: String?, type: RentalDocumentType) {
        launch {
            withLoading {
                // A null path skips everything inside the loading block, so no page is tracked and
                // no document is opened.
                path?.let { url ->
                    val pageName = when (type) {
                        RentalDocumentType.CONTRACT -> {
                            AnalyticsPage.PAGE_CONTRACT_INFO_HARDWARE_RENTAL_CONTRACT_PREVIEW
                        }
                        RentalDocumentType.ORDER_FORM -> {
                            AnalyticsPage.PAGE_CONTRACT_INFO_HARDWARE_RENTAL_ORDER_FORM
                        }
                        RentalDocumentType.PRICE_LIST -> {
                            AnalyticsPage.PAGE_CONTRACT_INFO_HARDWARE_RENTAL_PRICELIST_PREVIEW
                        }
                        else -> {
                            AnalyticsPage.PAGE_CONTRACT_INFO_HARDWARE_RENTAL_ORDER_FORM
                        }
                    }
                    // The page is tracked before openDocument is called, so it is recorded even if
                    // opening the document then throws.
                    analyticsTracker().trackPage(pageName)
                    repository.openDocument(url, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContractInfoBinding.inflate(layoutInflater)
        // A lifecycle owner lets binding expressions that read observable view model data refresh
        // while the activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        val bottomSheetState = BottomSheetState(Localization.getText("contracts.information.screen_title"))
        bottomSheetState.prepare()
        binding.setBottomSheetState(bottomSheetState)
        // The value from get() is force-unwrapped, so a null value throws here. Only true turns
        // the header title red.
        if (viewModel.isTitleHighlighted().get()!!) {
            binding.header.title.setTextColor(ContextCompat.getColor(this, R.color.vodafone_red))
        }

        setupToolbar(binding.toolbar)
        setupAppBar(binding.appBarLayout)
        setupContent(binding.content)
        // The progress view is registered here so that withLoading in showHwRentalPdf has
        // something to show.
        setProgressView(binding.progressView)

        enableViewBinding()

        setContentView(binding.root)

        // The observer is registered last, after the layout and views are ready, and it is tied to
        // this activity as lifecycle owner.
        viewModel.events().observe(this) {
            onViewModelEvent(it)
        }
    }
}
