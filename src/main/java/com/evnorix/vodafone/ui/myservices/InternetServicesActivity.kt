package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.model.products.Product
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage

/** The data services (internet) of a number: the products of the data section. */
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_INTERNET_SERVICES)
class InternetServicesActivity : BaseServicesActivity() {

    /** One product card of the list (speed_other_product_card_item). */
    class ServiceItem(val product: Product)

    override fun getProductSectionId() = ProductSectionIdJson.DATA

    override fun onCreate(savedInstanceState: Bundle?) {
        // The number is stored before super.onCreate, which loads its products.
        setSelectedNumber(ServiceNumberParser.parse(ActivityNavigator.getArgs<InternetServicesActivityArgs>(this)?.serviceNumber))
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.internet_services_title)
        applyToolbarStyle()
    }
}
