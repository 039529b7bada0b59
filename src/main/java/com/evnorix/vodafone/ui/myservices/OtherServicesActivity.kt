/*
 * Lists additional products, passed in through OtherServicesActivityArgs, as rows in a FormView.
 * Each row shows the product's label, a status subtitle and validity text. The screen also shows a
 * settings button when the billing data carries a web route. onCreate must read the args before
 * bindForm, because both the rows and the button's service number come from them.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.common.utils.ProductUtils
import com.evnorix.vodafone.common.utils.StringUtils
import com.evnorix.vodafone.data.remote.model.extensions.text
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView
import app.analytics.tracking.AnalyticsTags
import app.mobile.core.model.products.Product
import app.binding.domain.session.UserModelProvider
import org.koin.android.ext.android.get
import mobile.selfcare.app.ui.common.TrackedPage
import app.mobile.shared.ui.navigation.util.ActivityNavigator
import mobile.selfcare.app.ui.common.navigation.openWebView
import mobile.selfcare.app.ui.myservices.ProductValidity

@TrackedPage(AnalyticsTags.AnalyticsPage.PAGE_MY_TARIFF_OTHER_ACTIVE_SERVICES)
class OtherServicesActivity : ActionBarActivity() {

    private var args: OtherServicesActivityArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_services)
        setScreenTitleRes(R.string.my_tariff_other_services)
        // If no args were passed the result is null, and bindForm then builds no rows.
        args = ActivityNavigator.getArgs(this) as OtherServicesActivityArgs?
        applyToolbarStyle()
        bindForm()
    }

    fun actionBarType(): Int {
        return 8
    }

    private fun bindForm() {
        showFooterContent()

        val formView = findViewById<FormView>(R.id.form_other_services)

        args?.products?.forEach { product ->

            val name = product.labelKey.text(localeSettings)
            // Products whose localized label is empty, or that are marked hidden, get no row.
            if (!StringUtils.isEmpty(name) && !product.isHidden) {

                // Inside apply, `this` is the row builder, so the activity's helpers are reached
                // through this@OtherServicesActivity before build() is called.
                formView.newProductRowBuilder().apply {
                    setSubtitle(this@OtherServicesActivity.getProductStatus(product))
                    setTrailingText(this@OtherServicesActivity.getValidityText(product))
                    setLabel(name)
                    build()
                }
            }
        }

        // The settings view is only made visible here, when billing data, its displaySettings and
        // the route are all non-null. The click opens the route with the current service number,
        // which may be null.
        billingRepository().get()?.displaySettings?.wscRouteMyTariff?.also { wscRouteMyTariff ->
            findViewById<View>(R.id.services_settings).apply {
                isVisible = true
                setOnClickListener {
                    this@OtherServicesActivity.openWebView(
                        wscRouteMyTariff,
                        getString(R.string.my_tariff_other_services_settings_button),
                        args?.serviceNumber
                    )
                }
            }
        }
    }

    fun getProductStatus(product: Product) : String{
        // privilegeInfo is fetched from Koin on each call, so once for every row that is built.
        val privilegeInfo = get<UserModelProvider>().privilegeInfo
        return ProductUtils.getCommonProductStatus(this, product, privilegeInfo, args?.serviceNumber)
    }

    /**
     * Prefers the validity formatted from product.validity. Only when that text is empty and
     * validTo is set does it fall back. For example, with empty validity text, validTo set and
     * isValidTillEndOfCycle false, the result is the validity_date string with the formatted date.
     */
    fun getValidityText(product: Product) : String{
        var validityText = ProductValidity.format(this, localeSettings, product.validity)

        if(validityText.isEmpty() && product.validTo != null){
            validityText = if(product.isValidTillEndOfCycle) {
                getString(R.string.boost_dialog_info_validity_till_end_of_cycle)
            } else {
                // The isCzech flag from localeSettings selects which date format is used.
                val date = Formatter.formatDateMonth(product.validTo, localeSettings.isCzech)
                getString(R.string.validity_date, date)
            }
        }
        return validityText
    }
}
