/*
 * Builds the bill overview screen state from billing info, usage consumption, invoice history,
 * subscribers and an optional migration status, each loaded in its own coroutine started from
 * init. The loaded values land in observable fields. Mediator fields are wired in init before any
 * load starts, so they rebuild derived lists, summaries and layouts whenever a source changes,
 * whatever order the loads finish in. Derived items and pay options carry callbacks that post to
 * the single events stream, which the screen observes for navigation. The latest invoice also
 * drives analytics page tracking and the last invoice amount and due date kept in persistence.
 */
package app.billing

import androidx.lifecycle.MediatorLiveData
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import lib.mcare.core.services.language.LanguageService
import app.mobile.core.common.localization.Localization
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.BillLayout
import app.binding.domain.billing.BillSummary
import app.binding.domain.billing.BillingService
import app.binding.domain.billing.CreditNoteItem
import app.binding.domain.billing.GraphItem
import app.binding.domain.billing.Invoice
import app.binding.domain.billing.InvoiceHistory
import app.binding.domain.billing.PayOption
import app.binding.domain.billing.RetrieverBanner
import app.binding.domain.billing.UsageConsumptionUiState
import app.dashboard.DashboardModel
import lib.mcare.core.domain.session.SessionService
import app.binding.domain.session.UserModelProvider
import app.binding.domain.usage.PayerSettings
import lib.mcare.core.data.persistence.Persistence
import app.binding.data.store.LocalStores
import mobile.core.app.presentation.deeplink.error.CoroutineErrorHandler
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData
import mobile.selfcare.app.ui.common.livedata.mediator.LiveDataMerger
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.cast
import com.evnorix.vodafone.common.utils.letAll
import com.evnorix.vodafone.data.remote.model.BillingInfoJson
import com.evnorix.vodafone.data.remote.model.DisplaySettingsJson
import com.evnorix.vodafone.data.remote.model.GetUpcMigrationStatusResponseJson
import com.evnorix.vodafone.data.remote.model.PrivTypeJson
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson
import com.evnorix.vodafone.data.remote.model.UsageConsumptionJson
import com.evnorix.vodafone.data.remote.model.UsageOverviewSubscriberJson
import com.evnorix.vodafone.data.remote.model.getStatusOfPayment
import com.evnorix.vodafone.data.remote.model.isToBePaid
import com.evnorix.vodafone.ui.billing.BillOverviewActivityArgs
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class BillOverviewViewModel(
    private val sessionService: SessionService,
    private val billingService: BillingService,
    private val userModelProvider: UserModelProvider,
    private val usageService: PayerSettings,
    stores: LocalStores,
    private val persistence: Persistence,
    private val languageService: LanguageService,
    dashboardModel: DashboardModel,
    private val omniture: Analytics,
    private val billOverviewArgs: BillOverviewActivityArgs?
) : BaseViewModel() {

    /**
     * Set to false only when the latest history invoice has a paid-type status; until then
     * onInvoicesChanged builds nothing for end users.
     */
    private var firstLoad: Boolean = true
    /**
     * Every click callback created here (pay options, invoice items, graph items, banner, layouts)
     * reports through this one stream.
     */
    val events: EventLiveData<BillEvent> = EventLiveData()

    /**
     * Screen arguments take precedence over the session user's billing account; with neither, the
     * empty string is used for every account-based request.
     */
    val accountNumber: String = billOverviewArgs?.accountNumber
        ?: userModelProvider.userModel?.billingDetails?.account?.accountNumber.orEmpty()

    /**
     * Read once at construction, so a later login or logout does not change pay options or the
     * invoice history source.
     */
    val isLoggedIn: Boolean = sessionService.isLoggedIn()

    private val displaySettings: DisplaySettingsJson? = userModelProvider.userModel?.displaySettings

    /**
     * Fixed at construction; it gates invoice history loading, subscribers, pay options and how
     * many invoice items are shown.
     */
    val isEndUser: Boolean = userModelProvider.userModel?.privType == PrivTypeJson.END_USER

    private val upcMigrationStatus: ObservableLiveData<GetUpcMigrationStatusResponseJson?> = ObservableLiveData(null)

    val singleInvoice: ObservableLiveData<Boolean> = ObservableLiveData(false)

    val paymentInfo: ObservableLiveData<DetailModel?> = ObservableLiveData(null)

    val subscribers: ObservableLiveData<List<UsageOverviewSubscriberJson>> = ObservableLiveData(mutableListOf())

    val billingInfo: ObservableLiveData<BillingInfoJson?> = ObservableLiveData(null)

    val billLayout: ObservableLiveData<BillLayout?> = ObservableLiveData(null)

    val retrieverBanner: ObservableLiveData<RetrieverBanner?> = ObservableLiveData(null)

    val invoiceHistory: ObservableLiveData<InvoiceHistory?> = ObservableLiveData(null)

    val paymentInCreation: ObservableLiveData<Boolean> = ObservableLiveData(false)

    val loadingInvoiceHistory: ObservableLiveData<Boolean> = ObservableLiveData(false)

    val usageConsumption: ObservableLiveData<UsageConsumptionJson?> = ObservableLiveData(null)

    val billingReady: MediatorLiveData<Boolean> = MediatorLiveData()

    val payOptions: MediatorLiveData<List<PayOption>?> = MediatorLiveData()

    val invoiceList: MediatorLiveData<List<Invoice>> = MediatorLiveData()

    val invoices: MediatorLiveData<List<Invoice>> = MediatorLiveData()

    val invoiceItems: MediatorLiveData<List<BillInvoiceItem>> = MediatorLiveData()

    val usageStatus: MediatorLiveData<UsageConsumptionUiState> = MediatorLiveData()

    val billSummary: MediatorLiveData<BillSummary?> = MediatorLiveData()

    val recentInvoices: MediatorLiveData<List<GraphItem>> = MediatorLiveData()

    /**
     * Maps the bottom sheet's two actions onto navigation events for the screen.
     */
    val dialogCallbacks: BottomSheetListener = object : BottomSheetListener {

        override fun onPay() {
            events.value = BillEvent.NavigateToPayment
        }

        override fun onClose() {
            events.value = BillEvent.NavigateToClose
        }
    }

    init {
        // Recomputed on every change of either billing info or usage consumption.
        LiveDataMerger.merge(this.billingReady, arrayOf(this.billingInfo, this.usageConsumption).cast()) {
            // Stays true until both billing info and usage consumption are present
            if (letAll(billingInfo.value, usageConsumption.value) { _, _ -> billingReady.value = false } == null) {
                billingReady.value = true
            }
        }
        // Seeded before the migration source is attached, so onUpcMigrationStatus appends to this
        // list rather than replacing it.
        payOptions.value = if (this.isLoggedIn && !this.isEndUser) this.createPayOptions() else ArrayList()
        payOptions.addSource(this.upcMigrationStatus, {
            val migrationStatus = upcMigrationStatus.value ?: return@addSource
            onUpcMigrationStatus(payOptions, migrationStatus)
        })
        invoiceList.addSource(this.invoiceHistory, {
            val history = invoiceHistory.value ?: return@addSource
            onInvoiceHistoryChanged(invoiceList, history)
        })
        LiveDataMerger.merge(
            this.invoices,
            arrayOf(this.billingInfo, this.invoiceList, this.usageConsumption).cast()
        ) {
            // Emits only once all three sources are non-null, so nothing is shown until billing
            // info, history and usage have all arrived.
            letAll(billingInfo.value, invoiceList.value, usageConsumption.value) { billInfo, history, monetary ->
                // The current, not yet invoiced period comes first, followed by the invoice history
                val list = ArrayList<Invoice>()
                // Synthetic entry for the current period: it has an empty invoice id and no items,
                // and falls back to 0.0 amounts, UNPAID status and the current time where fields
                // are missing.
                list.add(
                    Invoice(
                        amount = monetary.summary?.totalAmount ?: 0.0,
                        statusOfPayment = billInfo.status?.let { it.getStatusOfPayment() } ?: StatusOfPaymentJson.UNPAID,
                        dueDate = billInfo.dueDate ?: DateTime(),
                        periodStart = monetary.summary?.periodDateStart ?: DateTime(),
                        periodEnd = monetary.summary?.periodDateEnd ?: DateTime(),
                        invoiceId = "",
                        items = emptyList(),
                        totalAmount = monetary.summary?.totalAmount ?: 0.0,
                        paidAmount = billInfo.dueAmount ?: 0.0
                    )
                )
                list.addAll(history)
                invoices.value = list
            }
        }
        // Items are built from the sorted history alone, without the synthetic current-period
        // entry.
        invoiceItems.addSource(this.invoiceList, {
            val pending = invoiceList.value ?: return@addSource
            onInvoicesChanged(invoiceItems, pending)
        })
        usageStatus.addSource(this.usageConsumption, {
            val consumption = usageConsumption.value ?: return@addSource
            onUsageConsumption(usageStatus, consumption)
        })
        billSummary.addSource(this.billingInfo, {
            val info = billingInfo.value ?: return@addSource
            onBillingInfoChanged(billSummary, info)
        })
        recentInvoices.addSource(this.invoices, {
            val allInvoices = invoices.value ?: return@addSource
            onRecentInvoices(recentInvoices, allInvoices)
        })

        // Each load runs in its own coroutine with its own handler, so one failing request does
        // not stop the others.
        launch {
            try {
                loadUsageConsumption()
            } catch (e: Exception) {
                CoroutineErrorHandler.handleError(this@BillOverviewViewModel, e)
            }
        }
        launch {
            try {
                loadBillingInfo()
            } catch (e: Exception) {
                CoroutineErrorHandler.handleError(this@BillOverviewViewModel, e)
            }
        }
        // End users never request invoice history, so invoiceList, invoices and the graph stay
        // empty for them unless loadInvoiceHistory is called from elsewhere.
        if (!isEndUser) {
            launch {
                try {
                    loadInvoiceHistory()
                } catch (e: Exception) {
                    CoroutineErrorHandler.handleError(this@BillOverviewViewModel, e)
                }
            }
        }
        launch {
            try {
                loadSubscribers()
            } catch (e: Exception) {
                CoroutineErrorHandler.handleError(this@BillOverviewViewModel, e)
            }
        }
        // Migration status is requested only when the feature flag allows it and a customer id
        // exists; a result feeds the payOptions mediator.
        if (!this.sessionService.featureFlags.isUpcMigrationDisabled) {
            launch {
                try {
                    val customerId = userModelProvider.userModel?.billingDetails?.account?.customerId ?: return@launch
                    upcMigrationStatus.value = billingService.getUpcMigrationStatus(customerId)
                } catch (e: Exception) {
                    // The migration status is optional, failures are ignored
                }
            }
        }
    }

    /**
     * Payment history and card payment are always added; receipt history is added only when the
     * display settings explicitly enable it. Each option posts its own event when tapped.
     */
    fun createPayOptions(): List<PayOption> {
        val options = mutableListOf<PayOption>()
        options.add(
            PayOption(
                Localization.getText("billling.payment_history"), R.drawable.ic_money,
                BillEvent.PaymentHistory
            ) {
                events.value = it
            }
        )
        if (displaySettings?.eetEnabled == true) {
            options.add(
                PayOption(
                    Localization.getText("billing.receipt_history"), R.drawable.ic_document,
                    BillEvent.ReceiptHistory
                ) {
                    events.value = it
                }
            )
        }
        options.add(
            PayOption(
                Localization.getText("billing.pay.by_card"), R.drawable.ic_payment, BillEvent.PayByCard
            ) { eventType -> events.setValue(eventType) })
        return options
    }

    private fun onBillingInfoChanged(
        billSummaryData: MediatorLiveData<BillSummary?>,
        billingData: BillingInfoJson?
    ) {
        // Amount falls back from billing amount to due amount to 0.0; for example null
        // billingAmount with dueAmount 250.0 gives 250.0.
        if (billingData == null) return

        val amount = billingData.billingAmount
            ?: billingData.dueAmount
            ?: 0.0

        val dueDate = billingData.dueDate
        val paymentStatus: StatusOfPaymentJson? = billingData.status?.let { it.getStatusOfPayment() }
        // Read once here; billSummary only observes billingInfo, so bank details reflect the
        // history only if it loaded first.
        val hasBankDetails = invoiceHistory.value?.hasBankDetails == true

        billSummaryData.value = BillSummary(
            amountDue = amount,
            dueDate = dueDate,
            loyaltyPoints = 0.0,
            languageService = languageService,
            statusOfPayment = paymentStatus,
            hasBankDetails = hasBankDetails
        )

        val paymentState = billingData.status?.let { it.getStatusOfPayment() }
        // True only for the IN_CREATION status; any other or missing status clears it.
        paymentInCreation.value = paymentState == StatusOfPaymentJson.IN_CREATION
        // The pay layout is built only for statuses that isToBePaid accepts, and its setup runs in
        // a separate coroutine.
        if (billingData.status?.let { it.getStatusOfPayment() }?.isToBePaid() == true) {
            setupPayLayout(billingData)
        }
    }

    private fun onInvoicesChanged(
        invoiceItems: MediatorLiveData<List<BillInvoiceItem>>,
        invoices: List<Invoice>?
    ) {
        // Skipped for end users until a paid latest invoice has cleared firstLoad.
        if (isEndUser && firstLoad || invoices == null) return

        // Works on a copy so removing the first entry does not change the list held by
        // invoiceList.
        val pendingInvoices = ArrayList(invoices)

        // A leading unpaid invoice above 120.0 is dropped; for example [unpaid 150.0, paid 80.0,
        // paid 90.0] becomes [paid 80.0, paid 90.0].
        if (pendingInvoices.isNotEmpty() && pendingInvoices[0].isUnpaid && pendingInvoices[0].amount > 120.0) {
            pendingInvoices.removeAt(0)
        }

        val invoiceItemsList: MutableList<BillInvoiceItem> = mutableListOf()

        // End users get at most one item; everyone else gets an item for each remaining invoice.
        val limit = if (isEndUser) 1 else pendingInvoices.size
        for (index in 0 until limit) {
            val invoice = pendingInvoices[index]
            val tintColor: Int
            val iconRes: Int

            // Unpaid invoices get the red warning icon and tint, all others the green check.
            if (invoice.isUnpaid) {
                iconRes = R.drawable.ic_warning_red;
                tintColor = R.color.vodafone_red
            } else {
                iconRes = R.drawable.ic_check_green;
                tintColor = R.color.islamic_green
            }

            // Each invoice item becomes a credit note carrying the invoice's paid flag.
            val creditNotes: MutableList<CreditNoteItem> = mutableListOf()
            val isPaid = !invoice.isUnpaid
            for (item in invoice.items) {
                creditNotes.add(CreditNoteItem(
                    title = item.title,
                    isPaid = isPaid
                ))
            }

            // Only non-end users see the icon, and only on the first six items (indices 0 to 5).
            val showInvoice = !isEndUser && index < 6

            invoiceItemsList.add(BillInvoiceItem(
                invoice = invoice,
                iconRes = iconRes,
                iconColor = tintColor,
                creditNotes = creditNotes,
                showIcon = showInvoice,
                onEvent = { event -> events.setValue(event) }
            ))
        }
        invoiceItems.setValue(invoiceItemsList)
    }

    private fun onInvoiceHistoryChanged(target: MediatorLiveData<List<Invoice>>, source: InvoiceHistory?) {
        if (source == null) return

        // Sorting by due date descending puts the newest invoice first, which the code below and
        // the other mediators treat as the latest.
        val sortedInvoices = source.invoices.sortedByDescending { it.dueDate }.toMutableList()
        target.value = sortedInvoices

        // Analytics and stored values based on the latest invoice
        target.value?.firstOrNull()?.let { latestInvoice ->
            when (latestInvoice.statusOfPayment) {
                StatusOfPaymentJson.DO_NOT_PAY,
                StatusOfPaymentJson.OVERPAID,
                StatusOfPaymentJson.PAID,
                StatusOfPaymentJson.SUFFICIENTLY_PAID -> {
                    omniture.trackPage(AnalyticsTags.AnalyticsPage.PAGE_BILL_PAID)
                    firstLoad = false
                }
                StatusOfPaymentJson.UNPAID,
                StatusOfPaymentJson.UNPAID_INCLUDE_OVERDUE,
                StatusOfPaymentJson.UNPAID_OVERDUE,
                StatusOfPaymentJson.UNDERPAID -> {
                    omniture.trackPage(AnalyticsTags.AnalyticsPage.PAGE_BILL_UNPAID)
                }
                else -> {}
            }

            // The amount is truncated to an Int before it is stored, so 499.90 is saved as 499.
            saveDueDate(latestInvoice.totalAmount.toInt(), latestInvoice.dueDate)

            // Payment detail layout is built only when the latest invoice has sipo data.
            if (latestInvoice.sipo != null) {
                setupInvoiceDetail(latestInvoice)
            }
        }
    }

    private fun onUpcMigrationStatus(
        upcStatus: MediatorLiveData<List<PayOption>?>,
        migrationStatus: GetUpcMigrationStatusResponseJson?
    ) {
        // The extra option is added only for this exact status type string. If payOptions holds
        // null, the copy is null and payOptions stays null.
        if (migrationStatus?.status?.statusType == "ZMIGROVAN") {
            val currentOptions: MutableList<PayOption>? = upcStatus.value?.toMutableList()
            currentOptions?.add(
                PayOption(
                    Localization.getText("billing.upc.bills_button"),
                    R.drawable.ic_calendar_clear,
                    BillEvent.UpcMigrationDetail
                ) { events.value = it }
            )
            // A new list is assigned instead of mutating the old one, so observers see the change.
            upcStatus.value = currentOptions
        }
    }

    /**
     * Wraps the raw consumption with a callback that forwards UI events to the events stream.
     */
    private fun onUsageConsumption(usageConsumptionData: MediatorLiveData<UsageConsumptionUiState>, rawData: UsageConsumptionJson?) {
        if (rawData == null) return

        usageConsumptionData.value = UsageConsumptionUiState(
            consumptionJson = rawData,
            event = { event -> events.setValue(event) }
        )
    }

    private fun onRecentInvoices(
        recentInvoices: MediatorLiveData<List<GraphItem>>,
        allInvoices: List<Invoice>?
    ) {
        if (allInvoices == null) return

        // At most six graph items; for example four invoices (one synthetic plus three history)
        // give four items, while a lone synthetic entry gives one and sets singleInvoice.
        val cappedSize = minOf(RECENT_INVOICES_LIMIT, allInvoices.size)
        this.singleInvoice.value = cappedSize == 1

        val graphItems: MutableList<GraphItem> = mutableListOf()
        for (i in 0 until cappedSize) {
            // Defensive skip of a missing entry; the index is already capped to the list size.
            val invoice = allInvoices.getOrNull(i) ?: continue

            graphItems.add(GraphItem(
                invoice = invoice,
                date = invoice.dueDate,
                totalAmount = invoice.totalAmount,
                invoiceDue = invoice.periodEnd,
                paidStatus = invoice.statusOfPayment,
                event = { event -> events.setValue(event) }
            ))
        }

        recentInvoices.value = graphItems
    }

    /**
     * The billing info is published before the banner checks, so the summary and invoice mediators
     * update even when no banner is shown.
     */
    private suspend fun loadBillingInfo() {
        try {
            this.billingInfo.value = billingService.getBillingInfo(accountNumber)
            val info = this.billingInfo.value ?: return
            val bannerJson = info.retrieverBanner ?: return
            // Persistence decides whether the banner is due. After it is shown, the interval is
            // saved, defaulting to 0 days when the payload has none.
            if (!this.persistence.shouldShowRetrieverBanner()) return

            retrieverBanner.value = RetrieverBanner.create(bannerJson) {
                events.value = BillEvent.OpenMicrosite(
                    url = "wsc-spa.generic_microsite%?module=app&urlParameter=zmena",
                    numberSms = ""
                )
            }
            persistence.saveRetrieverBannerDaysBetweenDisplays((bannerJson.daysBetweenDisplays ?: 0))
        } catch (e: Exception) {
            CoroutineErrorHandler.handleError(this, e)
        }
    }

    /**
     * Subscribers are loaded only for a known, non-end-user privilege type.
     */
    private suspend fun loadSubscribers() {
        val payerType = this.userModelProvider.userModel?.privType ?: return

        if (payerType == PrivTypeJson.END_USER) return

        try {
            // Subscribers already loaded for the current account are reused
            val subscribersList = if (this.usageService.accountId == this.sessionService.currentCustomerId()) {
                this.usageService.subscribers
            } else {
                usageService.fetchOverview(payerType)?.subscribers
            }

            // The result is published whether it came from the cached list or from the fetch.
            subscribers.value = subscribersList
        } catch (e: Exception) {
            CoroutineErrorHandler.handleError(this, e)
        }
    }

    /**
     * On failure usageConsumption stays null, so the invoices merge and usageStatus never emit.
     */
    private suspend fun loadUsageConsumption() {
        try {
            this.usageConsumption.value = this.usageService.getUsageConsumption(this.accountNumber)
        } catch (e: Exception) {
            // Usage consumption is optional, failures are ignored
        }
    }

    /**
     * Logged-out sessions build the history from the login-lite response instead of calling the
     * service; logged-in sessions request up to MAX_BILL_HISTORY_SIZE entries for the account.
     */
    suspend fun loadInvoiceHistory() {
        val billHistory: InvoiceHistory
        if (!this.isLoggedIn) {
            this.loadingInvoiceHistory.setValue(true)
            billHistory = InvoiceHistory.fromJson(sessionService.loginLiteResponse?.invoiceHistory)
        } else {
            val historyResponse = billingService.getInvoiceHistory(MAX_BILL_HISTORY_SIZE, accountNumber)
            billHistory = InvoiceHistory.fromResponse(historyResponse, MAX_BILL_HISTORY_SIZE)
        }
        invoiceHistory.value = billHistory
    }

    /**
     * Stores the latest invoice's amount and its due date as the DateTime string form, for reading
     * outside this screen.
     */
    private fun saveDueDate(amount: Int, dueDate: DateTime) {
        this.persistence.saveLastInvoiceAmount(amount)
        this.persistence.saveLastInvoiceDueDate(dueDate.toString())
    }

    private fun setupPayLayout(billingData: BillingInfoJson) {
        // Runs as its own coroutine because the invoice breakdown is a suspend call; end users or
        // a missing invoice id mean no breakdown is fetched.
        launch {
            val invoiceBreakDown = if (!this@BillOverviewViewModel.isEndUser) billingData.invoiceId?.let { billingService.getInvoiceBreakdown(it) } else {
                null
            }

            // Uses whichever history is loaded at this moment; if it has not arrived, invoice is
            // null.
            val currentInvoice = this@BillOverviewViewModel.invoiceHistory.value?.invoices
                ?.firstOrNull { it.invoiceId == billingData.invoiceId }

            // Due date is shown once the current time is at or past it.
            val isOverdue = !DateTime.now().isBefore(billingData.dueDate)

            // The breakdown section is enabled when either the recurring price or the usage price
            // is present.
            this@BillOverviewViewModel.billLayout.setValue( BillLayout(
                bill = billingData,
                invoice = currentInvoice,
                showDueDate = isOverdue,
                showInvoice = !this@BillOverviewViewModel.isEndUser,
                showInvoiceBreakdownPerPrice = invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice
                    ?.recurringCharges?.priceWithVat != null ||
                    invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice?.nonRecurringChargesAndUsage?.priceWithVat != null,
                priceWithVatRecurring = invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice
                    ?.recurringCharges?.priceWithVat,
                breakDownTitleRecurring = invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice
                    ?.recurringCharges?.title,
                priceWithVatUsage = invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice
                    ?.nonRecurringChargesAndUsage?.priceWithVat,
                breakDownTitleUsage = invoiceBreakDown?.invoice?.invoiceBreakdownPerPrice
                    ?.nonRecurringChargesAndUsage?.title,
                onEvent = { events.value = it }
            ))
        }
    }

    private fun setupInvoiceDetail(details: Invoice) {
        val payment = details.sipo ?: return

        val year = details.periodStart.year.toString()
        val dueDate = details.dueDate
        // Remaining amount is total minus paid, with a missing paid amount counted as 0.0; for
        // example 500.0 total and 200.0 paid gives 300.0.
        val amountToPay = details.totalAmount - (details.paidAmount ?: 0.0)
        val billingAmount = billingInfo.value?.billingAmount ?: 0.0
        val dueAmount = billingInfo.value?.dueAmount ?: 0.0

        // The bank account and symbol are read from billingInfo when details are opened, not when
        // the layout is built.
        paymentInfo.value = PaymentLayoutFactory.create(
            payment = payment,
            billingAmount = billingAmount,
            dueAmount = dueAmount,
            dueDate = dueDate,
            year = year,
            onShowDetails = {
                val account = billingInfo.value?.bankAccount.orEmpty()
                val symbol = billingInfo.value?.specificSymbol.orEmpty()

                events.value = BillEvent.ShowBankDetails(
                    amount = amountToPay,
                    account = account,
                    variableSymbol = symbol
                )
            },
            onPay = { events.value = BillEvent.ShowInvoice(details) }
        )
    }

    companion object {
        /**
         * Number of history entries requested and kept.
         */
        private const val MAX_BILL_HISTORY_SIZE = 12
        /**
         * Cap on the graph items built by onRecentInvoices.
         */
        private const val RECENT_INVOICES_LIMIT = 6
    }
}
