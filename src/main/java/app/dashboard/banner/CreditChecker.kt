package app.dashboard.banner

import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson

/**
 * Whether a prepaid credit is low enough to ask the customer to top up.
 */
object CreditChecker {

    /** Credit below this amount (CZK) counts as low. */
    const val LOW_CREDIT_LIMIT = 50.0

    /**
     * Only a prepaid payment status ([StatusOfPaymentJson.PREPAID] by name) has credit; its
     * [creditAmount] is low below [LOW_CREDIT_LIMIT].
     */
    @JvmStatic
    fun isLowCredit(paymentStatus: String?, creditAmount: Double): Boolean =
        paymentStatus == StatusOfPaymentJson.PREPAID.name && creditAmount < LOW_CREDIT_LIMIT
}
