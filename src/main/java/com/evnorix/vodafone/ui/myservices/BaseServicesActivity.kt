package com.evnorix.vodafone.ui.myservices

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.binding.domain.session.UserModelProvider
import app.mcare.core.data.local.cache.DataCache
import app.mobile.core.model.products.Product
import app.mobile.core.model.products.ProductChange
import app.mobile.core.model.products.ProductGroup
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.business.common.legacy.model.AvailableProducts
import com.evnorix.vodafone.business.common.legacy.model.Product as LegacyProduct
import com.evnorix.vodafone.business.common.legacy.model.ProductAction
import com.evnorix.vodafone.business.common.legacy.model.ProductChange as LegacyProductChange
import com.evnorix.vodafone.common.servicenumber.ServiceNumber
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.legacy.tasks.AvailableProductsTask
import com.evnorix.vodafone.data.remote.legacy.tasks.SubmitProductOrderTask
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import com.evnorix.vodafone.data.remote.model.extensions.text
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.core.app.framework.network.request.task.listener.ResultListener
import org.koin.android.ext.android.inject
import kotlin.coroutines.resume

/**
 * A screen listing the product groups of one section of the available products (see
 * [getProductSectionId]) for the selected number. Tapping a product opens its group in
 * [ChangeProductActivity]; the changes confirmed there are ordered.
 */
abstract class BaseServicesActivity : ActionBarActivity() {

    private val userModelProvider: UserModelProvider by inject()

    private var selectedNumber: ServiceNumber? = null

    /** The section of the available products the screen lists. */
    abstract fun getProductSectionId(): ProductSectionIdJson

    fun setSelectedNumber(number: ServiceNumber?) {
        selectedNumber = number
    }

    fun getSelectedNumber(): ServiceNumber? = selectedNumber

