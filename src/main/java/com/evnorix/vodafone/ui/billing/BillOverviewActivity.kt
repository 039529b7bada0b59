package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BottomSheetState
import app.billing.SipoPaymentDialog
import app.billing.BillOverviewViewModel
import app.billing.inactiveuser.BillOverviewInactiveUserViewModel
import app.binding.domain.billing.BillInvoiceItem
import app.binding.domain.billing.BillLayout
import app.binding.domain.billing.BillSummary
import app.binding.domain.billing.UsageConsumptionUiState
import app.binding.domain.session.UserModelProvider
import app.binding.domain.billing.BillEvent
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.mobile.client.ui.common.args.getArgs
import app.mobile.core.ui.base.navigation.DialogLauncher
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import app.ui.databinding.BillOverviewBinding
import app.ui.databinding.BillOverviewInvoiceItemBinding
import app.ui.databinding.BillOverviewPaymentItemBinding
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.isToBePaid
import com.evnorix.vodafone.ui.billing.upc.UpcPaymentsHistoryActivity
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The bills of a billing account (of [BillOverviewActivityArgs], else the signed-in user's), through
 * the bill-overview bindings: the amount due, the bill to pay now with its breakdown, its SIPO
 * payment, the current spending, the recent bills as a graph, the bills and the actions offered
 * beside them. An inactive account (status INACTIVE) gets the inactive user's overview: its amount
 * due, the bill with the bank details to pay it to, and the bills, no actions.
 */
class BillOverviewActivity : ActionBarActivity() {

    private val args by lazy { getArgs<BillOverviewActivityArgs>() }
    private val inactive by lazy {
        (args?.payer ?: get<UserModelProvider>().billingDetails?.account)?.status.equals("INACTIVE", ignoreCase = true)
    }
    private val viewModel: BillOverviewViewModel by viewModel { parametersOf(args) }
    private val inactiveViewModel: BillOverviewInactiveUserViewModel by viewModel { parametersOf(args) }

    private lateinit var overview: BillOverviewBinding
    private val invoiceRows = BindingRows<BillInvoiceItem, BillOverviewInvoiceItemBinding>(
        { BillOverviewInvoiceItemBinding.inflate(layoutInflater, it, false) }, { row, item -> row.setItem(item) })
    private val paymentRows = BindingRows<BillLayout, BillOverviewPaymentItemBinding>(
        { BillOverviewPaymentItemBinding.inflate(layoutInflater, it, false) }, { row, item -> row.setViewModel(item) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overview = BillOverviewBinding.inflate(layoutInflater)
        overview.lifecycleOwner = this
        overview.setBillOverview(BottomSheetState(title = getString(R.string.bill_overview_title)))
        overview.billList.layoutManager = LinearLayoutManager(this)
        overview.billList.adapter = invoiceRows
        overview.chargesList.layoutManager = LinearLayoutManager(this)
        overview.chargesList.adapter = paymentRows
        setContentViewOutsideScroller(overview.root)
        setScreenTitleRes(R.string.bill_overview_title)
        if (inactive) {
            observeViewModel(inactiveViewModel)
            inactiveViewModel.summary.observe(this) { showSummary(it) }
            inactiveViewModel.displayItems.observe(this) { invoiceRows.items = it }
            inactiveViewModel.overviewState.observe(this) { paymentRows.items = listOfNotNull(it) }
            inactiveViewModel.paymentLayout.observe(this) { overview.detailBinding.setDetailModel(it) }
            inactiveViewModel.usageItems.observe(this) { showUsage(it) }
            inactiveViewModel.inCreation.observe(this) { overview.summaryBinding.root.isVisible = it }
            inactiveViewModel.navigationEvents.observe(this) { onEvent(it) }
            return
        }
        observeViewModel(viewModel)
        overview.setOverviewState(viewModel)
        val options = overview.footerBinding.root as LinearLayout
        // The "smartoverview" link opens the current spending over the overview.
        val navigationState = get<DeeplinkHandler>()
        if (navigationState.pendingAction == PendingAction.OPEN_CURRENT_SPENDING) {
            navigationState.pendingAction = null
            ActivityNavigator.start(this, CurrentSpendingMultiplePayersActivity::class.java,
                CurrentSpendingMultiplePayersActivityArgs(args?.payer ?: get<UserModelProvider>().billingDetails?.account), 0)
        }

        viewModel.billSummary.observe(this) { showSummary(it) }
        viewModel.invoiceItems.observe(this) { invoiceRows.items = it }
        viewModel.billLayout.observe(this) { paymentRows.items = listOfNotNull(it) }
        viewModel.paymentInfo.observe(this) { overview.detailBinding.setDetailModel(it) }
        viewModel.usageStatus.observe(this) { showUsage(it) }
        viewModel.paymentInCreation.observe(this) { overview.summaryBinding.root.isVisible = it }
        viewModel.retrieverBanner.observe(this) { overview.actionBinding.setRetrieverBanner(it) }
        viewModel.recentInvoices.observe(this) { items ->
            items.forEach { it.month = it.date.monthOfYear().getAsShortText(Locale.getDefault()) }
            overview.billGraph.setItems(items)
        }
        viewModel.payOptions.observe(this) { list ->
            options.removeAllViews()
            list.orEmpty().forEach { option ->
                options.addView(TextView(this).apply {
                    text = option.title
                    setCompoundDrawablesRelativeWithIntrinsicBounds(option.iconRes, 0, 0, 0)
                    setOnClickListener { option.click() }
                })
            }
        }
        viewModel.events.observe(this) { onEvent(it) }
    }

    private fun showSummary(bill: BillSummary?) {
        overview.amountText.text = bill?.let { getString(R.string.bill_overview_due, Formatter.formatAmountWithCZK(this, it.amountDue)) }
        overview.dateText.text = bill?.dueDate?.let { getString(R.string.pay_invoice_due, Formatter.formatDate(it.toDate())) }
        overview.statusText.text = bill?.statusOfPayment?.let {
            getString(if (it.isToBePaid()) R.string.binding_credit_note_unpaid else R.string.binding_credit_note_paid)
        }
    }

    /** The current period's spending, in the header above the bills. */
    private fun showUsage(usage: UsageConsumptionUiState) {
        (overview.headerBinding.root as TextView).apply {
            text = getString(R.string.bill_overview_spending, Formatter.formatAmountWithCZK(context, usage.consumptionJson.summary?.totalAmount ?: 0.0))
            isVisible = true
        }
    }

    private fun onEvent(event: BillEvent) {
        when (event) {
            BillEvent.PaymentHistory -> ActivityNavigator.start(this, PaymentHistoryActivity::class.java, null, 0)
            BillEvent.ReceiptHistory -> ActivityNavigator.start(this, PaymentReceiptHistoryActivity::class.java, null, 0)
            BillEvent.NavigateToClose -> finish()
            is BillEvent.ShowInvoice -> accountNumber()?.let {
                ActivityNavigator.start(this, InvoiceBreakdownActivity::class.java, InvoiceBreakdownActivityArgs(event.invoice, it), 0)
            }
            BillEvent.PayByCard -> DialogLauncher.showPayInvoice(this, dialogService(), PayInvoiceBottomSheetDialogFragmentArgs(true, false, serviceNumber()))
            is BillEvent.PayInvoiceWithAmount -> DialogLauncher.showPayInvoice(this, dialogService(),
                PayInvoiceBottomSheetDialogFragmentArgs(false, false, serviceNumber(), event.amount.roundToInt(), event.date, withOpen = true, withVs = event.invoiceNumber))
            BillEvent.UpcMigrationDetail -> ActivityNavigator.start(this, UpcPaymentsHistoryActivity::class.java, null, 0)
            is BillEvent.ShowBankDetails -> SipoPaymentDialog.newInstance(
                SipoPaymentDialogFragmentArgs(event.amount, event.account, serviceNumber(), event.variableSymbol)
            ).show(supportFragmentManager, "SipoPaymentDialog")
            else -> {}
        }
    }

    private fun accountNumber() = args?.accountNumber ?: get<UserModelProvider>().billingDetails?.account?.accountNumber

    private fun serviceNumber() = getServiceNumberManager().getDefaultNumber()?.getNumber().orEmpty()

    /** Rows of a list, each bound by [bind] to a binding that [inflate] makes. */
    private class BindingRows<T, B : ViewDataBinding>(
        private val inflate: (ViewGroup) -> B,
        private val bind: (B, T) -> Unit
    ) : RecyclerView.Adapter<BindingRows.Holder<B>>() {

        var items: List<T> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflate(parent))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder<B>, position: Int) {
            bind(holder.binding, items[position])
            holder.binding.executePendingBindings()
        }
    }
}
