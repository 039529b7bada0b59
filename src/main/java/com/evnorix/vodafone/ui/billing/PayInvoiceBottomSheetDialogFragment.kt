package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.PayInvoiceViewModel
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import app.shared.core.ui.billing.PaymentFailedType
import app.ui.databinding.PayInvoiceBottomSheetBinding
import com.evnorix.vodafone.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The sheet that pays a bill or tops up a number online: the number, the amount (chosen by the user
 * when the args allow it) and the due date and variable symbol when known. A failed payment opens
 * the failed-payment sheet.
 */
class PayInvoiceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val args by lazy { ActivityNavigator.getFragmentArgs<PayInvoiceBottomSheetDialogFragmentArgs>(this)!! }
    private val viewModel: PayInvoiceViewModel by viewModel { parametersOf(args) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PayInvoiceBottomSheetBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        binding.payButton.setOnClickListener { viewModel.pay(binding.amountInput.text.toString()) }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.closeButton.setOnClickListener { dismiss() }
        viewModel.loading.observe(viewLifecycleOwner) { binding.payButton.isEnabled = !it }
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                PayInvoiceViewModel.Event.InvalidAmount -> binding.amountInput.error = getString(R.string.pay_invoice_amount_hint)
                PayInvoiceViewModel.Event.Failed -> {
                    ActivityNavigator.showDialog(requireActivity(), OnlinePaymentFailedBottomSheetDialogFragmentArgs(
                        if (args.prepaid) PaymentFailedType.TOP_UP else PaymentFailedType.INVOICE, null, null))
                    dismiss()
                }
                PayInvoiceViewModel.Event.Paid -> dismiss()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Opened with withOpen, the sheet starts fully expanded.
        if (args.withOpen) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
