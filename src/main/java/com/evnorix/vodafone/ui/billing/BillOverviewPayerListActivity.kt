/*
 * Shows the payer bill overview. It binds a PayerListViewModel and a bottom-sheet header into the
 * inflated layout, then sends each BillEvent the view model emits to another screen or to a
 * payment dialog. Control runs from the view model's event stream into the companion's
 * handleEvent. That either starts an activity or calls one of the private helpers for invoice
 * payment, SIPO bank details or invoice breakdown. The helpers read the default service number or
 * the cached billing details when the event arrives, so what they show depends on that state at
 * that moment.
 */
package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import com.evnorix.vodafone.ui.billing.upc.UpcPaymentsHistoryActivity
import com.evnorix.vodafone.ui.common.activities.BaseActivity
import app.analytics.tracking.Analytics
import app.analytics.tracking.AnalyticsTags
import app.mobile.shared.core.errors.handling.ErrorHandler
import app.mobile.core.common.localization.Localization
import app.ui.databinding.PayerListBinding
import app.binding.domain.billing.BillEvent
import app.binding.domain.billing.BillingService
import app.binding.domain.billing.Invoice
import app.binding.domain.usage.PayerSettings
import app.deeplink.PageTracking
import app.binding.ui.common.selector.SelectorArgs
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.mobile.core.ui.base.navigation.DialogLauncher
import app.billing.BottomSheetState
import app.billing.CreditInfoActivity
import app.billing.PayerListViewModel
import app.billing.SipoPaymentDialog
import org.joda.time.DateTime
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@PageTracking("bills")
internal class BillOverviewPayerListActivity : BaseActivity() {
    /**
     * Koin creates this view model lazily and scopes it to the activity, so it survives
     * configuration changes while the activity stays logically alive.
     */
    private val viewModel by viewModel<PayerListViewModel>()
    /**
     * Supplies the current payer, both for the current-spending screen and for the billing-info
     * lookup in the SIPO path.
     */
    private val billingStore by inject<PayerSettings>()
    /**
     * Used only in the SIPO path of payInvoiceWithAmount, to fetch the bank account and variable
     * symbol.
     */
    private val repository by inject<BillingService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(PayerListBinding.inflate(layoutInflater)) {
            lifecycleOwner = this@BillOverviewPayerListActivity
            setViewModel(this@BillOverviewPayerListActivity.viewModel)
            // The message title is read from the view model once, when the header is built here,
            // and is not observed afterwards.
            setBottomState(
                BottomSheetState(
                    title = Localization.getText("billing.screen_title"),
                    messageTitle = this@BillOverviewPayerListActivity.viewModel.messageTitle(),
                    showShadow = true
                ).apply {
                    toggleHorizontalMargins()
                    toggleBottomMargin()
                }
            )

            applyLightTheme()
            setContentView(root)

            bindToolbar(setupToolbar)
            bindRecyclerView(recyclerView)
            bindProgress(progress)
        }

