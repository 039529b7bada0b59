package app.billing

import com.evnorix.vodafone.data.remote.model.SipoJson
import org.joda.time.DateTime

/** The SIPO payment of a bill as the overview shows it, with its two actions. */
class DetailModel(
    val amount: Double,
    val dueAmount: Double,
    val status: String?,
    val dueDate: DateTime,
    val year: String,
    val onShowDetails: () -> Unit,
    val onPay: () -> Unit
)

object PaymentLayoutFactory {

    /** The SIPO due amount is shown, else the billed amount. */
    fun create(
        payment: SipoJson,
        billingAmount: Double,
        dueAmount: Double,
        dueDate: DateTime,
        year: String,
        onShowDetails: () -> Unit,
        onPay: () -> Unit
    ): DetailModel = DetailModel(payment.sipoDue ?: billingAmount, dueAmount, payment.sipoStatus, dueDate, year, onShowDetails, onPay)
}
