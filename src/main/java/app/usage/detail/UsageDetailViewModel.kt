/*
 * Loads the usage list for one service number and also manages that number's data ceiling.
 * Construction calls loadData, which first decides whether the data ceiling alert may show. It
 * then fetches the service usages and turns them into UsageItemModel rows with buildUsageItems,
 * publishing them in usageItems while loading tracks progress. Clicks from rows and from the
 * bottom sheet go out through events. The ceiling flow is separate: refresh fills dataCeiling,
 * changeCeiling passes it to the callback given to setCeilingCallback, and the screen then calls
 * setCeiling to save or resetCeiling to undo.
 */
package app.usage.detail

import androidx.databinding.ObservableField
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import lib.mcare.core.services.language.LanguageService
import app.mobile.core.common.localization.Localization
import mobile.core.app.common.phone.ServiceNumberParser
import app.core.usage.mapping.UsageListMapper
import app.data.base.BaseServiceModel
import app.dashboard.DashboardModel
import app.binding.domain.usage.PayerSettings
import app.binding.domain.session.UserModelProvider
import app.billing.BottomSheetListener
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import app.client.base.util.error.handling.handleError
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.letAll
import com.evnorix.vodafone.common.widget.AppWidgetService
import com.evnorix.vodafone.data.remote.model.ServiceUsageJson
import com.evnorix.vodafone.data.remote.model.ServiceUsageTypeJson
import com.evnorix.vodafone.data.remote.model.isAdmin
import com.evnorix.vodafone.data.remote.model.extensions.text
import com.evnorix.vodafone.data.remote.model.extensions.getCytaRioProduct
import com.evnorix.vodafone.data.remote.model.extensions.isCytaRioWithId
import com.evnorix.vodafone.data.remote.model.extensions.isSpeedBundle
import com.evnorix.vodafone.data.remote.model.extensions.hasOnlyUnlimitedUsageTypes
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import mobile.selfcare.app.data.ceiling.CeilingRepository
import mobile.selfcare.app.ui.usage.model.DataCeiling
import org.koin.core.component.inject

