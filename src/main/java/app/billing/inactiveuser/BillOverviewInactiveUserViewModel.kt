/*
 * Backs the bill overview screen for an inactive user. Its init block starts separate coroutines
 * that load usage consumption, billing info, invoice history (skipped for end users), subscribers
 * and, unless the flag disables it, migration status, and each load writes into an observable
 * holder. Mediator live data then derive screen state from those holders. Invoice history is
 * sorted into invoiceItems, which become displayItems. Billing info becomes the summary and, when
 * payment is due, the pay layout, and usage becomes usageItems. Every user action reaches the
 * screen as a BillEvent on navigationEvents, and the newest invoice also drives page tracking, the
 * persisted due data and the payment sheet.
 */
package app.billing.inactiveuser

import androidx.lifecycle.MediatorLiveData
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.cast
import com.evnorix.vodafone.common.utils.letAll
import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.GetUpcMigrationStatusResponseJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import com.evnorix.vodafone.data.remote.model.UsageOverviewSubscriberJson
import com.evnorix.vodafone.data.remote.model.getStatusOfPayment
import com.evnorix.vodafone.data.remote.model.isToBePaid
import com.evnorix.vodafone.ui.billing.BillOverviewActivityArgs
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.billing.BottomSheetListener
import app.billing.DetailModel
import app.billing.PaymentLayoutFactory
import app.client.base.util.error.handling.handleError
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import mobile.selfcare.app.ui.common.livedata.mediator.LiveDataMerger
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.BillLayout
import app.binding.domain.billing.BillSummary
import app.binding.domain.billing.BillingService
import app.binding.domain.billing.CreditNoteItem
import app.binding.domain.billing.Invoice
import app.binding.domain.billing.InvoiceHistory
import app.binding.domain.billing.UsageConsumptionUiState
import app.dashboard.DashboardModel
import app.binding.domain.usage.PayerSettings
import lib.mcare.core.domain.session.SessionService
import app.binding.domain.session.UserModelProvider
import app.mobile.core.common.localization.Localization
import lib.mcare.core.services.language.LanguageService
import lib.mcare.core.data.persistence.Persistence
import app.binding.data.store.LocalStores
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class BillOverviewInactiveUserViewModel(
    private val sessionService: SessionService,
    private val billingService: BillingService,
    private val userModelProvider: UserModelProvider,
    private val usageService: PayerSettings,
    stores: LocalStores,
    private val persistence: Persistence,
    private val languageService: LanguageService,
    dashboardModel: DashboardModel,
    private val omniture: Analytics,
    private val args: BillOverviewActivityArgs?
) : BaseViewModel() {

    val navigationEvents = EventLiveData<BillEvent>()
    /**
     * Starts true and is cleared only when the newest invoice has a paid-type status. While it is
     * true, end users get no display rows.
     */
    private var initialLoad: Boolean = true
    /**
     * Resolved once at construction: the account number from args wins, then the one in the stored
     * billing details, and otherwise an empty string. That value is passed unchanged to the
     * billing and usage calls.
     */
    val customerId: String = args?.accountNumber
        ?: userModelProvider.billingDetails?.account?.accountNumber ?: ""

    val sessionChecked: Boolean

    val endUser: Boolean

    private val upcMigrationStatus: ObservableLiveData<GetUpcMigrationStatusResponseJson?> = ObservableLiveData(null)

    val paymentLayout: ObservableLiveData<DetailModel?> = ObservableLiveData(null)
    val paymentLayoutCallbacks: BottomSheetListener

    val subscribers: ObservableLiveData<List<UsageOverviewSubscriberJson>> = ObservableLiveData(arrayListOf())
    val billingInfo: ObservableLiveData<BillingInfoJson?> = ObservableLiveData(null)
    val overviewState: ObservableLiveData<BillLayout?> = ObservableLiveData(null)
    val invoiceHistory: ObservableLiveData<InvoiceHistory?> = ObservableLiveData(null)
    val inCreation: ObservableLiveData<Boolean> = ObservableLiveData(false)
    override val loading: ObservableLiveData<Boolean> = ObservableLiveData(false)

    val usageConsumption: ObservableLiveData<UsageConsumptionJson?> = ObservableLiveData(null)

    val readyFlag: MediatorLiveData<Boolean> = MediatorLiveData()
    val invoiceItems: MediatorLiveData<List<Invoice>> = MediatorLiveData()
    val displayItems: MediatorLiveData<List<BillInvoiceItem>> = MediatorLiveData()
    val usageItems: MediatorLiveData<UsageConsumptionUiState> = MediatorLiveData()
    val summary: MediatorLiveData<BillSummary> = MediatorLiveData()

    init {
        // Read once. When the session is not active, getInvoiceHistory takes the history from the
        // login-lite response instead of calling the billing service.
        sessionChecked = sessionService.sessionState().isActive

        // For end users, init skips the invoice-history load and loadSubscribers returns early,
        // and at most one invoice row is built.
        endUser = userModelProvider.billingDetails?.privType == PrivTypeJson.END_USER

        LiveDataMerger.merge(readyFlag, arrayOf(billingInfo, usageConsumption).cast()) {
            letAll(billingInfo.value, usageConsumption.value) { billInfo, monetary ->
                readyFlag.setValue(false)
            } ?: readyFlag.setValue(true)
        }

        // A MediatorLiveData observes its sources only while it has an active observer of its own.
        // So these derived values are computed once the screen subscribes, from whatever the loads
        // have stored by then.
        invoiceItems.addSource(invoiceHistory) { onInvoiceHistoryChanged(invoiceItems, it) }
        // Chained: a new invoice history is first sorted into invoiceItems, and that sorted list
        // is what feeds the display rows.
        displayItems.addSource(invoiceItems) { onSubscribersChanged(displayItems, it) }
        usageItems.addSource(usageConsumption) { onUsageChanged(usageItems, it) }
        summary.addSource(billingInfo) { onBillingInfoChanged(summary, it) }

        // The bottom sheet's pay and close actions become navigation events, while selection keeps
        // the interface's default behaviour.
        paymentLayoutCallbacks = object : BottomSheetListener {
            override fun onSelect() = super.onSelect()

            override fun onPay() {
                navigationEvents.setValue(BillEvent.NavigateToPayment)
            }

            override fun onClose() {
                navigationEvents.setValue(BillEvent.NavigateToClose)
            }
        }

        // These loads run as independent coroutines with no ordering between them, so any of them
        // may finish first or leave its holder unset.
        launch {
            try {
                loadUsageConsumption()
            } catch (e: Exception) {
                handleError(this@BillOverviewInactiveUserViewModel, e)
            }
        }

        launch {
            try {
                loadBillingInfo()
            } catch (e: Exception) {
                handleError(this@BillOverviewInactiveUserViewModel, e)
            }
        }

        if (!endUser) {
            launch {
                try {
                    getInvoiceHistory()
                } catch (e: Exception) {
                    handleError(this@BillOverviewInactiveUserViewModel, e)
                }
            }
        }

        launch {
            try {
                loadSubscribers()
            } catch (e: Exception) {
                handleError(this@BillOverviewInactiveUserViewModel, e)
            }
        }

        // Migration status is fetched only while the UPC migration is on. It stays null
        // if there is no account number or the call fails.
        if (!sessionService.featureFlags.isUpcMigrationDisabled) {
            launch {
                try {
                    val customerId = userModelProvider.billingDetails?.account?.accountNumber ?: return@launch
                    upcMigrationStatus.value = billingService.getUpcMigrationStatus(customerId)
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
        }
    }

    private fun onBillingInfoChanged(
        mediator: MediatorLiveData<BillSummary>,
        billingInfo: BillingInfoJson?
    ) {
        if (billingInfo == null) {
            return
        }

        // Falls back from billing amount to due amount to zero. For example, a null billingAmount
        // and a dueAmount of 49.5 give a summary amount of 49.5.
        val billingAmount = billingInfo.billingAmount ?: billingInfo.dueAmount ?: 0.0
        // hasBankDetails reads invoiceHistory as it stands at this moment, so it is false if the
        // history has not arrived yet.
        mediator.setValue(
            BillSummary(
                billingAmount,
                billingInfo.dueDate,
                0.0,
                languageService = languageService,
                statusOfPayment = billingInfo.status?.getStatusOfPayment(),
                hasBankDetails = invoiceHistory.value?.hasBankDetails == true
            )
        )

        // True only for the IN_CREATION status; a missing status gives false.
        inCreation.setValue(billingInfo.status?.getStatusOfPayment() ==
                StatusOfPaymentJson.IN_CREATION)

        val statusOfPayment = billingInfo.status?.getStatusOfPayment()
        // Only statuses accepted by isToBePaid build the pay layout; a null status skips it.
        if (statusOfPayment?.isToBePaid() == true) {
            setupPayLayout(billingInfo)
        }
    }

    private fun onSubscribersChanged(
        mediator: MediatorLiveData<List<BillInvoiceItem>>,
        it: List<Invoice>?
    ) {
        // Non-end users get rows on every change, and end users only after initialLoad is cleared.
        // Otherwise the mediator keeps its previous value.
        when {
            !endUser || !initialLoad -> it?.apply {
                // Works on a copy, so dropping the first entry does not alter the sorted list held
                // by invoiceItems.
                val list = arrayListOf<Invoice>().apply {
                    addAll(it)
                    // a leading overdue invoice with a balance above 120 is left out
                    if (isNotEmpty() && this.isOverdueInvoice()) removeAt(0)
                }

                // End users get one row and everyone else one row per remaining invoice. For
                // example, five invoices whose first is unpaid at 150 yield four rows for a
                // non-end user.
                mediator.value = arrayListOf<BillInvoiceItem>().apply {
                    (0 until (if (endUser) 1 else list.size)).forEach {
                        // Unpaid invoices get the red warning icon and colour, and others the
                        // green check. Credit notes are marked settled when the invoice is paid,
                        // and only rows at index 0 to 5 show the icon.
                        val item = list[it]
                        add(
                            BillInvoiceItem(
                                item,
                                iconRes = if (item.isUnpaid) {
                                    R.drawable.ic_warning_red
                                } else {
                                    R.drawable.ic_check_green
                                },
                                iconColor = if (item.isUnpaid) {
                                    R.color.vodafone_red
                                } else {
                                    R.color.islamic_green
                                },
                                creditNotes = item.items.map { CreditNoteItem(it.title, !item.isUnpaid) },
                                showIcon = !endUser && it < 6,
                                downloadBtnLabel = Localization.getText("invoice.download_button"),
                                download = true
                            ) {
                                // Whatever event the row emits is forwarded to navigationEvents
                                // unchanged.
                                navigationEvents.value = it
                            }
                        )
                    }
                }
            }
        }
    }

    private fun onUsageChanged(
        mediator: MediatorLiveData<UsageConsumptionUiState>,
        it: UsageConsumptionJson?
    ) {
        // A null usage leaves the previous state. Otherwise the UI state gets a callback that
        // routes its events to navigationEvents.
        it?.also {
            mediator.value = UsageConsumptionUiState(it) {
                navigationEvents.setValue(it)
            }
        }
    }

    /**
     * True only when the first invoice is unpaid and its amount, with null read as 0.0, exceeds
     * 120. For example, an unpaid 120.0 stays and an unpaid 120.01 is dropped.
     */
    private fun List<Invoice>.isOverdueInvoice() =
        getOrNull(0)?.let { it.isUnpaid } == true
                && getOrNull(0)?.amount ?: 0.0 > 120

    private suspend fun loadBillingInfo() {
        try {
            // On failure handleError runs and billingInfo keeps its previous value, so the summary
            // and pay layout are not rebuilt.
            billingInfo.value = billingService.getBillingInfo(customerId)
        } catch (e: Exception) {
            handleError(this, e)
        }
    }

    private suspend fun loadSubscribers() {
        // Returns without loading when the billing details or their privType are missing, and for
        // end users, so subscribers keeps its empty list.
        val privType = userModelProvider.billingDetails?.privType ?: return

        if (privType == PrivTypeJson.END_USER) return

        try {
            // If the usage service already holds data for the current customer, its subscribers
            // are reused; any other account fetches the overview for this privType.
            subscribers.value = when (usageService.accountId) {
                sessionService.currentCustomerId() -> usageService.subscribers
                else -> usageService.fetchOverview(privType)?.subscribers
            }
        } catch (e: Exception) {
            handleError(this, e)
        }
    }

    private suspend fun loadUsageConsumption() {
        try {
            // Failures leave usageConsumption unset, so no usage state is derived.
            usageConsumption.value = usageService.getUsageConsumption(customerId)
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    /**
     * Receives the newest invoice's total truncated to an Int, and stores the due date as Joda's
     * ISO-8601 string.
     */
    fun persistPaymentDue(paymentDue: Int, dueDate: DateTime) {
        persistence.saveDueDays(paymentDue)
        persistence.saveDueDate(dueDate.toString())
    }

    fun setupPayLayout(info: BillingInfoJson) {
        launch {
            // Looks the invoice up by invoiceId in whatever history is loaded now; the result is
            // null if none matches or no history exists yet.
            val matchedInvoice = invoiceHistory.value?.invoices
                ?.firstOrNull { it.invoiceId.equals(info.invoiceId) }

            // showDueDate is true once now is at or past the due date. For example, a due date of
            // today at 00:00 and a current time of 10:00 give true. Bank details come from the
            // current billingInfo.
            overviewState.setValue(
                BillLayout(
                    info,
                    matchedInvoice,
                    showDueDate = !DateTime.now().isBefore(info.dueDate),
                    isUpc = false,
                    isPayButtonEnabled = false,
                    bankAccountNumber = billingInfo.value?.bankAccount?.trim(),
                    vs = billingInfo.value?.variableSymbol,
                    ss = billingInfo.value?.specificSymbol,
                    isHighlightInfoEnabled = true,
                    onEvent = navigationEvents::setValue
                )
            )
        }
    }

    fun setupInvoicePayment(invoice: Invoice) {
        // Only invoices with a sipo value get a payment layout; for others, paymentLayout is left
        // unchanged.
        invoice.sipo?.also { sipoJson ->
            val year = invoice.periodStart.year.toString()
            val dueDate = invoice.dueDate
            val totalAmount = invoice.totalAmount
            // Outstanding balance, with a null paid amount read as zero. For example, a total of
            // 500.0 and 200.0 paid give 300.0, which the bank-details event carries.
            val balance = totalAmount.minus(invoice.paidAmount ?: 0.0)

            // The first callback opens bank details for this invoice's balance and the second
            // opens the invoice itself. A missing bank account or specific symbol is sent as an
            // empty string.
            paymentLayout.setValue(
                PaymentLayoutFactory.create(
                    sipoJson,
                    billingInfo.value?.billingAmount ?: 0.0,
                    billingInfo.value?.dueAmount ?: 0.0,
                    dueDate,
                    year,
                    {
                        navigationEvents.setValue(
                            BillEvent.ShowBankDetails(
                                balance,
                                billingInfo.value?.bankAccount ?: "",
                                billingInfo.value?.specificSymbol.orEmpty()
                            )
                        )
                    },
                    {
                        navigationEvents.setValue(
                            BillEvent.ShowInvoice(invoice)
                        )
                    }
                )
            )
        }
    }

    suspend fun getInvoiceHistory() {
        // Without an active session the history comes from the login-lite response and loading is
        // set to true. Otherwise the last 12 invoices for customerId are requested.
        val history = if (!sessionChecked) {
            loading.setValue(true)
            sessionService.loginLiteResponse?.invoiceHistory
                .let { InvoiceHistory.fromJson(it) }
        } else {
            billingService.getInvoiceHistory(
                limit = 12,
                accountNumber = customerId
            ).let { InvoiceHistory.fromResponse(it, 12) }
        }

        // Setting the history starts the mediator chain when observed: sorting, page tracking,
        // persisted due data, the payment sheet and the display rows.
        invoiceHistory.setValue(history)
    }

    private fun onInvoiceHistoryChanged(
        mediator: MediatorLiveData<List<Invoice>>,
        list: InvoiceHistory?
    ) {
        // A null history changes nothing.
        list?.also {
            // Newest due date first, so index 0 is the latest invoice used below.
            mediator.value = it.invoices.sortedByDescending { it.dueDate }
            val latestInvoice = mediator.value?.getOrNull(0)

            latestInvoice?.also {
                // Unpaid-type statuses track the unpaid page. Paid-type statuses track the paid
                // page and clear initialLoad, which unlocks the end-user row. Any other status
                // tracks nothing.
                when (it.statusOfPayment) {
                    StatusOfPaymentJson.UNPAID,
                    StatusOfPaymentJson.UNPAID_INCLUDE_OVERDUE,
                    StatusOfPaymentJson.UNPAID_OVERDUE,
                    StatusOfPaymentJson.UNDERPAID -> {
                        omniture.trackPage(AnalyticsTags.AnalyticsPage.PAGE_BILL_UNPAID)
                    }

                    StatusOfPaymentJson.DO_NOT_PAY,
                    StatusOfPaymentJson.PAID,
                    StatusOfPaymentJson.OVERPAID,
                    StatusOfPaymentJson.SUFFICIENTLY_PAID -> {
                        omniture.trackPage(AnalyticsTags.AnalyticsPage.PAGE_BILL_PAID)
                        initialLoad = false
                    }
                    else -> {
                    }
                }

                // Stores the latest invoice's total truncated toward zero, so 349.90 becomes 349,
                // together with its due date.
                persistPaymentDue(it.totalAmount.toInt(), it.dueDate)

                if (it.sipo != null) {
                    setupInvoicePayment(it)
                }
            }
        }
    }
}