    fun userData(): UserModelProvider = userModelProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_myservicesb)
        showServiceSelector(selectedNumber ?: getServiceNumberManager().getDefaultNumber())
        // Runs once the subclass has finished onCreate (its header is set by then).
        launch {
            loadProducts(selectedNumber)
            bindDescriptionLink()
        }
    }

    override fun onServiceSelected(msisdn: String) {
        selectedNumber = ServiceNumberParser.parse(msisdn)
        onNewNumberSelected(msisdn)
    }

    /** Another number was picked in the selector: its products are loaded. */
    open fun onNewNumberSelected(number: String?) {
        launch { loadProducts(ServiceNumberParser.parse(number)) }
    }

    /** Shows [layoutRes] above the product groups. */
    fun setHeaderLayout(@LayoutRes layoutRes: Int) {
        val header = findViewById<ViewGroup>(R.id.services_header)
        header.removeAllViews()
        layoutInflater.inflate(layoutRes, header, true)
    }

    /**
     * Loads the available products of [number] (the default number when null) and shows the
     * groups of the screen's section; nothing is shown when they can't be had.
     */
    suspend fun loadProducts(number: ServiceNumber?) {
        val products = withLoading { fetchAvailableProducts(number ?: getServiceNumberManager().getDefaultNumber()) }
        val section = products?.productSections?.firstOrNull { it.sectionId?.name == getProductSectionId().name }
        val productGroups = filterProductGroups(section?.productGroups.orEmpty().map(ProductGroup::from))

        val container = findViewById<ViewGroup>(R.id.services_container)
        container.removeAllViews()
        addProductGroups(container, productGroups)
        addCalculatorSection(container, productGroups)
    }

    private suspend fun fetchAvailableProducts(number: ServiceNumber?): AvailableProducts? =
        suspendCancellableCoroutine { continuation ->
            val task = AvailableProductsTask(this)
            task.setServiceNumber(number)
            task.execute(object : ResultListener<AvailableProductsTask> {
                override fun onSuccess(task: AvailableProductsTask) {
                    // An outdated success has no response: the cached products are shown then.
                    val data = task.response?.data ?: DataCache.CacheKey.AVAILABLEPRODUCTS.get(task.cache, task.serviceNumber)
                    if (continuation.isActive) continuation.resume(data as? AvailableProducts)
                }

                // A failed request may report both an exception and a failure: the first one counts.
                override fun onFailure(task: AvailableProductsTask) {
                    if (continuation.isActive) continuation.resume(null)
                }

                override fun onException(task: AvailableProductsTask, e: Exception) {
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }

    /** The groups of the section the screen shows. */
    open fun filterProductGroups(productGroups: List<ProductGroup>): List<ProductGroup> = productGroups

    /** The groups [addProductGroups] lists. */
    open fun pickHighlightedProducts(productGroups: List<ProductGroup>): List<ProductGroup> = productGroups

    open fun addProductGroups(container: ViewGroup, productGroups: List<ProductGroup>?) {
        addProductGroupList(container, productGroups?.let(::pickHighlightedProducts), subtitleRes = 0, showPeriod = true)
    }

    /** Adds a form per group, under the subtitle [subtitleRes] unless it is 0. */
    fun addProductGroupList(container: ViewGroup, productGroups: List<ProductGroup>?, @StringRes subtitleRes: Int, showPeriod: Boolean) {
        if (subtitleRes != 0) {
            container.addView(FormView(this).apply { setTitle(subtitleRes) })
        }
        productGroups?.forEach { productGroup ->
            val formProduct = FormView(this)
            container.addView(formProduct)
            bindProductGroup(container, formProduct, productGroup)
            productGroup.products.filter(::shouldShowProduct).forEach { addProductRow(formProduct, productGroup, it, showPeriod) }
        }
    }

    private fun addProductRow(formProduct: FormView, productGroup: ProductGroup, product: Product, showPeriod: Boolean) {
        val currency = product.currency
        val price = if (showPeriod && currency != null) {
            Formatter.formatAmountWithPeriod(this, product.amount, currency, product.period)
        } else {
            Formatter.formatAmount(product.amount)
        }
        formProduct.newKeyValueBuilder().apply {
            setLabel(product.labelKey.text(localeSettings))
            setValue(price)
            if (hasSelectableOptions(product)) {
                setClickCallback {
                    ActivityNavigator.startForResult(this@BaseServicesActivity, ChangeProductActivity::class.java, ChangeProductActivityArgs(productGroup), REQUEST_CHANGE_PRODUCT)
                }
            } else {
                setEnabled(false)
            }
        }.build()
        applyZoneFooter(formProduct, product)
        applyTariffFooter(formProduct, product)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHANGE_PRODUCT && resultCode == RESULT_OK) {
            data?.let { ActivityNavigator.getResult<ChangeProductActivityResult>(it) }?.let { submitChanges(it.productChanges) }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Orders the confirmed [changes] for the selected number; once ordered, the products are reloaded. */
    private fun submitChanges(changes: List<ProductChange>) {
        launch {
            if (withLoading { submitOrder(changes) }) {
                loadProducts(selectedNumber)
            }
        }
    }

    private suspend fun submitOrder(changes: List<ProductChange>): Boolean =
        suspendCancellableCoroutine { continuation ->
            val orderChanges = changes.map { change ->
                val product = LegacyProduct().apply {
                    productId = change.id
                    productCode = change.code
                }
                LegacyProductChange(product, ProductAction.valueOf(change.action.name))
            }
            val number = selectedNumber ?: getServiceNumberManager().getDefaultNumber()
            // The task itself tells the user when the order fails.
            SubmitProductOrderTask(this, null, orderChanges, number).execute(object : ResultListener<SubmitProductOrderTask> {
                override fun onSuccess(task: SubmitProductOrderTask) {
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(task: SubmitProductOrderTask) {
                    if (continuation.isActive) continuation.resume(false)
                }

                override fun onException(task: SubmitProductOrderTask, e: Exception) {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }

    /** Titles the group's form with the group's name. */
    open fun bindProductGroup(container: ViewGroup, formProduct: FormView, productGroup: ProductGroup) {
        formProduct.setTitle(productGroup.titleKey.text(localeSettings))
    }

    /** Listed are the active products and those that can be changed. */
    open fun shouldShowProduct(product: Product): Boolean = product.isSelected || product.isEnabled

    /** A product opens its group for a change when it can be changed. */
    open fun hasSelectableOptions(product: Product): Boolean = product.isEnabled

    open fun applyZoneFooter(formProduct: FormView, product: Product) {
    }

    open fun applyTariffFooter(formProduct: FormView, product: Product) {
    }

    open fun addCalculatorSection(container: ViewGroup, productGroups: List<ProductGroup>) {
    }

    /** Makes the links of the header's description open. */
    open fun bindDescriptionLink() {
        findViewById<TextView?>(R.id.txt_description)?.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val REQUEST_CHANGE_PRODUCT = 24
    }
}
