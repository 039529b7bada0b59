/*
 * Builds a comma-separated path value from product sections.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValues
import com.evnorix.vodafone.data.remote.model.AvailableProductsSection.DATA
import com.evnorix.vodafone.data.remote.model.AvailableProductsSection.ROAMING
import com.evnorix.vodafone.data.remote.model.AvailableProductsSection.VTV_ADDONS

class AvailableProductsSectionPath(vararg val sections: AvailableProductsSection) {

    /**
     * Maps each section to its serial name in vararg order and joins the names with commas, so
     * COMMON gives DATA's name, a comma, then ROAMING's; an empty path gives an empty string.
     */
    override fun toString(): String {
        return sections.map { section -> ApiValues.serialName(AvailableProductsSection::class.java, section) }.joinToString(",")
    }

    companion object {

        val COMMON = AvailableProductsSectionPath(DATA, ROAMING)
        val VTV = AvailableProductsSectionPath(VTV_ADDONS)
    }
}
