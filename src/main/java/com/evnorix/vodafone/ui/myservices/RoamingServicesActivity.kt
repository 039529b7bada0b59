/*
 * Builds the roaming services screen on top of the shared services screen. It reads the service
 * number from the navigation args before the base setup runs. The base class then loads products
 * and calls the overrides here to filter groups, pick highlighted ones, set footers and titles,
 * and add a calculator card. Footer texts come from the user's display settings for the current
 * locale, so each lookup yields null when there is no user model or display settings. Selecting
 * another number reloads products and then rebinds the description link, in that order.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.model.products.Product
import app.mobile.core.model.products.ProductGroup
import mobile.core.app.common.phone.ServiceNumberParser
import app.deeplink.PageTracking
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import mobile.shared.app.ui.core.widget.text.TextLinks
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import com.evnorix.vodafone.data.remote.model.extensions.overchargerRoamServicesZone2
import com.evnorix.vodafone.data.remote.model.extensions.roamingCalculator
import com.evnorix.vodafone.data.remote.model.extensions.roamingCardTariff
import com.evnorix.vodafone.data.remote.model.extensions.roamingDataBusinessZonePackage
import com.evnorix.vodafone.data.remote.model.extensions.roamingDayTariff
import com.evnorix.vodafone.data.remote.model.extensions.roamingDayTariffPackage
import com.evnorix.vodafone.data.remote.model.extensions.roamingVoiceBusinessZonePackage
import com.evnorix.vodafone.data.remote.model.extensions.roamingWorldTariff
import com.evnorix.vodafone.ui.common.activities.WebViewActivity
import com.evnorix.vodafone.ui.common.activities.WebViewActivityArgs
import com.evnorix.vodafone.ui.common.views.FormView
import kotlinx.coroutines.launch

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_ROAMING_SERVICES)
@PageTracking("roaming_services")
class RoamingServicesActivity : BaseServicesActivity() {

    /**
     * Navigation arguments, assigned in onCreate; nullable, so the service number is read with a
     * safe call.
     */
    @JvmField
    var args: RoamingServicesActivityArgs? = null

    override fun getProductSectionId(): ProductSectionIdJson = ProductSectionIdJson.ROAMING

    override fun onCreate(savedInstanceState: Bundle?) {
        // Args are read and the number is set before super.onCreate, so the selection is in place
        // when the base setup runs.
        args = ActivityNavigator.getArgs(this)
        setSelectedNumber(ServiceNumberParser.parse(args?.serviceNumber))

        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.roaming_services_title)
        setHeaderLayout(R.layout.roaming_header)
        showServiceSelector(getSelectedNumber())

        applyToolbarStyle()
    }

    override fun onNewNumberSelected(number: String?) {
        // bindDescriptionLink runs only after loadProducts has returned inside the same coroutine,
        // so the link is attached after the products for the new number are loaded.
        launch {
            loadProducts(ServiceNumberParser.parse(number))
            bindDescriptionLink()
        }
    }

    /**
     * Drops hidden groups and keeps the remaining ones in their original order.
     */
    override fun filterProductGroups(productGroups: List<ProductGroup>): List<ProductGroup> =
        productGroups.filter { !it.isHidden() }

    override fun pickHighlightedProducts(productGroups: List<ProductGroup>): List<ProductGroup> {
        // At most one group of each kind, in this order
        val results = mutableListOf<ProductGroup>()

        // Each predicate is checked on its own, so one group matching two kinds is added twice.
        // For example, [day pass without price, business with price, worldwide] yields [worldwide,
        // business].
        productGroups.firstOrNull(ProductGroup::isWorldwide)?.let {
            results += it
        }

        productGroups.firstOrNull { it.isDayPass() && it.price() != null }?.let {
            results += it
        }

        productGroups.firstOrNull { it.isBusiness() && it.price() != null }?.let {
            results += it
        }

        productGroups.firstOrNull { it.isRoamingCard() }?.let {
            results += it
        }

        productGroups.firstOrNull { it.isDayTariffPackage() }?.let {
            results += it
        }

        return results
    }

    override fun applyZoneFooter(formProduct: FormView, product: Product) {
        // The product is not used, so every product this is applied to gets the same zone footer.
        formProduct.setFooter(userData().userModel?.displaySettings?.overchargerRoamServicesZone2(localeSettings))
    }

    override fun applyTariffFooter(formProduct: FormView, product: Product) {
        // Only the first matching branch sets a footer; a product matching none keeps whatever
        // footer it already had.
        when {
            product.isWorldTariff() -> formProduct.setFooter(userData().userModel?.displaySettings?.roamingWorldTariff(localeSettings))
            product.isDayTariff() -> formProduct.setFooter(userData().userModel?.displaySettings?.roamingDayTariff(localeSettings))
            product.isCardTariff() -> formProduct.setFooter(userData().userModel?.displaySettings?.roamingCardTariff(localeSettings))
            product.isVoiceBusinessZonePackage() -> formProduct.setFooter(userData().userModel?.displaySettings?.roamingVoiceBusinessZonePackage(localeSettings))
            product.isDataBusinessZonePackage() -> formProduct.setFooter(userData().userModel?.displaySettings?.roamingDataBusinessZonePackage(localeSettings))
        }
    }

    override fun bindProductGroup(container: ViewGroup, formProduct: FormView, productGroup: ProductGroup) {
        super.bindProductGroup(container, formProduct, productGroup)

        // Runs after the base binding, so the day tariff package footer replaces any footer set
        // there. The blocking subtitle is used only when the base left the title null or empty.
        if (productGroup.isDayTariffPackage()) {
            formProduct.setFooter(userData().userModel?.displaySettings?.roamingDayTariffPackage(localeSettings))
        } else if (formProduct.title.isNullOrEmpty() && productGroup.isBlocking()) {
            formProduct.setTitle(R.string.roaming_services_blocking_subtitle)
        }
    }

    override fun addCalculatorSection(container: ViewGroup, productGroups: List<ProductGroup>) {
        super.addCalculatorSection(container, productGroups)
        // Index 0 places the calculator card above every view already in the container.
        container.addView(createCalculatorView(), 0)
    }

    override fun bindDescriptionLink() {
        super.bindDescriptionLink()
        // Both listener arguments are ignored, so any link in the description opens the same
        // roaming page in a web view titled with the screen title. Returning true marks the click
        // as handled.
        TextLinks.setOnLinkClickListener(findViewById<TextView>(R.id.txt_description)) { _, _ ->
            ActivityNavigator.start(this, WebViewActivity::class.java, WebViewActivityArgs(
                "https://www.operator.example/roaming-2017/",
                getString(R.string.roaming_services_title)
            ), 0)
            true
        }
    }

    /**
     * Builds a card with a single row that opens the roaming calculator. The selected number is
     * read when the row is clicked, so it follows later selection changes and may be null.
     */
    fun createCalculatorView(): FormView = FormView(this).apply {
        setTitle(R.string.roaming_services_calculator_title)
        newKeyValueBuilder().apply {
            setLabelRes(R.string.roaming_services_calculator_button)
            setClickCallback {
                val selectedNumber = getSelectedNumber()?.getNumber()
                ActivityNavigator.start(this@RoamingServicesActivity, RoamingCalculatorActivity::class.java, RoamingCalculatorActivityArgs(selectedNumber), 0)
            }
        }.build()

        setFooter(userData().userModel?.displaySettings?.roamingCalculator(localeSettings))
    }
}
