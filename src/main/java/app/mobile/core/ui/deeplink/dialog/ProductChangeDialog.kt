package app.mobile.core.ui.deeplink.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.mobile.core.model.products.Product
import app.mobile.core.model.products.ProductChange
import app.mobile.core.model.products.ProductGroup
import app.mobile.core.presentation.common.dialog.DialogButton
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.data.remote.model.extensions.text
import lib.mcare.core.services.language.LanguageService
import lib.mcare.core.ui.common.dialog.AppDialog
import org.koin.java.KoinJavaComponent

/**
 * Asks the user to confirm [change] of [product] in [group]: adding it or removing it. Answered
 * with POSITIVE or NEGATIVE (null when cancelled).
 */
class ProductChangeDialog(
    private val product: Product,
    private val change: ProductChange,
    private val group: ProductGroup
) : AppDialog<DialogButton>() {

    override fun create(context: Context, onResult: (DialogButton?) -> Unit): Dialog {
        val language = KoinJavaComponent.get<LanguageService>(LanguageService::class.java)
        val messageRes = if (change.action == ProductEligibleActionJson.REMOVE) {
            R.string.product_change_remove_message
        } else {
            R.string.product_change_add_message
        }
        return AlertDialog.Builder(context)
            .setTitle(group.titleKey.text(language))
            .setMessage(context.getString(messageRes, product.labelKey.text(language)))
            .setPositiveButton(R.string.product_change_confirm) { _, _ -> onResult(DialogButton.POSITIVE) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onResult(DialogButton.NEGATIVE) }
            .setOnCancelListener { onResult(null) }
            .create()
    }
}
