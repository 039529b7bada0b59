/*
 * Turns a list of campaign offers into clickable form rows, one row per item in list order. Each
 * row shows the product name with its discount percentage and the discounted price with tax. A
 * click on a row passes that row's campaign item to the listener set through
 * setOnCampaignSelectListener.
 */
package com.evnorix.vodafone.ui.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.CampaignItemJson
import com.evnorix.vodafone.data.remote.model.extensions.text
import lib.mcare.core.services.language.LanguageService
import app.binding.core.support.resources.ResourceResolver

class StickyOffersView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0): FormView(context, attrs, defStyleAttr) {

    /**
     * Stays null until a listener is set, and a click made before then does nothing.
     */
    private var campaignSelectListener: ((CampaignItemJson) -> Unit)? = null

    fun showCampaignItems(campaignItems: List<CampaignItemJson>, languageService: LanguageService) {

        campaignItems.forEach { campaignItem ->
            val productName = campaignItem.productSpec?.displayName.text(languageService)
            val label = resources.getString(R.string.sticky_discount, productName, Formatter.formatPercentage(campaignItem.discountPercentage))
            val value = resources.getString(R.string.sticky_price, Formatter.formatAmountWithCZK(context, campaignItem.discountPriceWithTax))

            newKeyValueBuilder(R.layout.form_key_value_builder_two_row).apply {
                setLabel(label)
                setTextSize(ResourceResolver.resolve(context, R.dimen.text_22))
                setValue(value)
                setIconRes(R.drawable.ic_price_tag)
                setIconTint(R.color.vodafone_red)
                // The listener is read when the row is clicked, not when it is built, so a
                // listener set after showCampaignItems still receives the clicks.
                setClickCallback {
                    campaignSelectListener?.invoke(campaignItem)
                }
            }.build()
        }
    }

    fun setOnCampaignSelectListener(listener: (CampaignItemJson) -> Unit) {
        campaignSelectListener = listener
    }
}