class UsageDetailViewModel(
    val userModelProvider: UserModelProvider,
    val usageService: PayerSettings,
    val appWidgetService: AppWidgetService,
    val languageService: LanguageService,
    private val msisdn: String?,
    val dataCeilingOverride: Boolean?,
    baseServiceModel: BaseServiceModel,
    private val dashboardModel: DashboardModel,
) : BaseViewModel() {

    /**
     * Starts true because the init block begins loading at once.
     */
    override val loading = ObservableLiveData(true)
    val events = EventLiveData<UsageEvent>()
    val usageItems = ObservableField<List<UsageItemModel>>()
    /**
     * Parsed once from msisdn; the fetch, each row and the title use this value, and a null here
     * reaches fetchUsage as null.
     */
    val serviceNumber: ServiceNumber? = ServiceNumberParser.parse(msisdn)
    private val analytics: Analytics by inject()

    /**
     * loadData only touches properties declared above this block, which matters because properties
     * declared below are initialized after init runs.
     */
    init {
        loadData()
    }

    val callback = object : BottomSheetListener {
        override fun onAction() {
            events.value = UsageEvent.Action
        }

        override fun onClose() {
            events.value = UsageEvent.Close
        }
    }

    /**
     * The list is emptied and loading set before the coroutine starts, so old rows never show
     * during a reload; refresh goes to both fetches.
     */
    fun loadData(refresh: Boolean = false) {
        usageItems.set(ArrayList())
        loading.value = true
        launch {
            // An explicit override wins without any fetch. Otherwise, no billing details gives
            // null, and a subscriber missing from the overview gives null too. Both end as false
            // at the dataCeiling line.
            val showCeiling = dataCeilingOverride ?: userModelProvider.billingDetails?.privType?.let { privType ->
                try {
                    val overviewResponse = usageService.fetchOverview(privType, refresh)
                    overviewResponse?.subscribers
                        ?.firstOrNull { it.serviceNumber == serviceNumber?.getNumber() }
                        ?.let { it.dataUsage?.shouldShowDataCeiling() ?: false }
                } catch (ex: Exception) {
                    // A failed overview only hides the ceiling alert; the usage fetch below still
                    // runs.
                    false
                }
            }
            val dataCeiling = showCeiling == true
            try {
                val usageResponse = usageService.fetchUsage(serviceNumber = serviceNumber, refresh = refresh)
                usageItems.set(buildUsageItems(usageResponse?.serviceUsages, dataCeiling))
                loading.value = false
                // Page tracking and the widget update happen only after a successful usage load.
                analytics.trackPage(AnalyticsTags.AnalyticsPage.LARGE_ACCOUNT_DETAIL)
                if (appWidgetService.updateAllowed()) {
                    appWidgetService.updateWidgetView(AppWidgetService.State.LOADED)
                }
            } catch (ex: Exception) {
                // Loading is switched off before the error is handled, so the spinner does not
                // stay on after a failure.
                loading.value = false
                handleError(this@UsageDetailViewModel, ex)
            }
        }
    }

    /**
     * A service usage becomes a row only if it has product usages, or if it has none and its
     * display alert text is not blank; other usages are dropped. A null list gives an empty
     * result.
     */
    private fun buildUsageItems(serviceUsages: List<ServiceUsageJson>?, dataCeiling: Boolean) : List<UsageItemModel> =
        ArrayList<UsageItemModel>().also { items ->
            serviceUsages?.mapNotNull { serviceUsage ->
                val usageAlert = if (serviceUsage.productUsages.isNullOrEmpty()) serviceUsage.displayAlert.text(languageService = languageService) else null
                // When this dashboard booster id matches one of the product usages, hasCytaRio is
                // true for this service usage.
                val cytaRioProductId = dashboardModel.dashboard?.data?.booster?.productId
                val hasCytaRio = serviceUsage.productUsages?.getCytaRioProduct(cytaRioProductId) != null
                if(!serviceUsage.productUsages.isNullOrEmpty() || !usageAlert.isNullOrBlank()) {
                    val progressItems = serviceUsage.productUsages?.mapNotNull {
                        // With the booster present, speed bundles other than the booster are left
                        // out. For example, products [booster, another speed bundle, voice plan]
                        // keep the booster and the voice plan. Without the booster, every product
                        // is kept.
                        if(!hasCytaRio ||
                            it.isCytaRioWithId(cytaRioProductId) ||
                            it.product?.isSpeedBundle != true) {
                            ProgressItem(it, languageService)
                        } else null
                    }?.let { UsageListMapper.map(it) }
                    // Voice with more than one unit bucket also shows the first bucket usage
                    if (serviceUsage.service == ServiceUsageTypeJson.VOICE) {
                        // Only the first product's spec is counted. If it has two unit buckets, a
                        // ProgressItem for that product's first bucket usage is appended after the
                        // mapped items. It is skipped when the product or bucket is missing.
                        val bucketCount = serviceUsage.productUsages?.getOrNull(0)?.product?.productSpec?.unitBuckets?.size ?: 0
                        if (bucketCount > 1) {
                            val firstUsage = serviceUsage.productUsages?.getOrNull(0)
                            val firstBucket = firstUsage?.bucketUsages?.firstOrNull()
                            letAll(firstUsage, firstBucket) { usage, bucket ->
                                progressItems?.add(ProgressItem(usage, bucket, languageService))
                            }
                        }
                    }
                    // The label is the booster text if the booster is present, else the service's
                    // label unless all usages are unlimited. The ceiling alert needs an admin priv
                    // type, the DATA service and the ceiling flag together.
                    UsageItemModel(
                        msisdn = serviceNumber?.getNumber(),
                        title = serviceUsage.service?.sectionTitle,
                        usageAlert = usageAlert,
                        progressItems = progressItems,
                        actionLabel = if (hasCytaRio) Localization.getText("usage.cytario_button") else if (serviceUsage.productUsages?.hasOnlyUnlimitedUsageTypes() != true) serviceUsage.service?.actionButtonLabel else null,
                        showDataCeilingAlert = userModelProvider.billingDetails?.privType?.isAdmin() == true && serviceUsage.service == ServiceUsageTypeJson.DATA && dataCeiling,
                        event = if (hasCytaRio) UsageEvent.Details(serviceNumber?.getNumber()) else UsageEvent.None,
                        subtitle = null,
                        eventCallback = { events.value = it }
                    )
                } else null
            }?.let { items.addAll(it) }
        }

    /**
     * Falls back to an empty number when none was parsed.
     */
    fun buildTitle() =
        Localization.getFormattedText("usage.for.msisdn.number", serviceNumber?.getNumber() ?: "")


    // Shared data usage (SharedDataUsageActivity): the data ceiling of the number.
    private val ceilingRepository: CeilingRepository by inject()
    /**
     * Holds the last fetched ceiling; changeCeiling does nothing until refresh has filled it.
     */
    val dataCeiling = ObservableField<DataCeiling>()
    val ceilingResult = MutableLiveData<Boolean>()
    /**
     * Only one callback is kept, so a later setCeilingCallback replaces the earlier one.
     */
    private var ceilingCallback: ((DataCeiling) -> Unit)? = null

    fun setCeilingCallback(callback: (DataCeiling) -> Unit) {
        ceilingCallback = callback
    }

    /** Loads the number's data ceiling (the usages load when the view model is made). */
    suspend fun refresh() {
        // Uses the raw msisdn rather than the parsed number; without it nothing is fetched and
        // dataCeiling stays unset.
        val number = msisdn ?: return
        try {
            // Runs in the caller's coroutine, unlike setCeiling, which launches its own.
            dataCeiling.set(DataCeiling(number, ceilingRepository.fetch(number)))
        } catch (ex: Exception) {
            handleError(this, ex)
        }
    }

    /** The user asks for the edited ceiling; the screen confirms it (setCeiling) or not (resetCeiling). */
    fun changeCeiling() {
        // Does nothing when no ceiling is loaded or no callback is set.
        dataCeiling.get()?.let { ceilingCallback?.invoke(it) }
    }

    fun setCeiling(ceiling: DataCeiling) {
        // A blank edited limit sends nothing.
        val limit = ceiling.limit.get() ?: return
        launch {
            try {
                ceilingRepository.set(ceiling.serviceNumber, limit)
                // saved changes only after the repository call succeeds, so resetCeiling restores
                // the last stored value. On failure, ceilingResult is not set.
                ceiling.saved = limit
                ceilingResult.value = true
            } catch (ex: Exception) {
                handleError(this@UsageDetailViewModel, ex)
            }
        }
    }

    /** The change was cancelled: the ceiling set before shows again. */
    fun resetCeiling(ceiling: DataCeiling) = ceiling.limit.set(ceiling.saved)
}
