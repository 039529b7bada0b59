package app.client.base.data.repository

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.client.core.ui.myservices.RentalDocumentType
import app.mobile.core.presentation.common.dialog.DialogFactory
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import mobile.core.app.common.phone.ServiceNumberParser
import com.evnorix.vodafone.data.remote.model.PaymentReceiptEmailRequestJson
import lib.mcare.core.ui.common.dialog.DialogService
import lib.mobile.core.data.remote.SelfcareApi
import lib.mobile.core.domain.session.SessionState
import retrofit2.HttpException

/**
 * The bill documents a screen ([activity]) asks for: a payment receipt e-mailed to the customer,
 * a billing or hardware-rental document opened in the device's viewer, and the eSIM activation QR
 * code e-mailed to the customer.
 */
class BillRepository(
    private val activity: Activity,
    private val api: Lazy<SelfcareApi>,
    private val sessionState: SessionState,
    private val dialogService: DialogService
) {

    /**
     * E-mails the receipt of the payment [receiptId] to the signed-in customer's e-mail address;
     * with [showConfirmation] the screen then tells where it was sent.
     */
    suspend fun requestReceipt(receiptId: String, showConfirmation: Boolean) {
        val email = sessionState.loginResponse?.customer?.email
        val response = api.value.emailPaymentReceipt(sessionState.authorization(), PaymentReceiptEmailRequestJson(email, receiptId))
        if (!response.isSuccessful) throw HttpException(response)
        if (showConfirmation) {
            val message = activity.getString(R.string.billing_receipt_sent, email)
            dialogService.show(DialogFactory.create(activity, null, message), activity)
        }
    }

    /** Opens the document [documentId] (of the number [msisdn], of the account when null) in a viewer. */
    suspend fun requestBillDocument(documentId: String, msisdn: String?) {
        val url = api.value.document(sessionState.authorization(), documentId, msisdn)["downloadUrl"] as? String
            ?: throw IllegalStateException("No download URL for document $documentId")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Opens the hardware-rental document [documentId] of the [type] in a viewer. */
    suspend fun openDocument(documentId: String, type: RentalDocumentType) {
        val url = api.value.hwRentalDocument(sessionState.authorization(), documentId, type.name)["downloadUrl"] as? String
            ?: throw IllegalStateException("No download URL for document $documentId")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** E-mails the eSIM activation QR code of [serviceNumber] to the signed-in customer and tells [activity] where it went. */
    suspend fun processServiceNumber(activity: Activity, serviceNumber: ServiceNumber) {
        val response = api.value.emailEsimQrCode(sessionState.authorization(), ServiceNumberParser.asString(serviceNumber))
        if (!response.isSuccessful) throw HttpException(response)
        val message = activity.getString(R.string.esim_qr_sent, sessionState.loginResponse?.customer?.email)
        dialogService.show(DialogFactory.create(activity, null, message), activity)
    }
}
