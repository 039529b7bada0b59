package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import com.evnorix.vodafone.R
import com.evnorix.vodafone.data.remote.model.ProductSectionIdJson
import mobile.core.app.common.phone.ServiceNumberParser

/** The services of a number abroad: the products of the roaming section. */
class RoamingAbroadServicesActivity : BaseServicesActivity() {

    override fun getProductSectionId() = ProductSectionIdJson.ROAMING

    override fun onCreate(savedInstanceState: Bundle?) {
        setSelectedNumber(ServiceNumberParser.parse(ActivityNavigator.getArgs<RoamingAbroadServicesActivityArgs>(this)?.serviceNumber))
        super.onCreate(savedInstanceState)
        setScreenTitleRes(R.string.roaming_abroad_services_title)
        applyToolbarStyle()
    }
}
