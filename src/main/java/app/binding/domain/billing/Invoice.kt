package app.binding.domain.billing

import com.evnorix.vodafone.data.remote.model.InvoiceJson
import com.evnorix.vodafone.data.remote.model.SipoJson
import com.evnorix.vodafone.data.remote.model.StatusOfPaymentJson
import com.evnorix.vodafone.data.remote.model.isToBePaid
import java.io.Serializable
import org.joda.time.DateTime

/**
 * One bill of the account: its amounts, payment status, period and credit notes ([items]). A
 * screen it is handed to gets it without its SIPO payment.
 */
class Invoice(
    val amount: Double,
    val statusOfPayment: StatusOfPaymentJson,
    val dueDate: DateTime,
    val periodStart: DateTime,
    val periodEnd: DateTime,
    val invoiceId: String,
    val items: List<CreditNote>,
    val totalAmount: Double,
    val paidAmount: Double?,
    @Transient val sipo: SipoJson? = null
) : Serializable {

    /** A credit note of the bill, titled by its id. */
    class CreditNote(val title: String, val amount: Double?) : Serializable

    val isUnpaid: Boolean
        get() = statusOfPayment.isToBePaid()

    companion object {
        fun from(json: InvoiceJson): Invoice = Invoice(
            amount = json.invoiceAmount,
            statusOfPayment = json.statusOfPayment ?: StatusOfPaymentJson.UNPAID,
            dueDate = json.dueDate ?: DateTime(),
            periodStart = json.periodStartDate ?: DateTime(),
            periodEnd = json.periodEndDate ?: DateTime(),
            invoiceId = json.invoiceId ?: json.invoiceNumber.orEmpty(),
            items = json.creditNote.map { CreditNote(it.creditNoteId.orEmpty(), it.amount) },
            totalAmount = json.totalPriceWithVAT,
            paidAmount = json.alreadyPaid,
            sipo = json.sipo
        )
    }
}
