/*
 * Product section names tagged with ApiValue strings, which AvailableProductsSectionPath reads
 * through ApiValues.serialName.
 */
package com.evnorix.vodafone.data.remote.model

import app.shared.core.data.api.ApiValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailableProductsSection {
    @ApiValue("data") DATA,
    @ApiValue("roaming") ROAMING,
    @ApiValue("vtv_addons") VTV_ADDONS,
}
