package app.myservices

import androidx.databinding.ObservableField
import app.binding.model.ServiceItem
import app.mobile.core.model.products.Product
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson

/**
 * The card of one service: without [serviceDetail] it is read-only; with it, [type] picks the content
 * that MyServicesDetailBinder puts in the card, and [onAction] gets the actions chosen there.
 */
class MyServicesDetailItemModel(
    val type: Type?,
    val serviceItem: ServiceItem?,
    val serviceDetail: ServiceDetail? = null,
    val products: List<Product>? = null,
    val serviceFamily: ServiceFamilyJson? = null,
    val additionalContent: String? = null,
    val expanded: ObservableField<Boolean> = ObservableField(false),
    val onAction: (Action) -> Unit = {}
) {
    enum class Type { TARIFF_PARTS, MINI, EXPANSION_TV_PACKAGES, DEVICES, PRODUCTS_SERVICES, OTHER_SERVICES, PREPAID_BUNDLES }

    /** What the card lists ([lines]) and its block with an action. */
    class ServiceDetail(val lines: List<String>, val block: Block? = null)

    class Block(val action: Action?)

    /** An action the customer can take on the service, e.g. buy a bundle. */
    class Action(val title: String?, val productId: String? = null)
}
