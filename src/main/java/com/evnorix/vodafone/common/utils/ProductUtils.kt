/*
 * Picks the localized status label for a product. The checks run in order, so a product that is
 * part of red never gets the bundle or on/off label.
 */
package com.evnorix.vodafone.common.utils

import android.content.Context
import app.mobile.core.model.products.Product
import app.binding.domain.session.PrivilegeInfo
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.servicenumber.ServiceNumber

object ProductUtils {
    fun getCommonProductStatus(context: Context, product: Product, privilegeInfo: PrivilegeInfo?, number: ServiceNumber?): String = when {
        product.isPartOfRed() -> {
            context.getString(
                if (number == null || privilegeInfo == null || !privilegeInfo.isIncludedFor(number)) {
                    R.string.my_tariff_part_of_red_home
                } else {
                    R.string.my_tariff_part_of_red_office
                }
            )
        }
        product.isPartOfBundle() -> {
            context.getString(R.string.my_tariff_part_of_bundle)
        }
        else -> {
            context.getString(if (product.isActive()) R.string.common_on else R.string.common_off)
        }
    }
}
