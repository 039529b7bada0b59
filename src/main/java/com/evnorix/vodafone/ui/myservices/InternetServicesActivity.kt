package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import app.analytics.tracking.AnalyticsTags
import app.deeplink.DeeplinkHandler
import app.deeplink.PendingAction
import app.mobile.core.model.products.Product
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import mobile.core.app.common.phone.ServiceNumberParser
import mobile.selfcare.app.ui.common.TrackedPage
import org.koin.android.ext.android.inject

/** The data services (internet) of a number: the products of the data section. */
@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_INTERNET_SERVICES)
class InternetServicesActivity : BaseServicesActivity() {

    /** One product card of the list (speed_other_product_card_item). */
    class ServiceItem(val product: Product)

    private val navigationState: DeeplinkHandler by inject()

    override fun getProductSectionId() = ProductSectionIdJson.DATA

    override fun onCreate(savedInstanceState: Bundle?) {
        val number = ActivityNavigator.getArgs<InternetServicesActivityArgs>(this)?.serviceNumber
        // The number is stored before super.onCreate, which loads its products.
        setSelectedNumber(ServiceNumberParser.parse(number))
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.internet_services_title)
        applyToolbarStyle()
        // A deep link to the supercharger or the speed cap opens it over this list.
        when (navigationState.pendingAction) {
            PendingAction.OPEN_SUPERCHARGER -> ActivityNavigator.start(this, SuperchargerActivity::class.java, SuperchargerActivityArgs(number), 0)
            PendingAction.OPEN_CHANGE_SPEED_CAP -> ActivityNavigator.start(this, ChangeSpeedCapActivity::class.java, ChangeSpeedCapActivityArgs(number), 0)
            else -> return
        }
        navigationState.pendingAction = null
    }
}
