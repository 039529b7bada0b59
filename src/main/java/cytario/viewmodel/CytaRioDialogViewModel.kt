/*
 * Shows a dialog for the booster offered on the dashboard. It parses the service number from the
 * args, searches active and available products for it, and keeps the one whose id matches the
 * dashboard booster. That single `product` value drives everything else. Two `MediatorLiveData`
 * sources turn it into the progress card and the price text, and `canActivate` and `isLoading`
 * track the outcome of the lookup. `close` and `activate` only emit one-off events for the view to
 * handle.
 */
package cytario.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.MteProductJson
import com.evnorix.vodafone.data.remote.model.ProductStatusJson
import com.evnorix.vodafone.data.remote.model.SearchMteProductsRequestJson
import com.evnorix.vodafone.ui.myservices.cytario.CytaRioArgs
import app.dashboard.DashboardModel
import app.client.core.data.services.MteProductRepository
import app.mobile.core.common.localization.Localization
import app.client.core.common.math.toDivisor
import lib.mcare.core.services.language.LanguageService
import mobile.core.app.common.phone.ServiceNumberParser
import app.client.base.util.error.handling.handleError
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import app.usage.detail.ProgressItem
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class CytaRioDialogViewModel(val mteProductRepository: MteProductRepository, val args: CytaRioArgs?) : BaseViewModel() {

    val languageService: LanguageService by inject()
    private val dashboardModel: DashboardModel by inject()

    val events = EventLiveData<CytaRioEvent>()
    val product = ObservableLiveData<MteProductJson?>(null)
    val canActivate = ObservableLiveData(true)
    /**
     * Needs a value from the start because `updateStatus` only writes into the observable fields
     * of the existing item; it never replaces the item.
     */
    val progressItem = MediatorLiveData<ProgressItem>().apply {
        value = ProgressItem(
            icon = R.drawable.ic_nav_speedmeter,
        )
    }
    val priceText = MediatorLiveData<String>()
    val isLoading = ObservableField(false)

    init {

        // Fires on every change to `product`, including the initial null and a failed match;
        // `updateStatus` ignores null, so the card keeps its earlier contents.
        progressItem.addSource(product) {
            updateStatus(progressItem, it)
        }



        priceText.addSource(product) {
            updatePrice(priceText, it)
        }

        // Set before parsing so the view shows loading straight away; each path below clears it
        // exactly once.
        isLoading.set(true)



        val serviceNumber = ServiceNumberParser.parse(args?.number)
        // An unparseable or missing number skips the search entirely and disables activation.
        if (serviceNumber == null) {
            canActivate.value = false
            isLoading.set(false)
        }
        serviceNumber?.let {
            launch {
                try {
                    var languageDto = languageService.language
                    // Pick the product that matches the booster offered on the dashboard
                    mteProductRepository.searchProducts(
                        it, languageDto,
                        SearchMteProductsRequestJson(
                            returnBoosters = true,
                            productStatuses = listOf(ProductStatusJson.ACTIVE_UP, ProductStatusJson.AVAILABLE),
                        )
                    )?.products?.find { item ->
                        item.id == dashboardModel.dashboard?.data?.booster?.productId
                    }.also { activation ->
                        product.value = activation
                        // Activation is allowed only when a matching product was found and it
                        // reports `canActivate`; no match leaves `product` null and this false.
                        canActivate.value = product.value?.canActivate == true
                    }
                } catch (e: Exception) {
                    // Any failure in the search disables activation; the `finally` still clears
                    // loading.
                    canActivate.value = false
                    handleError(this@CytaRioDialogViewModel, e)
                } finally {
                    isLoading.set(false)
                }
            }
        }
    }

    private fun updatePrice(priceText: MediatorLiveData<String>, it: MteProductJson?) {
        it?.let {
            // A missing price counts as 0.0, so the free label is shown instead of an amount.
            val price = it.pricePerActivation?.price ?: 0.0
            priceText.setValue(
                if (price == 0.0) {
                    Localization.getText("cytario.price.free")
                } else
                    "${it.pricePerActivation?.price} ${it.pricePerActivation?.currency}"
            )
        }
    }

    private fun updateStatus(progressItem: MediatorLiveData<ProgressItem>, it: MteProductJson?) {
        it?.let {
            // Missing counts fall back to a total of 1 and zero remaining, which renders as not
            // available.
            val total = it.status?.maximumAvailableActivations ?: 1
            val remaining = it.status?.remainingAvailableActivations ?: 0

            // The remaining count alone picks both the colour and the text: 0 gives not available,
            // 1 gives the singular form, and any other count gives the plural form with remaining
            // and total.
            val text = when (remaining) {
                0 -> {
                    progressItem.value?.statusColor?.set(R.color.whiteSmoke)
                    Localization.getText("cytario.not.available")
                }
                1 -> {
                    progressItem.value?.statusColor?.set(R.color.vodafone_red)
                    Localization.getFormattedText(
                        "cytario.actiovations.count_one",
                        remaining, total
                    )
                }
                else -> {
                    progressItem.value?.statusColor?.set(R.color.turquoise_darker)
                    Localization.getFormattedText(
                        "cytario.actiovations.count_more",
                        remaining, total
                    )
                }
            }

            progressItem.value?.title?.set(it.name)
            progressItem.value?.subtitle?.set(
                text
            )

            progressItem.value?.progress?.set(
                calculateProgress(
                    total, remaining
                )
            )
        }
    }

    // Percentage of remaining activations, computed in integer steps
    private fun calculateProgress(total: Int, remaining: Int): Int {
        // Returned directly because the integer steps below lose the remainder; with a divisor of
        // 3, a full 3 of 3 would give 33 × 3 = 99.
        if (total == remaining)
            return 100
        // Divides first, then multiplies: with a divisor of 3 and 2 remaining, 100 / 3 = 33 and 33
        // × 2 = 66.
        return 100.div(total.toDivisor()).times(remaining)
    }

    /**
     * Emits a single close event for the view to observe.
     */
    fun close() {
        events.value = CytaRioEvent.Close
    }

    /**
     * Emits an activate event; nothing here checks `canActivate` first.
     */
    fun activate() {
        events.value = CytaRioEvent.Activate
    }
}
