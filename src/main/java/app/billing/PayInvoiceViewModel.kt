package app.billing

import app.binding.domain.billing.BillingService
import app.mobile.core.common.localization.Localization
import com.evnorix.vodafone.ui.billing.PayInvoiceBottomSheetDialogFragmentArgs
import kotlinx.coroutines.launch
import mobile.selfcare.app.ui.common.livedata.BaseViewModel
import mobile.selfcare.app.ui.common.livedata.EventLiveData
import mobile.selfcare.app.ui.common.livedata.ObservableLiveData

/**
 * Model of the pay-invoice sheet (fragment_pay_invoice_bottom_sheet): what [args] pays, and the
 * online payment of the amount the user confirms.
 */
class PayInvoiceViewModel(
    private val billingService: BillingService,
    val args: PayInvoiceBottomSheetDialogFragmentArgs
) : BaseViewModel() {

    val events = EventLiveData<Event>()

    override val loading: ObservableLiveData<Boolean> = ObservableLiveData(false)

    val title: String = Localization.getText(if (args.prepaid) "dashboard.hp03.recharge.credit" else "billing.pay_invoice.title")

    /** The user chooses the amount, or (with a partial amount) pays a part of the bill. */
    val amountEditable: Boolean = args.amountEditable || args.withPartialAmount

    /**
     * Pays [amountText] (whole crowns) online; with a partial amount, at most the bill. A payment
     * that fails or is refused raises [Event.Failed].
     */
    fun pay(amountText: String) {
        val amount = (if (amountEditable) amountText.trim().toIntOrNull() else args.amount) ?: 0
        if (amount <= 0 || (args.withPartialAmount && amount > (args.amount ?: amount))) {
            events.value = Event.InvalidAmount
            return
        }
        launch {
            loading.value = true
            val paid = try {
                billingService.payOnline(args.msisdn, amount, args.withVs, if (args.prepaid) "TOP_UP" else "INVOICE")
            } catch (e: Exception) {
                false
            }
            loading.value = false
            events.value = if (paid) Event.Paid else Event.Failed
        }
    }

    sealed class Event {
        object Paid : Event()
        object Failed : Event()
        object InvalidAmount : Event()
    }
}
