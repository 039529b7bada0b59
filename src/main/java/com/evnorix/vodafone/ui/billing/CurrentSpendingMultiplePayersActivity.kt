package com.evnorix.vodafone.ui.billing

import android.os.Bundle
import app.binding.domain.usage.PayerSettings
import app.mobile.client.ui.common.args.getArgs
import app.mobile.shared.core.errors.handling.ErrorHandler
import com.evnorix.vodafone.common.utils.Formatter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** The spending of a payer (one of several) in the current period: its billing account and the amount so far. */
class CurrentSpendingMultiplePayersActivity : BillingTextActivity() {

    private val payerSettings: PayerSettings by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountNumber = getArgs<CurrentSpendingMultiplePayersActivityArgs>()?.payer?.accountNumber.orEmpty()
        show("billing.current_spending.title", accountNumber)
        launch {
            try {
                val total = payerSettings.getUsageConsumption(accountNumber)?.summary?.totalAmount
                show("billing.current_spending.title", accountNumber, Formatter.formatAmountWithCZK(this@CurrentSpendingMultiplePayersActivity, total))
            } catch (e: Exception) {
                ErrorHandler.showError(this@CurrentSpendingMultiplePayersActivity)
            }
        }
    }
}