        // Every emitted BillEvent goes to handleEvent, with this activity as the lifecycle owner
        // of the observer.
        viewModel.events().observe(this) {
            handleEvent(this, viewModel, it)
        }
        redirectIfNoCredit()
    }

    private fun redirectIfNoCredit() {
        // The flag is cleared before CreditInfoActivity starts, so the redirect happens once each
        // time the flag is set, not on every onCreate.
        if (settingsStore().showCreditInfo()) {
            settingsStore().setShowCreditInfo(false)
            ActivityNavigator.start(this, CreditInfoActivity::class.java, null, 0)
        }
    }

    private fun payInvoice() {
        // If there is no default service number, an empty string is passed and the sheet opens
        // without a prefilled number.
        val numberText = getServiceNumberManager().getDefaultNumber()?.getNumber() ?: ""
        DialogLauncher.showPayInvoice(
            this,
            dialogService(),
            PayInvoiceBottomSheetDialogFragmentArgs(true, false, numberText)
        )
    }

    /**
     * The analytics page is tracked before any branching, so it is recorded even if only the SIPO
     * dialog ends up showing.
     */
    private fun payInvoiceWithAmount(date: DateTime?, amount: Double, invoiceNumber: String) {
        analyticsTracker().trackPage(page = AnalyticsTags.AnalyticsPage.PAGE_BILL_UNPAID_PAY)

        val billingDetails = billingRepository().get()
        // The service number comes from the cached billing details. If they are absent or do not
        // map this invoice, the SIPO branch below runs.
        val serviceNumber = billingDetails?.serviceNumberFor(invoiceNumber)
        if (serviceNumber != null) {
            DialogLauncher.showPayInvoice(
                this,
                dialogService(),
                PayInvoiceBottomSheetDialogFragmentArgs(
                    false,
                    false,
                    serviceNumber,
                    amount.roundToInt(),
                    date,
                    withOpen = true,
                    withPartialAmount = false,
                    withVs = invoiceNumber
                )
            )
        } else {
            // Without a known service number, fall back to the bank details of the invoice
            launch {
                // Any exception in the lookup gives an empty account and an empty symbol, so the
                // dialog still opens, just without bank details.
                val qrPayment = try {
                    // Without a current payer, an empty account number is sent to getBillingInfo.
                    val paymentContent = repository.getBillingInfo(billingStore.currentPayer()?.accountNumber.orEmpty())

                    // A null result or a null account becomes "", and any surrounding whitespace
                    // is removed.
                    val bankAccount = paymentContent?.bankAccount?.trim().orEmpty()

                    // A null variable symbol becomes "". Otherwise its string form is used.
                    val vs = paymentContent?.variableSymbol?.toString().orEmpty()

                    bankAccount to vs
                } catch (e: Exception) {
                    "" to ""
                }

                // The dialog is shown from inside the coroutine, only after the billing-info call
                // has returned or failed.
                SipoPaymentDialog
                    .newInstance(
                        SipoPaymentDialogFragmentArgs(
                            amount = amount,
                            account = qrPayment.first,
                            vs = qrPayment.second,
                            invoiceNumber = invoiceNumber,
                            false
                        )
                    )
                    .show(supportFragmentManager, "SipoPaymentDialog")
            }
        }
    }

    /**
     * The dialog opens only when a default service number exists. That number fills vs, and
     * billNumber is passed on as invoiceNumber.
     */
    private fun showSipoPayment(account: String, amountToPay: Double, billNumber: String) {
        getServiceNumberManager().getDefaultNumber()
            ?.getNumber()
            ?.let {
                SipoPaymentDialog
                    .newInstance(
                        SipoPaymentDialogFragmentArgs(
                            amount = amountToPay,
                            account = account,
                            vs = it,
                            invoiceNumber = billNumber
                        )
                    )
                    .show(supportFragmentManager, "SipoPaymentDialog")
            }
    }

    private fun openInvoiceBreakdown(invoice: Invoice) {
        // The breakdown opens only when the cached billing details carry an account number.
        // Otherwise the event does nothing.
        billingRepository().get()?.account?.accountNumber?.also {
            ActivityNavigator.start(
                this,
                InvoiceBreakdownActivity::class.java,
                InvoiceBreakdownActivityArgs(invoice, it),
                0
            )
        }
    }

    internal companion object {
        /**
         * This is a static dispatcher, so it takes the activity explicitly and reaches its private
         * helpers and billingStore through it. Event types not listed here fall to the final else
         * and are ignored.
         */
        private fun handleEvent(activity: BillOverviewPayerListActivity, viewModel: PayerListViewModel, billEvent: BillEvent) {
            when (billEvent) {
                is BillEvent.NavigateToPayment -> {
                    activity.finish()
                }
                is BillEvent.NavigateToClose -> {
                    ErrorHandler.showError(activity)
                }
                is BillEvent.ShowInvoice -> activity.openInvoiceBreakdown(billEvent.invoice)
                is BillEvent.NavigateToCurrentSpending -> {
                    ActivityNavigator
                        .start(
                            activity,
                            CurrentSpendingMultiplePayersActivity::class.java,
                            CurrentSpendingMultiplePayersActivityArgs(payer = activity.billingStore.currentPayer()),
                            0
                        )
                }
                is BillEvent.PayInvoiceWithAmount -> {
                    // Pay events without an invoice number are dropped.
                    billEvent.invoiceNumber?.let {
                        activity.payInvoiceWithAmount(billEvent.date, billEvent.amount, it)
                    }
                }
                is BillEvent.ShowSelector -> {
                    // The selector appears only when the view model returns a config.
                    viewModel.selectorConfig()?.let {
                        ActivityNavigator.showDialog(activity, SelectorArgs.create(it))
                    }
                }
                is BillEvent.NavigateToPaymentFlow -> {
                    // This dispatches on the nested action event. Types not matched here also fall
                    // through to an empty else.
                    when (billEvent.action.event) {
                        is BillEvent.PaymentHistory -> {
                            ActivityNavigator
                                .start(activity, PaymentHistoryActivity::class.java, null, 0)
                        }
                        is BillEvent.ReceiptHistory -> {
                            ActivityNavigator
                                .start(activity, PaymentReceiptHistoryActivity::class.java, null, 0)
                        }
                        is BillEvent.PayInvoice -> {
                            activity.payInvoice()
                        }
                        is BillEvent.ShowUpcHistory -> {
                            ActivityNavigator
                                .start(activity, UpcPaymentsHistoryActivity::class.java, null, 0)
                        }
                        is BillEvent.ShowBillOverview -> {
                            ActivityNavigator
                                .start(
                                    activity,
                                    BillOverviewActivity::class.java,
                                    BillOverviewActivityArgs(
                                        payer = (billEvent.action.event as BillEvent.ShowBillOverview).payer
                                    ),
                                    0
                                )
                        }
                        else -> {

                        }
                    }
                }
                is BillEvent.ShowBankDetails -> {
                    // The event's variableSymbol arrives in showSipoPayment as billNumber. The
                    // default service number takes its place as vs.
                    activity.showSipoPayment(
                        billEvent.account,
                        billEvent.amount,
                        billEvent.variableSymbol
                    )
                }
                is BillEvent.ShowBillOverview -> {
                    // This top-level event and the nested ShowBillOverview both open the same
                    // screen, each passing its own payer.
                    ActivityNavigator
                        .start(
                            activity,
                            BillOverviewActivity::class.java,
                            BillOverviewActivityArgs(payer = billEvent.payer),
                            0
                        )
                }
                else -> {}
            }
        }
    }
}
