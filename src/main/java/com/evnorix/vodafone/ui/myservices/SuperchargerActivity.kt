/*
 * Shows only supercharger product groups from the data section, reusing the shared services
 * screen. Every product is shown. A product counts as having selectable options when it is already
 * selected or has at least one option. The service number arrives through the args and is set
 * before the base setup, as on the roaming screen.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import android.view.ViewGroup
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.model.products.Product
import app.mobile.core.model.products.ProductGroup
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_SUPERCHARGER)
class SuperchargerActivity : BaseServicesActivity() {

    @JvmField
    var args: SuperchargerActivityArgs? = null

    override fun getProductSectionId() = ProductSectionIdJson.DATA

    override fun filterProductGroups(productGroups: List<ProductGroup>): List<ProductGroup> =
        productGroups.filter(ProductGroup::isSupercharger)

    override fun shouldShowProduct(product: Product): Boolean = true

    override fun hasSelectableOptions(product: Product): Boolean {
        // A null option list and an empty one are treated alike, as no options.
        if (product.isSelected ||
            !product.options().isNullOrEmpty()) {
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        args = ActivityNavigator.getArgs(this)
        setSelectedNumber(ServiceNumberParser.parse(args?.serviceNumber))

        super.onCreate(savedInstanceState)
        // When the args already supplied a parsable number, the bottom sheet is hidden after the
        // base setup.
        if (getSelectedNumber() != null) {
            hideBottomSheet()
        }
        setScreenTitleRes(R.string.internet_services_supercharger_title)
        setHeaderLayout(R.layout.supercharger_header)
        applyToolbarStyle()
    }

    override fun addProductGroups(container: ViewGroup, productGroups: List<ProductGroup>?) {
        // Lists the groups with subtitle resource 0, meaning no subtitle, and without the period.
        addProductGroupList(container, productGroups, subtitleRes = 0, showPeriod = false)
    }
}
