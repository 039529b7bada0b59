package app.myservices

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import app.binding.model.ServiceItem
import app.mobile.core.model.products.Product
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson

/**
 * Fills the content of a configurable service card by its type: the detail's lines, a row per
 * product (choosing one hands its action to onAction) and the block's action as a button.
 */
object MyServicesDetailBinder {

    private const val COLLAPSED_LINES = 3

    fun bindAdditionalContent(context: Context, layout: LinearLayout, item: MyServicesDetailItemModel) {
        layout.addView(TextView(context).apply { text = item.additionalContent })
    }

    /** A collapsed mini card shows its first lines only. */
    fun bindMini(
        context: Context, layout: LinearLayout, detail: MyServicesDetailItemModel.ServiceDetail?,
        onAction: (MyServicesDetailItemModel.Action) -> Unit, expanded: ObservableField<Boolean>, serviceItem: ServiceItem?
    ) {
        val lines = detail?.lines.orEmpty()
        addLines(context, layout, if (expanded.get() == true) lines else lines.take(COLLAPSED_LINES))
        detail?.block?.action?.let { addAction(context, layout, it, onAction) }
    }

    fun bindExpansionTvPackages(
        context: Context, layout: LinearLayout, detail: MyServicesDetailItemModel.ServiceDetail?,
        onAction: (MyServicesDetailItemModel.Action) -> Unit, expanded: ObservableField<Boolean>,
        serviceItem: ServiceItem?, products: List<Product>?
    ) {
        bindMini(context, layout, detail, onAction, expanded, serviceItem)
        addProducts(context, layout, products, onAction)
    }

    fun bindDevices(
        context: Context, layout: LinearLayout, detail: MyServicesDetailItemModel.ServiceDetail?,
        onAction: (MyServicesDetailItemModel.Action) -> Unit, serviceItem: ServiceItem?
    ) {
        addLines(context, layout, detail?.lines.orEmpty())
        detail?.block?.action?.let { addAction(context, layout, it, onAction) }
    }

    fun bindProductsServices(
        context: Context, products: List<Product>?, detail: MyServicesDetailItemModel.ServiceDetail?,
        layout: LinearLayout, serviceFamily: ServiceFamilyJson, onAction: (MyServicesDetailItemModel.Action) -> Unit,
        serviceItem: ServiceItem?
    ) {
        addLines(context, layout, detail?.lines.orEmpty())
        addProducts(context, layout, products, onAction)
    }

    fun bindOtherServices(
        context: Context, products: List<Product>?, layout: LinearLayout,
        detail: MyServicesDetailItemModel.ServiceDetail?, onAction: (MyServicesDetailItemModel.Action) -> Unit,
        serviceItem: ServiceItem?
    ) {
        addProducts(context, layout, products, onAction)
    }

    fun bindPrepaidBundles(
        action: MyServicesDetailItemModel.Action, layout: LinearLayout, context: Context,
        detail: MyServicesDetailItemModel.ServiceDetail?, serviceItem: ServiceItem?
    ) {
        addLines(context, layout, detail?.lines.orEmpty())
        layout.addView(TextView(context).apply { text = action.title })
    }

    private fun addLines(context: Context, layout: LinearLayout, lines: List<String>) {
        lines.forEach { line -> layout.addView(TextView(context).apply { text = line }) }
    }

    private fun addProducts(
        context: Context, layout: LinearLayout, products: List<Product>?, onAction: (MyServicesDetailItemModel.Action) -> Unit
    ) {
        products?.forEach { product ->
            addAction(context, layout, MyServicesDetailItemModel.Action(product.code, product.id), onAction)
        }
    }

    private fun addAction(
        context: Context, layout: LinearLayout, action: MyServicesDetailItemModel.Action,
        onAction: (MyServicesDetailItemModel.Action) -> Unit
    ) {
        layout.addView(Button(context).apply {
            text = action.title
            setOnClickListener { onAction(action) }
        })
    }
}
